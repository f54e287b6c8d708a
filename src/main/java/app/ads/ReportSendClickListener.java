package app.ads;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import dalnetra.videostatusmaker.videocutter.R;

/**
 * Send button of the report dialog: opens a mail to the app's contact address and closes the
 * dialog.
 */
public class ReportSendClickListener implements View.OnClickListener {
    public final ReportDialog dialog;

    public ReportSendClickListener(ReportDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + dialog.context.getString(R.string.feedback_email)));
        intent.putExtra(Intent.EXTRA_SUBJECT, "Report: " + dialog.context.getString(R.string.app_name));
        dialog.context.startActivity(intent);
        dialog.dismiss();
    }
}
