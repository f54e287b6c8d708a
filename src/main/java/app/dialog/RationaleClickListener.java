/*
 * Handles the rationale dialog's buttons. Positive asks the system for the permissions, through
 * the fragment's parent fragment or, without one, its activity. Any other button reports every
 * permission as denied to the callbacks.
 */
package app.dialog;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import java.util.Arrays;

public class RationaleClickListener implements DialogInterface.OnClickListener {
    public Object host;
    public PermissionRequest request;
    public PermissionCallbacks callbacks;

    public RationaleClickListener(RationaleDialogFragment fragment, PermissionRequest request, PermissionCallbacks callbacks) {
        // The host is chosen once, here; a parent fragment takes precedence, so its
        // onRequestPermissionsResult receives the answer.
        this.host = fragment.getParentFragment() != null ? fragment.getParentFragment() : fragment.getActivity();
        this.request = request;
        this.callbacks = callbacks;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // A host that is neither kind of fragment is the activity taken in the constructor.
            if (this.host instanceof Fragment)
                ((Fragment) this.host).requestPermissions(this.request.permissions, this.request.requestCode);
            else if (this.host instanceof android.app.Fragment)
                ((android.app.Fragment) this.host).requestPermissions(this.request.permissions, this.request.requestCode);
            else
                androidx.core.app.ActivityCompat.requestPermissions((android.app.Activity) this.host, this.request.permissions, this.request.requestCode);
        } else {
            // callbacks is null when neither the parent nor the activity implements
            // PermissionCallbacks, and then the denial goes unreported.
            if (this.callbacks != null)
                this.callbacks.onPermissionsDenied(this.request.requestCode, Arrays.asList(this.request.permissions));
        }
    }
}
