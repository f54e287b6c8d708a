package app.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;

/**
 * Rationale dialog for a permission request; its arguments must hold the bundle PermissionRequest
 * is built from.
 */
public class RationaleDialogFragment extends DialogFragment {
    public PermissionCallbacks callbacks;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Not cancelable, so back or an outside tap cannot close it without a button choice.
        this.setCancelable(false);

        PermissionRequest request = new PermissionRequest(this.getArguments());
        // onAttach runs before onCreateDialog, so callbacks are already set if the host implements
        // PermissionCallbacks.
        RationaleClickListener listener = new RationaleClickListener(this, request, callbacks);

        Activity activity = this.getActivity();
        b.b.c.f_2.a_2 builder = new b.b.c.f_2.a_2(activity);

        builder.a.l = false;

        builder.a.h = builder.a.a.getText(request.positiveButtonRes);
        // The same listener serves both buttons; it tells them apart by the button id.
        builder.a.i = listener;

        builder.a.j = (builder.a.a.getText(request.negativeButtonRes));
        builder.a.k = listener;

        builder.a.g = request.rationaleMessage;
        b.b.c.f_2 dialog = builder.a();
        return dialog;
    }

    @Override
    @SuppressLint("NewApi")
    public void onAttach(Context context) {
        super.onAttach(context);

        // A parent fragment takes priority over the activity, matching how RationaleClickListener
        // picks its host.
        boolean useParentFragment = this.getParentFragment() != null && this.getParentFragment() instanceof PermissionCallbacks;
        if (useParentFragment)
            this.callbacks = (PermissionCallbacks) this.getParentFragment();
        else if (context instanceof PermissionCallbacks)
            this.callbacks = (PermissionCallbacks) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference; later denials are then not reported.
        this.callbacks = null;
    }
}
