package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import dalnetra.videostatusmaker.videocutter.R;
import dalnetra.videostatusmaker.videocutter.utilities.AppController;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

/**
 * Loads the ads into their managers and opens screens with or without an interstitial. The
 * interstitial is shown over the screen just opened, and a new one is loaded once it closes.
 */
public class AdHelper {

    public static void loadGoogleInterstitial() {
        Context context = AppController.instance;
        PublisherInterstitialAd ad = new PublisherInterstitialAd(context);
        ad.setAdUnitId(context.getString(R.string.Google_Inter));
        ad.loadAd(new PublisherAdRequest.Builder().build());
        GoogleAdManager.getInstance().ad = ad;
    }

    /**
     * The Google native ad goes to RewardedAdManager, where the splash, the dashboard and the
     * lists take it from.
     */
    public static void loadGoogleNative() {
        Context context = AppController.instance;
        RewardedAdCallback callback = new RewardedAdCallback();
        new AdLoader.Builder(context, context.getString(R.string.Google_Native)).forUnifiedNativeAd(callback)
                .withAdListener(callback).build().loadAd(new AdRequest.Builder().build());
    }

    public static void loadFacebookInterstitial() {
        Context context = AppController.instance;
        InterstitialAd ad = new InterstitialAd(context, context.getString(R.string.FBinter));
        ad.loadAd(ad.buildLoadAdConfig().build());
        InterstitialAdManager.getInstance().interstitialAd = ad;
    }

    public static void loadFacebookNative() {
        Context context = AppController.instance;
        NativeAd ad = new NativeAd(context, context.getString(R.string.FBnative));
        ad.loadAd(ad.buildLoadAdConfig().build());
        NativeAdManager.getInstance().nativeAd = ad;
    }

    /**
     * Shows the loaded Google interstitial, if there is one; it is used once.
     */
    public static void showAd(Activity activity) {
        PublisherInterstitialAd ad = GoogleAdManager.getInstance().ad;
        if (ad != null) {
            GoogleAdManager.getInstance().ad = null;
            ad.a.a(new InterstitialCallback());
            ad.a();
        }
    }

    public static void startWithAd(Activity activity, Intent intent) {
        activity.startActivity(intent);
        showAd(activity);
    }

    public static void startWithoutAd(Activity activity, Intent intent) {
        activity.startActivity(intent);
    }

    /**
     * Counts the starts; every second one shows the interstitial.
     */
    public static void startWithCountedAd(Activity activity, Intent intent) {
        if (CounterHolder.instance == null) {
            CounterHolder.instance = new CounterHolder();
        }
        CounterHolder.instance.count++;
        if (CounterHolder.instance.count % 2 == 0) {
            startWithAd(activity, intent);
        } else {
            startWithoutAd(activity, intent);
        }
    }

    /**
     * Opens the screen with the Facebook interstitial, if one is loaded, and loads the next.
     */
    public static void launchWithSecondaryAd(Activity activity, Intent intent) {
        activity.startActivity(intent);
        InterstitialAd ad = InterstitialAdManager.getInstance().interstitialAd;
        if (ad != null && ad.isAdLoaded()) {
            ad.show();
            loadFacebookInterstitial();
        }
    }

    public static void onNativeAdShown() {
        NativeAdManager.getInstance().shown = true;
    }

    public static void onRewardedAdPopulated() {
        AdFlagHolder.getInstance().shownFlag = true;
    }

    /**
     * Keeps a loaded Google native ad; after a failed load it tries again in a minute.
     */
    public static class RewardedAdCallback extends AdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
        @Override
        public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
            RewardedAdManager.getInstance().rewardedAd = ad;
            RewardedAdManager.getInstance().loaded = true;
        }

        @Override
        public void w(LoadAdError loadAdError) {
            new Handler(Looper.getMainLooper()).postDelayed(new ResetAdFlagTask(this), 60000);
        }
    }
}
