/*
 * Plays a finished video on a looping player and offers sharing, a publish action and an ad
 * banner. onCreate does the wiring: it reads four connection strings from a database node into
 * fields, loads one of two banner kinds depending on a config flag, resolves the signed-in
 * account, and reads the video path, name and zip url from the launching intent's extras.
 * Publishing opens the profile screen when no account is found, and otherwise starts an upload
 * service that receives those fields and the account email. onResume refreshes the account,
 * onPause and onPostResume keep the play icon in step with playback, and onBackPressed keeps a
 * shared-preferences counter that decides when a rating dialog appears.
 */
package dalnetra.videostatusmaker.videocutter.activity;

import android.accounts.Account;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import com.devbrackets.android.exomedia.listener.OnPreparedListener;
import com.devbrackets.android.exomedia.ui.widget.VideoView;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import app.ads.AppConfig;
import app.ads.RateUsDialog;
import app.ui.listeners.VideoPlayerBackListener;
import helper.ads.manager.AdManager;

import dalnetra.videostatusmaker.videocutter.R;
import dalnetra.videostatusmaker.videocutter.utilities.uploadservice;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;

public class VideoPlayerActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Player for the file at videoPath; the publish handler also reads its duration when it builds
     * the upload intent.
     */
    public VideoView videoView;
    /**
     * Account found at creation and again on every resume; publishing branches on whether it is
     * null.
     */
    public GoogleSignInAccount signedInAccount;
    public Intent shareIntent;
    public ImageView whatsappButton;
    public ImageView imgFacebookButton;
    public ImageView imgOtherButton;
    public ImageView playButton;
    /**
     * Path taken from the launching intent's extras; it is used both as the player Uri and as the
     * file behind every share stream.
     */
    public String videoPath;
    public Activity activity;
    /**
     * Name extra from the launching intent; when it is null the publish button is hidden, so no
     * upload can be started without it.
     */
    public String name;
    public TextView publishButton;
    public DatabaseReference databaseReference;
    public String zipUrl;
    /**
     * The user, host, key and url fields stay null until the database callback has run, and
     * publishing forwards them as they are at the moment of the tap.
     */
    public String user;
    public String host;
    public String key;
    public String url;
    public FrameLayout bannerAdContainer;
    public PublisherAdView adView;
    /**
     * Preferences file "WineApp", assigned partway through onCreate and read by onBackPressed for
     * the rating counter.
     */
    public SharedPreferences preferences;
    /**
     * Set only when the native banner branch runs; onDestroy relies on it being null otherwise.
     */
    public NativeBannerAd nativeBannerAd;
    public LinearLayout nativeBannerAdView;
    public NativeAdLayout nativeAdLayout;

    @Override
    public void onBackPressed() {
        // Traced from this method alone, with the count starting at the default of 1: the first
        // back press raises it to 2, the second sets RateUs and resets the count to 1, and the
        // third finds RateUs true and lands here. The dialog therefore appears on every third
        // press, and that press does not leave the screen.
        if(null!=preferences&&preferences.getBoolean("RateUs",false)){
            // The flag is cleared before the dialog is shown, so the next press goes back to the
            // counting branch.
            preferences.edit().
                    putBoolean("RateUs",false).
                    commit();
            RateUsDialog rateUsDialog=new RateUsDialog(activity, new RateUsDialog.RateUsListener() {});
            rateUsDialog.setCancelable(false);
            rateUsDialog.show();
        }else {
            // A count of 2 arms the dialog for the next press and restarts the count, and the
            // screen is still left through the dispatcher call at the end of this branch.
            if(preferences.getInt("RateUsCount",1)==2){
                preferences.edit().
                        putBoolean("RateUs",true).
                        commit();
                preferences.edit().
                        putInt("RateUsCount",1).
                        commit();
            }else if(preferences.getInt("RateUsCount",1)>4){
                getOnBackPressedDispatcher().onBackPressed();
            }else{
                // Counts from 1 up to 2 move the stored count one step higher, e.g. 1 becomes 2.
                preferences.edit().
                        putInt("RateUsCount",preferences.getInt("RateUsCount",1)+1).
                        commit();
            }
            // Hands the press to the dispatcher so the normal back handling runs after the counter
            // has been updated.
            getOnBackPressedDispatcher().onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before any findViewById below, and the ad containers and buttons
        // looked up later all come from it.
        setContentView(R.layout.activity_video_player);

        publishButton = (TextView) findViewById(R.id.publish);
        databaseReference = FirebaseDatabase.a().b().h(getString(R.string.string));
        // The listener stores the user, host, key and url children as strings. Because the
        // callback arrives asynchronously, a publish tap that comes before it forwards null
        // values.
        databaseReference.b(new ValueEventListener() {
            @Override
            public void b(DataSnapshot snapshot) {
                user = snapshot.a("user").c().toString();
                host = snapshot.a("host").c().toString();
                key = snapshot.a("key").c().toString();
                url = snapshot.a("url").c().toString();
                Log.d("fffff", user + "--" + host);
            }
            @Override
            public void a(DatabaseError error) {
            }
        });
        // The config flag selects one banner: a native banner loaded into its own container, or a
        // publisher ad view added to the banner frame.
        if (AppConfig.getInstance().facebookBannerEnabled){
            nativeBannerAd = new NativeBannerAd(this, getResources().getString(R.string.FBnativebanner));
            NativeAdListener nativeAdListener = new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Ignores callbacks for any ad other than the current field, and also ignores
                    // them once the field is null.
                    if (nativeBannerAd == null || nativeBannerAd != ad) {
                        return;
                    }
                    // Inflate Native Banner Ad into Container
                    nativeBannerAd.unregisterView();
                    nativeAdLayout = (NativeAdLayout) findViewById(R.id.native_banner_ad_container);
                    LayoutInflater inflater = LayoutInflater.from(VideoPlayerActivity.this);
                    // The view is inflated without attaching to the parent and then added
                    // explicitly, so it is placed in the container exactly once.
                    nativeBannerAdView = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_unit, nativeAdLayout, false);
                    nativeAdLayout.addView(nativeBannerAdView);

                    // Adding the Ad Choices icon
                    RelativeLayout adChoicesContainer = (RelativeLayout) nativeBannerAdView.findViewById(R.id.ad_choices_container);
                    AdOptionsView adOptionsView = new AdOptionsView(VideoPlayerActivity.this, nativeBannerAd, nativeAdLayout);
                    adChoicesContainer.removeAllViews();
                    adChoicesContainer.addView(adOptionsView, 0);

                    // Create native UI using the ad metadata.
                    TextView nativeAdTitle = nativeBannerAdView.findViewById(R.id.native_ad_title);
                    TextView nativeAdSocialContext = nativeBannerAdView.findViewById(R.id.native_ad_social_context);
                    TextView sponsoredLabel = nativeBannerAdView.findViewById(R.id.native_ad_sponsored_label);
                    MediaView nativeAdIconView = nativeBannerAdView.findViewById(R.id.native_icon_view);
                    Button nativeAdCallToAction = nativeBannerAdView.findViewById(R.id.native_ad_call_to_action);

                    // Setting the Text
                    nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
                    // The call-to-action button keeps its space but is hidden when the ad provides
                    // no call to action, so the layout does not shift.
                    nativeAdCallToAction.setVisibility(nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                    nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
                    nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
                    sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());



                    // Only the title and the call-to-action button are registered as clickable,
                    // and the icon is passed separately as the media view.
                    List<View> clickableViews = new ArrayList<>();
                    clickableViews.add(nativeAdTitle);
                    clickableViews.add(nativeAdCallToAction);

                    // Register the Title and CTA button to listen for clicks.
                    nativeBannerAd.registerViewForInteraction(
                            nativeBannerAdView,
                            nativeAdIconView,
                            clickableViews);
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            };

            // load the ad
            nativeBannerAd.loadAd(
                    nativeBannerAd
                            .buildLoadAdConfig()
                            .withAdListener(nativeAdListener)
                            .build());
        }else {
            bannerAdContainer = (FrameLayout) findViewById(R.id.banneradview);
            adView = new PublisherAdView(this);
            adView.setAdUnitId(getString(R.string.Google_Banner));
            bannerAdContainer.addView(adView);
            PublisherAdRequest.Builder builder = new PublisherAdRequest.Builder();
            builder.a.d.add("YOUR_TEST_DEVICE_ID");
            PublisherAdRequest build = builder.build();
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            // The screen width is converted from pixels to dp before it is passed as the size
            // width, e.g. 1080 px at density 3.0 gives 360.
            AdSize adSize = AdSize.a(VideoPlayerActivity.this, (int) (((float) outMetrics.widthPixels) / outMetrics.density));
            adView.setAdSizes(adSize, AdSize.g);
            adView.c_4.i(build.a);
            // Load failures are only logged, and no fallback ad is tried.
            adView.setAdListener(new AdListener() {
                @Override
                public void w(LoadAdError error) {
                    Log.d("dsdfsdfdsf", error.toString());
                }
            });
        }

        // Assigned here rather than earlier; onBackPressed depends on this field.
        preferences=getSharedPreferences("WineApp",0);
        // Build the default sign-in options with the email scope and create the sign-in client
        GoogleSignInOptions defaultOptions = GoogleSignInOptions.r;
        new HashSet<>();
        new HashMap<>();
        Objects.requireNonNull(defaultOptions, "null reference");
        // The scope set is copied from the default options, so the additions and removals below do
        // not alter that shared default.
        HashSet scopes = new HashSet<>(defaultOptions.d);
        boolean serverAuthCodeRequested = defaultOptions.g;
        boolean forceCodeForRefreshToken = defaultOptions.h;
        boolean idTokenRequested = defaultOptions.f;
        String serverClientId = defaultOptions.i;
        Account account = defaultOptions.e;
        String hostedDomain = defaultOptions.j;
        Map<Integer, GoogleSignInOptionsExtensionParcelable> extensions = GoogleSignInOptions.s(defaultOptions.k);
        String logSessionId = defaultOptions.l;
        scopes.add(GoogleSignInOptions.n);
        if (scopes.contains(GoogleSignInOptions.q)) {
            Scope scope = GoogleSignInOptions.p;
            if (scopes.contains(scope)) {
                scopes.remove(scope);
            }
        }
        // Scope o is added when an id token is requested and either no account is set or the scope
        // set is non-empty.
        if (idTokenRequested && (account == null || !scopes.isEmpty())) {
            scopes.add(GoogleSignInOptions.o);
        }
        GoogleSignInOptions options = new GoogleSignInOptions(3, new ArrayList<>(scopes), account, idTokenRequested,
                serverAuthCodeRequested, forceCodeForRefreshToken, serverClientId, hostedDomain, extensions, logSessionId);
        // The client is built and then discarded, and the account lookup on the next line does not
        // use it.
        new GoogleSignInClient(this, options);


        signedInAccount = c.k.b.b.r0.c_2.h(getApplicationContext());

                // getExtras() is dereferenced directly, so the activity must be launched with a
                // videoPath extra bundle or onCreate fails here.
                videoPath = getIntent().getExtras().getString("videoPath");
                name = getIntent().getExtras().getString(getString(R.string.name));

                if (name == null) {
                    publishButton.setVisibility(View.INVISIBLE);
                }
                zipUrl = getIntent().getExtras().getString(getString(R.string.zipurl));
                publishButton.setOnClickListener(new android.view.View.OnClickListener() {
                    public void onClick(View view) {
                        // With no account the user is sent to the profile screen instead of
                        // uploading, and onResume refreshes the account when they return.
                        if (signedInAccount == null) {
                            startActivity(new Intent(VideoPlayerActivity.this, ActivityUserProfile.class));
                        } else {
                            Toast.makeText(getApplicationContext(), "Video will be uploaded in background", Toast.LENGTH_LONG).show();
                            // Hiding the button after the tap keeps a second tap from starting
                            // another upload of the same video.
                            publishButton.setVisibility(View.INVISIBLE);
                            Intent intent = new Intent(view.getContext(), uploadservice.class);
                            intent.putExtra("videopath", videoPath);
                            intent.putExtra("email", signedInAccount.f);
                            intent.putExtra("name", name);
                            intent.putExtra("zipurl", zipUrl);
                            intent.putExtra("mp3name", getIntent().getStringExtra(getString(R.string.mp3name)));
                            // The duration is divided by 1000 with integer truncation, e.g. 15500
                            // gives 15.
                            intent.putExtra("duration", ((int) videoView.getDuration()) / 1000);
                            intent.putExtra("user", user);
                            intent.putExtra("host", host);
                            intent.putExtra("url", url);
                            intent.putExtra("key", key);
                            // From API 26 a service started from the background must be started as
                            // a foreground service, so the start call is chosen by SDK level.
                            if (Build.VERSION.SDK_INT >= 26) {
                                startForegroundService(intent);
                            } else {
                                startService(intent);
                            }

                        }
                    }
                });


        StrictMode.setVmPolicy(new android.os.StrictMode.VmPolicy.Builder().build());

        activity = this;
        findViewById(R.id.viewBackImage).setVisibility(View.VISIBLE);
        findViewById(R.id.viewBackImage).setOnClickListener(new VideoPlayerBackListener(VideoPlayerActivity.this));
        ((TextView) findViewById(R.id.viewTitleText)).setText("Share");
        // The progress indicator is shown for a fixed 1000 ms and then hidden, whatever the state
        // of loading.
        AdManager.showProgress(this.activity);
        new Handler().postDelayed(new Runnable() {
            public void run() {
                AdManager.hideProgress();
            }
        }, 1000);


        findViewById(R.id.viewInstagramShare).setOnClickListener(this);
        findViewById(R.id.youtube).setOnClickListener(this);
        playButton = (ImageView) findViewById(R.id.playbuttonplayer);
        videoView = (VideoView) findViewById(R.id.videoView);
        whatsappButton = (ImageView) findViewById(R.id.imgWhatsapp);
        imgFacebookButton = (ImageView) findViewById(R.id.imgFacebook);
        imgOtherButton = (ImageView) findViewById(R.id.imgOther);
        whatsappButton.setOnClickListener(this);
        imgFacebookButton.setOnClickListener(this);
        imgOtherButton.setOnClickListener(this);
        // videoPath is parsed as a Uri with no null check, so a missing extra reaches the player
        // as is.
        videoView.setVideoURI(Uri.parse(videoPath));
        videoView.setRepeatMode(1);

        // d() is called once the player reports it is prepared, and onPostResume also calls d(),
        // so both paths run that call.
        videoView.setOnPreparedListener(new OnPreparedListener() {
            @Override
            public void onPrepared() {
                videoView.d();
            }
        });
        // Each touch installs a fresh click listener, and returning false lets the touch go on to
        // produce that click.
        videoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                v.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        ImageView imageView;
                        int i = 0;
                        // When a() is true, b(false) is called and the play icon is shown (0 is
                        // View.VISIBLE); otherwise d() is called and the icon is hidden (4 is
                        // View.INVISIBLE).
                        if (videoView.a()) {
                            videoView.b(false);
                            imageView = playButton;
                        } else {
                            videoView.d();
                            imageView = playButton;
                            i = 4;
                        }
                        imageView.setVisibility(i);
                    }
                });
                return false;
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // The icon is shown only when a() is true, so pausing an already stopped player leaves it
        // unchanged.
        if (videoView.a()) {
            videoView.b(false);
            playButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPostResume() {
        // onPostResume runs after every resume, including the first, and it always calls d() and
        // hides the icon.
        super.onPostResume();
        VideoView player = videoView;
        if (player != null) {
            player.d();
            playButton.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onResume() {
        // The sign-in options are rebuilt in the same way as in onCreate, so that signedInAccount
        // reflects a sign-in finished on the profile screen.
        super.onResume();
        
        // Build the default sign-in options with the email scope and create the sign-in client
        GoogleSignInOptions defaultOptions = GoogleSignInOptions.r;
        new HashSet<>();
        new HashMap<>();
        Objects.requireNonNull(defaultOptions, "null reference");
        Set scopes = new HashSet<>(defaultOptions.d);
        boolean serverAuthCodeRequested = defaultOptions.g;
        boolean forceCodeForRefreshToken = defaultOptions.h;
        boolean idTokenRequested = defaultOptions.f;
        String serverClientId = defaultOptions.i;
        Account account = defaultOptions.e;
        String hostedDomain = defaultOptions.j;
        Map<Integer, GoogleSignInOptionsExtensionParcelable> extensions = GoogleSignInOptions.s(defaultOptions.k);
        String logSessionId = defaultOptions.l;
        scopes.add(GoogleSignInOptions.n);
        if (scopes.contains(GoogleSignInOptions.q)) {
            Scope scope = GoogleSignInOptions.p;
            if (scopes.contains(scope)) {
                scopes.remove(scope);
            }
        }
        if (idTokenRequested && (account == null || !scopes.isEmpty())) {
            scopes.add(GoogleSignInOptions.o);
        }
        GoogleSignInOptions options = new GoogleSignInOptions(3, new ArrayList<>(scopes), account, idTokenRequested,
                serverAuthCodeRequested, forceCodeForRefreshToken, serverClientId, hostedDomain, extensions, logSessionId);
        new GoogleSignInClient(this, options);
        
        
        // This refreshed value is the one the publish handler checks on its next tap.
        signedInAccount = c.k.b.b.r0.c_2.h(getApplicationContext());

    }

    public VideoPlayerActivity() {
        new ArrayList<>();
    }

    public void onClick(View view) {
        Context applicationContext;
        String str;
        // Three of the cases target a fixed app package and catch ActivityNotFoundException; they
        // fall through to the shared toast with a message naming the missing app. A successful
        // start returns early, so the toast runs only on failure.
        switch (view.getId()) {
            case R.id.imgFacebook:
                shareIntent = new Intent("android.intent.action.SEND");
                shareIntent.setType("video/*");
                shareIntent.setPackage("com.facebook.katana");
                // Every targeted share sends the video as a file Uri stream together with a text
                // made of the app name and a store link built from this package name.
                shareIntent.setFlags(1);
                shareIntent.putExtra("android.intent.extra.STREAM", Uri.fromFile(new File(videoPath)));
                shareIntent.putExtra("android.intent.extra.TEXT", getResources().getString(R.string.app_name) + " Download Now:\nhttps://play.google.com/store/apps/details?id=" + getPackageName());
                try {
                    startActivity(shareIntent);
                    return;
                } catch (ActivityNotFoundException e) {
                    applicationContext = getApplicationContext();
                    str = "Facebook not installed.";
                }
                break;
            case R.id.imgOther:
                shareIntent = new Intent("android.intent.action.SEND");
                shareIntent.setType("video/*");
                shareIntent.addFlags(268435456);
                shareIntent.setFlags(1);
                shareIntent.putExtra("android.intent.extra.STREAM", Uri.fromFile(new File(videoPath)));
                shareIntent.putExtra("android.intent.extra.TEXT", getResources().getString(R.string.app_name) + " Download Now:\nhttps://play.google.com/store/apps/details?id=" + getPackageName());
                startActivity(Intent.createChooser(shareIntent, "Share to"));
                return;
            case R.id.imgWhatsapp:
                shareIntent = new Intent("android.intent.action.SEND");
                shareIntent.setType("video/*");
                shareIntent.setPackage("com.whatsapp");
                shareIntent.setFlags(1);
                shareIntent.putExtra("android.intent.extra.STREAM", Uri.fromFile(new File(videoPath)));
                shareIntent.putExtra("android.intent.extra.TEXT", getResources().getString(R.string.app_name) + " Download Now:\nhttps://play.google.com/store/apps/details?id=" + getPackageName());
                try {
                    startActivity(shareIntent);
                    return;
                } catch (ActivityNotFoundException e) {
                    applicationContext = getApplicationContext();
                    str = "Whatsapp not installed.";
                }
                break;
            case R.id.viewInstagramShare:
                shareIntent = new Intent("android.intent.action.SEND");
                shareIntent.setType("video/*");
                shareIntent.setPackage("com.instagram.android");
                shareIntent.setFlags(1);
                shareIntent.putExtra("android.intent.extra.STREAM", Uri.fromFile(new File(videoPath)));
                shareIntent.putExtra("android.intent.extra.TEXT", getResources().getString(R.string.app_name) + " Download Now:\nhttps://play.google.com/store/apps/details?id=" + getPackageName());
                try {
                    startActivity(shareIntent);
                    return;
                } catch (ActivityNotFoundException e) {
                    applicationContext = getApplicationContext();
                    str = "Instagram not installed.";
                }
                break;
            case R.id.youtube:
                ContentValues contentValues = new ContentValues(4);
                // The date is stored in seconds, e.g. 1700000000123 ms becomes 1700000000.
                contentValues.put("date_added", Long.valueOf(System.currentTimeMillis() / 1000));
                contentValues.put("mime_type", "video/mp4");
                contentValues.put("_data", videoPath);
                Uri fromFile = Uri.fromFile(new File(videoPath));
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("video/*");
                intent.setPackage("com.google.android.youtube");
                intent.putExtra("android.intent.extra.TITLE", "Wine : Video Status Maker with Lyrics Song");
                StringBuilder subject = new StringBuilder(" Download Now:\nhttps://play.google.com/store/apps/details?id=");
                subject.append(getPackageName());
                intent.putExtra("android.intent.extra.SUBJECT", subject.toString());
                intent.putExtra("android.intent.extra.STREAM", fromFile);
                // For this case the package-restricted intent goes through a chooser, and a
                // failure leads to the same toast path as the other cases.
                try {
                    startActivity(Intent.createChooser(intent, "Share to"));
                    return;
                } catch (ActivityNotFoundException e) {
                    applicationContext = getApplicationContext();
                    str = "Youtube not installed.";
                }
                break;
            default:
                return;
        }
        // Only the three caught failures reach this line, and they set both applicationContext and
        // str before it runs.
        Toast.makeText(applicationContext, str, 1).show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The native ad exists only when the native banner branch ran in onCreate, so the null
        // check covers the publisher ad case.
        if (nativeBannerAd!=null){
            nativeBannerAd.destroy();
        }
    }
}
