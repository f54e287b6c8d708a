/*
 * Loads and shows app-open ads across the app's lifecycle. The constructor registers the object
 * for activity callbacks, which keep currentActivity on the activity last started or resumed. It
 * also registers for process lifecycle events, through which onStart runs each time the app comes
 * to the foreground. onStart shows the stored ad when one is loaded and none is showing; otherwise
 * it calls loadAd, whose callback stores the next ad in appOpenAd.
 */
package dalnetra.videostatusmaker.videocutter.utilities;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.dynamic.ObjectWrapper;
import app.parse.codec.bg2;
import app.parse.codec.dn2;
import app.parse.codec.ik2;
import app.parse.codec.jk2;
import app.parse.codec.kb;
import app.parse.codec.kg2;
import app.parse.codec.ol2;
import app.parse.codec.pk2;
import app.parse.codec.xj2;
import app.parse.codec.yk2;
import app.parse.codec.zf2;
import app.parse.codec.zj2;

import java.util.Objects;

import app.ads.AppOpenAdCallback;

import dalnetra.videostatusmaker.videocutter.R;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks,LifecycleObserver {
    /**
     * Static, so all instances share it; onStart only reads it and nothing in this class sets it.
     */
    public static boolean isAdShowing = false;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public AppOpenAd appOpenAd = null;
    public final AppController application;
    public Activity currentActivity;

    /** Constructor */
    public AppOpenManager(AppController application) {
        this.application = application;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }


    /**
     * Once an ad is stored, every call returns at the first check, because this class never sets
     * appOpenAd back to null.
     */
    public void loadAd() {
        // Do not load ad if there is an unused ad or one has already been loaded.
        if (isAdAvailable()) {
            return;
        }

        loadCallback =new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void b(AppOpenAd ad) {


                AppOpenManager.this.appOpenAd = ad;

            }

            @Override
            public void a(LoadAdError loadAdError) {

            }
        };
        AdRequest request = new AdRequest.Builder().build();
        String adUnitId = application.getString(R.string.Google_Appopen);
        // Each check throws a NullPointerException with its message, so a missing context, ad unit
        // or request stops the load before any remote call is made.
        com.google.android.gms.common.internal.Preconditions.checkNotNull(application, "Context cannot be null.");
        com.google.android.gms.common.internal.Preconditions.checkNotNull(adUnitId, "adUnitId cannot be null.");
        com.google.android.gms.common.internal.Preconditions.checkNotNull(request, "AdRequest cannot be null.");
        dn2 requestParcel = request.a;
        kb adapterCreator = new kb();
        try {
            zj2 adSize = zj2.D();
            jk2 clientApi = yk2.j.b;
            Objects.requireNonNull(clientApi);
            ol2 adManager = (ol2) new pk2(clientApi, application, adSize, adUnitId, adapterCreator).b(application, false);
            // The manager is configured in this order: y5, then q3 with loadCallback wrapped in
            // zf2, then h4 with the request parcel built for this context.
            adManager.y5(new ik2(1));
            adManager.q3(new zf2(loadCallback));
            adManager.h4(xj2.a(application, requestParcel));
        } catch (RemoteException e) {
            c.k.b.c.c.a_2.q3("#007 Could not call remote method.", e);
        }
    }


    private boolean isAdAvailable() {
        return appOpenAd != null;
    }

    /** LifecycleObserver methods */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {

        // Show the ad (if available) when the app moves to foreground.

        // Only show ad if there is not already an app open ad currently showing
        // and an ad is available.

        if (!isAdShowing && isAdAvailable()) {
            Log.d("AppOpenManager", "Will show ad.");
            AppOpenAdCallback fullScreenContentCallback =
                    new AppOpenAdCallback(this);
            kg2 ad = (kg2) appOpenAd;
            Objects.requireNonNull(ad);
            try {
                // currentActivity is wrapped for the remote call, and the AppOpenAdCallback built
                // with this manager receives the full-screen events through bg2.
                ad.a.i5(ObjectWrapper.wrap(currentActivity), new bg2(fullScreenContentCallback));
            } catch (RemoteException e) {
                c.k.b.c.c.a_2.q3("#007 Could not call remote method.", e);
            }

        } else {
            Log.d("AppOpenManager", "Can not show ad.");

            loadAd();
        }

        Log.d("AppOpenManager","onStart");



    }


    /** ActivityLifecycleCallback methods */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared when any activity is destroyed; the next start or resume sets it again.
        currentActivity = null;
    }





}
