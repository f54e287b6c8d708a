/*
 * Alert dialog with a transparent background and rate-us content. onCreate inflates the layout and
 * wires the exit and rate-now buttons to listeners that each receive this dialog. The caller's
 * RateUsListener is only stored, and that interface declares no methods.
 */
package app.ads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import dalnetra.videostatusmaker.videocutter.R;

public class RateUsDialog extends androidx.appcompat.app.AlertDialog {

    public RateUsListener listener;

    public RateUsDialog(Context context, RateUsListener listener) {
        super(context, 0);
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_rate_us);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        findViewById(R.id.mbtnExit).setOnClickListener(new RateUsExitClickListener(this));
        findViewById(R.id.mbtnRateNow).setOnClickListener(new RateUsNowClickListener(this));
    }

    public interface RateUsListener {

    }
}
