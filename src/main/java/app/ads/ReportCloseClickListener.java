/*
 * Close button of a ReportDialog: it only dismisses the dialog, and nothing is sent.
 */
package app.ads;

import android.view.View;

public class ReportCloseClickListener implements View.OnClickListener {
    public final ReportDialog dialog;

    public ReportCloseClickListener(ReportDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
