/*
 * Alert dialog for sending a report that keeps the context it was built with. onCreate inflates
 * the layout, clears the focus flags, and wires the close and send buttons to listeners that each
 * receive this dialog.
 */
package app.ads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.WindowManager;

import dalnetra.videostatusmaker.videocutter.R;

public class ReportDialog extends androidx.appcompat.app.AlertDialog {

    public Context context;

    public ReportDialog(Context context) {
        super(context, 0);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_report);
        // A transparent window background leaves only the inflated layout visible, without the
        // default dialog backdrop.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Let the dialog take focus so the keyboard can be used
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);


        findViewById(R.id.ivClose).setOnClickListener(new ReportCloseClickListener(this));
        findViewById(R.id.btnSendReport).setOnClickListener(new ReportSendClickListener(this));
    }
}
