/*
 * Receives the outcome of a permission request, keyed by its request code, with the permissions
 * involved.
 */
package app.dialog;

import java.util.List;

public interface PermissionCallbacks {
    void onPermissionsDenied(int requestCode, List<String> perms);

    void onPermissionsGranted(int requestCode, List<String> perms);
}
