package app.ads;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import dalnetra.videostatusmaker.videocutter.R;

/**
 * Send button of the report dialog: opens a mail to the app's contact address that names the
 * reported video (its name and video URL, from the preview screen's extras) and closes the dialog.
 */
public class ReportSendClickListener implements View.OnClickListener {
    public final ReportDialog dialog;

    public ReportSendClickListener(ReportDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Bundle extras = ((Activity) dialog.context).getIntent().getExtras();
        String name = extras.getString(dialog.context.getString(R.string.name));
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + dialog.context.getString(R.string.feedback_email)));
        intent.putExtra(Intent.EXTRA_SUBJECT, "Report: " + dialog.context.getString(R.string.app_name) + " - " + name);
        intent.putExtra(Intent.EXTRA_TEXT, "Video: " + name + "\n" + extras.getString(dialog.context.getString(R.string.videourl)));
        dialog.context.startActivity(intent);
        dialog.dismiss();
    }
}
