/*
 * Shows the terms page bundled in the app's assets in a WebView, the same way the privacy screen
 * does.
 */
package dalnetra.videostatusmaker.videocutter.activity;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import dalnetra.videostatusmaker.videocutter.R;

public class Terms_Conditions extends AppCompatActivity {

    public WebView webView;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_terms__conditions);
        webView = findViewById(R.id.webview);
        // The page is read from the app's assets folder through the android_asset file URL, so no
        // network is needed.
        webView.loadUrl("file:///android_asset/terms.html");
    }
}
