/*
 * Decides when the launcher leaves for the dashboard. It reads ad settings from the Firebase
 * database, starts the enabled ad loads, and only then lets a polling handler open
 * DashBoardActivity. With a signed-in user the settings fetch starts at once; otherwise it first
 * signs in with a fixed email and password and fetches on success. The waitingForAds flag links
 * the database callback and the pollers, which check it after 3300 ms and then every 500 ms.
 */
package app.ads;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import app.ui.listeners.AdLoadRunnable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Task;

import com.google.firebase.auth.FirebaseAuth;

import java.util.concurrent.Executor;

import dalnetra.videostatusmaker.videocutter.activity.DashBoardActivity;
import dalnetra.videostatusmaker.videocutter.activity.LauncherActivity;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class LaunchController {
    public final Activity activity;

    public final FirebaseUser currentUser;
    public final FirebaseAuth auth;

    /**
     * Starts true and is set false by either database callback, success or error, which is what
     * releases the pollers; if neither fires, the pollers keep rescheduling.
     */
    public boolean waitingForAds = true;

    /**
     * currentUser is read once here, and startLaunch branches on this stored value rather than a
     * fresh read.
     */
    public LaunchController(final Activity activity) {
        this.activity = activity;
        auth = FirebaseAuth.getInstance();
        currentUser = auth.f;
    }

    public void startLaunch() {
        if(currentUser != null) {

            // The fetch runs alongside the first delay, so even a fast database reply still waits
            // out the full 3300 ms before navigation.
            fetchAdConfig();

            // Handler() binds to the calling thread's looper, so startLaunch must be called from a
            // thread that has one, such as the main thread.
            final Handler handler = new Handler();
            // First check is after 3300 ms, then every 500 ms.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(!waitingForAds) {
                        final Intent intent = new Intent(activity, DashBoardActivity.class);
                        // NEW_TASK together with CLEAR_TASK replaces the existing task, so Back
                        // does not return to the launcher.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        activity.startActivity(intent);
                    } else {
                        // Re-posts the same check; for example, a reply at 4000 ms misses the 3300
                        // and 3800 ms checks and is seen at 4300 ms.
                        handler.postDelayed(this::run, 500);
                    }
                }
            }, 3300);
        } else {
            final Handler handler = new Handler();

            // Same polling logic as the signed-in branch, but it is posted only after sign-in
            // succeeds, so its 3300 ms count starts then.
            final Runnable retry = new Runnable() {
                @Override
                public void run() {
                    if(!waitingForAds) {
                        final Intent intent = new Intent(activity, DashBoardActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        activity.startActivity(intent);
                    } else {
                        handler.postDelayed(this::run, 500);
                    }
                }
            };

            // Email/password sign-in; both values must be non-empty
            Preconditions.checkNotEmpty("user@account.example");
            Preconditions.checkNotEmpty("YOUR_PASSWORD");
            Task<AuthResult> signInTask = auth.e.f(auth.a, "user@account.example", "YOUR_PASSWORD", auth.h, auth.new c_2());
            Task<AuthResult> signInResult = signInTask;
            // Listeners run on the main thread
            Executor executor = com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD;
            signInResult.addOnSuccessListener(executor, new com.google.android.gms.tasks.OnSuccessListener() {
                @Override
                public void onSuccess(Object authResult) {
                    fetchAdConfig();
                    // The retry runnable is posted only from this success path, so if sign-in
                    // fails this method starts no polling.
                    handler.postDelayed(retry, 3300);
                }
            });
            // Failures go to SignInFailureListener, which is handed this controller.
            signInResult.addOnFailureListener(executor, new SignInFailureListener(this));
        }
    }

    /**
     * Reads the Ads node of the database, copies each flag into AppConfig, then starts the loads
     * whose flag is set.
     */
    public void fetchAdConfig() {
        FirebaseDatabase.a().b().h("Ads").b(new ValueEventListener() {
            @Override
            public void b(DataSnapshot dataSnapshot) {
                String fbInterstitial = dataSnapshot.a("Facebook_inter").c().toString();
                String fbNative = dataSnapshot.a("Facebook_native").c().toString();
                String ctr = dataSnapshot.a("Ctr").c().toString();
                String ggInterstitial = dataSnapshot.a("Google_inter").c().toString();
                String ggNative = dataSnapshot.a("Google_native").c().toString();
                String ggBanner = dataSnapshot.a("Google_banner").c().toString();
                String ggreward = dataSnapshot.a("Google_rewarded").c().toString();
                String fbbanner = dataSnapshot.a("Facebook_banner").c().toString();

                AppConfig.getInstance().facebookInterEnabled = Boolean.parseBoolean(fbInterstitial);
                AppConfig.getInstance().facebookNativeEnabled = Boolean.parseBoolean(fbNative);
                AppConfig.getInstance().googleInterEnabled = Boolean.parseBoolean(ggInterstitial);
                AppConfig.getInstance().googleNativeEnabled = Boolean.parseBoolean(ggNative);
                AppConfig.getInstance().facebookBannerEnabled = Boolean.parseBoolean(fbbanner);
                AppConfig.getInstance().googleBannerEnabled = Boolean.parseBoolean(ggBanner);
                // Ctr is only stored as a flag here; it starts no load.
                AppConfig.getInstance().ctrEnabled = Boolean.parseBoolean(ctr);

                // parseBoolean ignores case but equals does not, so a value of TRUE sets the
                // AppConfig flag yet starts no load.
                if(fbInterstitial.equals("true")) {
                    Log.d("ads_fbinter", "ok");
                    AdHelper.loadFacebookInterstitial();
                }

                if(fbNative.equals("true")) {
                    Log.d("ads_fbnative", "ok");
                    AdHelper.loadFacebookNative();
                }

                 if(ggInterstitial.equals("true")) {
                     Log.d("ads_gglinter", "ok");
                     AdHelper.loadGoogleInterstitial();
                }

                if(ggNative.equals("true")) {
                    Log.d("ads_gglnative", "ok");
                    AdHelper.loadGoogleNative();
                }

                if(ggreward.equals("true")) {
                    AdHelper.loadGoogleNative();
                }

                // Cleared right after the load calls return, so the pollers' next check moves on
                // without waiting for any ad.
                waitingForAds = false;

                LauncherActivity launcherActivity = LauncherActivity.instance;
                Handler handler = new Handler();
                // A new Handler created here binds to the callback's thread, and AdLoadRunnable
                // runs on it after 1000 ms.
                handler.postDelayed(new AdLoadRunnable(handler), 1000);
            }
            // A read error loads no ads, and the launch goes on without them.
            @Override
            public void a(DatabaseError databaseError) {
                waitingForAds = false;
            }
        });
    }
}
