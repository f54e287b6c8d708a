/*
 * Reads a permission request back out of a Bundle under fixed keys: two button resource ids, the
 * rationale text, the permissions and the request code.
 */
package app.dialog;

import android.os.Bundle;

/**
 * The permission request that a RationaleDialogFragment's arguments describe.
 */
public class PermissionRequest {
    public final int positiveButtonRes;
    public final int negativeButtonRes;
    public final String rationaleMessage;
    public final String[] permissions;
    public final int requestCode;

    public PermissionRequest(Bundle bundle) {
        // A missing key reads as 0 for the ints and null for the strings, so an incomplete bundle
        // gives zeros and nulls rather than an error.
        positiveButtonRes = bundle.getInt("positiveButton");
        negativeButtonRes = bundle.getInt("negativeButton");
        rationaleMessage = bundle.getString("rationaleMsg");
        permissions = bundle.getStringArray("permissions");
        requestCode = bundle.getInt("requestCode");
    }
}
