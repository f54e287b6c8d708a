/*
 * Feedback screen. The header's right-hand text becomes a Send button, and pressing it hands the
 * typed text to a mail app and then closes the screen.
 */
package dalnetra.videostatusmaker.videocutter.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.listeners.FeedbackBackClickListener;

import dalnetra.videostatusmaker.videocutter.R;

/**
 * Sends what the user typed to the app's contact address as a mail.
 */
public class FeedbackActivity extends AppCompatActivity {
    public EditText feedbackText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        findViewById(R.id.viewBackImage).setOnClickListener(new FeedbackBackClickListener(this));
        ((TextView) findViewById(R.id.viewTitleText)).setText("Feedback");
        feedbackText = findViewById(R.id.feedbackText);
        TextView sendText = findViewById(R.id.viewExportText);
        sendText.setText("Send");
        sendText.setVisibility(View.VISIBLE);
        sendText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendFeedback();
            }
        });
    }

    /**
     * ACTION_SENDTO with a mailto: address is answered by mail apps. The text is trimmed, so blank
     * input sends an empty body. finish runs right after startActivity, so leaving the mail app
     * does not return to this screen.
     */
    public void sendFeedback() {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.feedback_email)));
        intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback: " + getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, feedbackText.getText().toString().trim());
        startActivity(intent);
        finish();
    }
}
