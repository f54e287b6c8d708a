/*
 * Puts a native ad into LauncherActivity's fl_adplaceholders frame. When AppConfig enables Google
 * native ads, it polls RewardedAdManager until its loaded flag is set, then fills an inflated
 * UnifiedNativeAdView from rewardedAd through LauncherActivity.populateNativeAdView and hides the
 * progress indicator. Otherwise it makes a single attempt with the com.facebook.ads NativeAd held
 * by NativeAdManager and reports the display to AdHelper. It relies on the static
 * LauncherActivity.instance, and because it changes views, the handler must run on the main
 * thread.
 */
package app.ui.listeners;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import app.ads.AdHelper;
import app.ads.AppConfig;
import app.ads.NativeAdManager;
import app.ads.RewardedAdManager;
import helper.ads.manager.AdManager;
import dalnetra.videostatusmaker.videocutter.R;
import dalnetra.videostatusmaker.videocutter.activity.LauncherActivity;

import java.util.Arrays;

/**
 * Reposts itself through the handler every 500 ms until RewardedAdManager reports loaded.
 */
public final class AdLoadRunnable
		implements Runnable {
	
	/**
	 * Handler this same runnable is reposted on while the rewarded ad is still loading; each run
	 * happens on this handler's thread.
	 */
	public final Handler handler;
	
	public AdLoadRunnable(Handler handler) {
		// init
		this.handler = handler;
	}
	
	@Override
	public void run() {
		if (AppConfig.getInstance().googleNativeEnabled)
		{
			if (RewardedAdManager.getInstance().loaded)
			{
				if (AppConfig.getInstance().googleNativeEnabled) {
					
					FrameLayout fl_adplaceholders = (FrameLayout) LauncherActivity.instance.findViewById(R.id.fl_adplaceholders);
					UnifiedNativeAdView ad=
							(UnifiedNativeAdView) LauncherActivity.instance.getLayoutInflater().inflate(R.layout.ad_unified_splash, null);
					
					// If the loaded flag is set but rewardedAd is null, the view swap is skipped
					// and the placeholder keeps what it showed before.
					if (RewardedAdManager.getInstance().rewardedAd != null)
					{
						LauncherActivity.instance.populateNativeAdView(RewardedAdManager.getInstance().rewardedAd,ad);
						fl_adplaceholders.removeAllViews();
						fl_adplaceholders.addView(ad);
					}
				}else {
					FrameLayout fl_adplaceholders = (FrameLayout) LauncherActivity.instance.findViewById(R.id.fl_adplaceholders);
					UnifiedNativeAdView ad=
							(UnifiedNativeAdView) LauncherActivity.instance.getLayoutInflater().inflate(R.layout.ad_unified_splash, null);
					
					if (RewardedAdManager.getInstance().rewardedAd != null)
					{
						LauncherActivity.instance.populateNativeAdView(RewardedAdManager.getInstance().rewardedAd,ad);
						fl_adplaceholders.removeAllViews();
						fl_adplaceholders.addView(ad);
					}
				}
				
				// Runs once the wait is over, whether or not an ad object was shown.
				AdManager.hideProgress();
			}
			else
			{
				// check again in 500 ms
				handler.postDelayed(this::run, 500);
			}
		}
		else
		{
			// There is no retry in this branch: a null nativeAd leaves the placeholder unchanged
			// and nothing is reposted.
			if ((NativeAdManager.getInstance().nativeAd!=null))
			{
				// Detaches the ad from any view it was bound to earlier, so it can be registered
				// on the new layout below.
				NativeAdManager.getInstance().nativeAd.unregisterView();
				LinearLayout inflatedAdView = (LinearLayout)
						LayoutInflater.from(LauncherActivity.instance).inflate(
								R.layout.native_layout_dashboard, null, false);
				NativeAd nativeAd = NativeAdManager.getInstance().nativeAd;
				// The inflated layout is wrapped in a NativeAdLayout, which also serves as the
				// container for the AdOptionsView placed first in ad_choices_container.
				NativeAdLayout nativeAdLayout = new NativeAdLayout(LauncherActivity.instance);
				nativeAdLayout.addView(inflatedAdView);
				((LinearLayout) inflatedAdView.findViewById(R.id.ad_choices_container)).addView(
						new AdOptionsView(LauncherActivity.instance, nativeAd, nativeAdLayout), 0);
				TextView nativeAdTitle = inflatedAdView.findViewById(R.id.native_ad_title);
				Button nativeAdCallToAction = inflatedAdView.findViewById(R.id.native_ad_call_to_action);
				nativeAdTitle.setText(nativeAd.getAdvertiserName());
				((TextView) inflatedAdView.findViewById(R.id.native_ad_body)).setText(nativeAd.getAdBodyText());
				((TextView) inflatedAdView.findViewById(R.id.native_ad_social_context)).setText(nativeAd.getAdSocialContext());
				((TextView) inflatedAdView.findViewById(R.id.native_ad_sponsored_label)).setText(nativeAd.getSponsoredTranslation());
				// INVISIBLE keeps the button's space in the layout when the ad has no call to
				// action.
				nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
				nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
				// Only the title and call-to-action views are passed as clickable views for this
				// ad.
				nativeAd.registerViewForInteraction(inflatedAdView,
						(MediaView) inflatedAdView.findViewById(R.id.native_ad_media),
						(MediaView) inflatedAdView.findViewById(R.id.native_ad_icon),
						Arrays.<View>asList(nativeAdTitle, nativeAdCallToAction));
				FrameLayout fl_adplaceholders = (FrameLayout) LauncherActivity.instance.findViewById(R.id.fl_adplaceholders);
				// Clearing first makes a later run replace the shown ad instead of stacking a
				// second one.
				fl_adplaceholders.removeAllViews();
				fl_adplaceholders.addView(nativeAdLayout);
				AdHelper.onNativeAdShown();
			}
		}
	}
}
