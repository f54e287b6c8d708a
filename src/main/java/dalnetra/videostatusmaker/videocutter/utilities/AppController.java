/*
 * Application subclass whose onCreate runs once per process, before any activity, and sets up the
 * app's ad stack. It stores the instance in a static field, relaxes the StrictMode thread policy
 * and initializes the Google Mobile Ads SDK under a lock. It then starts Audience Network if it is
 * not yet running, registers a test device and creates the manager for app-open ads. instance is
 * assigned first because the Audience Network calls and AppOpenManager take it as their context.
 */
package dalnetra.videostatusmaker.videocutter.utilities;

import android.app.Application;
import android.os.RemoteException;
import android.os.StrictMode;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import c.k.b.c.c.a_2;
import app.parse.codec.cm2;
import app.parse.codec.e0;
import app.parse.codec.eb;
import app.parse.codec.gn2;
import app.parse.codec.in2;
import app.parse.codec.jn2;
import app.parse.codec.kb;
import app.parse.codec.ln2;
import app.parse.codec.q;
import app.parse.codec.yk2;
import app.parse.codec.zk;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;

import java.util.Objects;

import app.ads.AudienceNetworkInitListener;

public class AppController extends Application {

    public static AppController instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // permitAll turns off every StrictMode thread check, so from here on disk and network work
        // on the main thread is neither reported nor penalized.
        StrictMode.ThreadPolicy policy=new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        OnInitializationCompleteListener initListener = new OnInitializationCompleteListener() {
            @Override
            public void a(InitializationStatus initializationStatus)
            {

            }
        };

        // Mobile Ads SDK initialization
        gn2 settingManager = gn2.e();
        // The branches are exclusive and tested in order: with d already set the listener is only
        // added to a, otherwise e leads to a(), and only a pass with neither flag set runs the
        // setup below.
        synchronized (settingManager.b) {
            if (settingManager.d) {
                gn2.e().a.add(initListener);
            } else if (settingManager.e) {
                settingManager.a();
            } else {
                // d is set before any step that can throw, so even after a failed setup every
                // later pass through this block takes the first branch and only queues its
                // listener.
                settingManager.d = true;
                gn2.e().a.add(initListener);
                try {
                    if (eb.b == null) {
                        eb.b = new eb();
                    }
                    eb.b.a(this, null);
                    settingManager.d(this);
                    settingManager.c_4.j1(settingManager.new a_2(null));
                    settingManager.c_4.F4(new kb());
                    settingManager.c_4.initialize();
                    cm2 manager = settingManager.c_4;
                    jn2 initTask = new jn2(settingManager, this);
                    manager.H6(null, com.google.android.gms.dynamic.ObjectWrapper.wrap(initTask));
                    Objects.requireNonNull(settingManager.g);
                    Objects.requireNonNull(settingManager.g);
                    e0.a(this);
                    q<Boolean> flag = e0.G2;
                    if (!yk2.j.f.a(flag).booleanValue() && !settingManager.b().endsWith("0")) {
                        a_2.x3("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        settingManager.h = new ln2(settingManager);
                        zk.b.post(new in2(settingManager, initListener));
                    }
                } catch (RemoteException e) {
                    a_2.m3("MobileAdsSettingManager initialization failed", e);
                }
            }
        }

// For facebook

        if (!AudienceNetworkAds.isInitialized(instance)) {

            AudienceNetworkAds
                    .buildInitSettings(instance)
                    .withInitListener(new AudienceNetworkInitListener())
                    .initialize();
        }


        AdSettings.addTestDevice("71a1ff00-6bf3-4b75-85c6-fc6274a29ff3");



        // No reference is kept here: the constructor registers the manager for lifecycle
        // callbacks, and those registrations hold it.
        new AppOpenManager(instance);

    }





}
