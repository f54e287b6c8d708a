/*
 * Shows the privacy page bundled in the app's assets in a WebView.
 */
package dalnetra.videostatusmaker.videocutter.activity;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import dalnetra.videostatusmaker.videocutter.R;

public class Privacy extends AppCompatActivity {

    public WebView webView;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_privacy);
        webView = findViewById(R.id.webview);
        webView.loadUrl("file:///android_asset/privacy.html");
    }
}
