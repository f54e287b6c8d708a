/*
 * Shows a range seek bar's selected span as "mm:ss to mm:ss" in the given text view; the activity
 * passed to the constructor is not kept.
 */
package app.ui.listeners;

import android.widget.TextView;

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;

import dalnetra.videostatusmaker.videocutter.activity.VideoCreateFinalctivity;

public class RangeTextUpdater
		implements OnRangeSeekbarChangeListener {
	
	public final TextView textView;
	
	public RangeTextUpdater(
			VideoCreateFinalctivity activity,
			TextView rangeTextView) {
		// init
		textView = rangeTextView;
	}
	
	@Override
	public void valueChanged(
			Number minimum,
			Number maximum
	) {
		// Each value is taken as whole seconds: 125 gives 125 % 60 = 5 and 125 % 3600 / 60 = 2, so
		// "02:05". Hours are dropped, so 3725 also shows "02:05".
		String min_second = String.format("%02d",
				minimum.intValue() % 60);
		String min_minute = String.format("%02d",
				minimum.intValue() % 3600 / 60);
		
		String max_second = String.format("%02d",
				maximum.intValue() % 60);
		String max_minute = String.format("%02d",
				maximum.intValue() % 3600 / 60);
		
		// set range time values
		// to text view here
		textView.setText(
				min_minute + ":" + min_second + " to "
						+ max_minute + ":" + max_second
		);
	}
}
