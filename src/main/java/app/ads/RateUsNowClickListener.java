/*
 * Click handler that closes a RateUsDialog and sends the user to a store page.
 */
package app.ads;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Rate-now button: closes the dialog and opens this app's store listing.
 */
public class RateUsNowClickListener implements View.OnClickListener {
    public final RateUsDialog dialog;

    public RateUsNowClickListener(RateUsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // The address is built from the view's own package name, so the same code links to
        // whichever app is running it.
        view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + view.getContext().getPackageName())));
    }
}
