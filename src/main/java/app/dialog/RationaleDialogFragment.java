/*
 * A platform dialog fragment that shows a permission rationale with positive and negative buttons,
 * both handled by one RationaleClickListener. onAttach picks the callbacks before onCreateDialog
 * runs. The request's permissions, code and texts are rebuilt from the fragment's arguments each
 * time the dialog is created.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;

public class RationaleDialogFragment extends DialogFragment {
    public PermissionCallbacks callbacks;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        this.setCancelable(false);

        // The arguments must hold everything PermissionRequest reads; unlike fields, they survive
        // the fragment being recreated.
        PermissionRequest request = new PermissionRequest(this.getArguments());
        RationaleClickListener listener = new RationaleClickListener(this, request, callbacks);

        Activity activity = this.getActivity();
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);

        builder.setCancelable(false);

        builder.setPositiveButton(request.positiveButtonRes, listener);

        builder.setNegativeButton(request.negativeButtonRes, listener);

        builder.setMessage(request.rationaleMessage);
        androidx.appcompat.app.AlertDialog dialog = builder.create();
        return dialog;
    }

    @Override
    @SuppressLint("NewApi")
    public void onAttach(Context context) {
        super.onAttach(context);

        // A parent fragment that implements PermissionCallbacks wins over the hosting context; if
        // neither implements it, callbacks stays null.
        boolean useParentFragment = this.getParentFragment() != null && this.getParentFragment() instanceof PermissionCallbacks;
        if (useParentFragment)
            this.callbacks = (PermissionCallbacks) this.getParentFragment();
        else if (context instanceof PermissionCallbacks)
            this.callbacks = (PermissionCallbacks) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no reference to the activity or parent it has left.
        this.callbacks = null;
    }
}
