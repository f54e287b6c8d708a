/*
 * Shows the Google-signed-in user's profile: name, photo, an ad, and a two-column grid of that
 * user's published videos read from Firebase Realtime Database. onCreate gates everything on a
 * network check, builds sign-in options and a client, then calls either showSignIn or
 * setupProfileView, depending on whether an existing account is found. The sign-in button starts
 * an activity for result with code 22. onActivityResult unpacks the returned account into
 * userEmail, userName and userPhotoUri, saves the photo to external storage, and calls
 * saveUserDetails. setupProfileView attaches videosListener to userVideosRef; sign-out and
 * onDestroy detach it.
 */
package dalnetra.videostatusmaker.videocutter.activity;

import android.accounts.Account;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import androidx.appcompat.app.AppCompatActivity;

import c.k.b.b.r0.c_2;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.core.ValueEventRegistration;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.logging.Logger;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Pattern;

import app.ads.AppConfig;
import app.adapter.VideoAdapter;
import app.ui.listener.ItemClickListener;
import app.ui.listeners.ProfileResultListener;
import app.ui.listeners.ProfileSuccessListener;

import dalnetra.videostatusmaker.videocutter.R;
import dalnetra.videostatusmaker.videocutter.model.UserDetails;
import dalnetra.videostatusmaker.videocutter.model.Video;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;

public class ActivityUserProfile extends AppCompatActivity {
    public CircleImageView profileImage;
    public TextView nameText;
    public String userEmail;
    public String userName;
    public Uri userPhotoUri;
    //admob ad
    public FrameLayout bannerAdContainer;
    public PublisherAdView adView;
    public GoogleSignInClient signInClient;
    /**
     * Static reference to the most recently created instance, set in onCreate.
     */
    public static ActivityUserProfile currentInstance;
    public GoogleSignInAccount account;
    //recyclerview imp
    public VideoAdapter videoAdapter;
    public RecyclerView videoRecyclerView;
    /**
     * Shared with videoAdapter. It is cleared on every snapshot of the user's videos and refilled
     * one item per publish lookup.
     */
    public List<Video> videos = new ArrayList<>();

    //firebase
    public DatabaseReference userVideosRef, userDetailsRef, publishRef;
    /**
     * Stays null until setupProfileView runs; onDestroy uses that to decide whether to detach
     * anything.
     */
    public ValueEventListener videosListener;
    /**
     * Set to this in onCreate and used as the Context for the adapter, intents and the progress
     * indicator.
     */
    public Activity activity;

    //new facebook ad
    public NativeBannerAd nativeBannerAd;
    public NativeAdLayout nativeAdContainer;
    public LinearLayout nativeAdView;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only code 22 is handled, the code showSignIn passes with its sign-in intent; a null
        // intent is ignored.
        if (requestCode == 22 && data != null) {
            // build the sign-in result from the returned intent
            Logger signInLogger = c.k.b.c.b.a.d.c.g_2.a;
            Status internalError = Status.RESULT_INTERNAL_ERROR;
            Status resultStatus = (Status) data.getParcelableExtra("googleSignInStatus");
            GoogleSignInAccount resultAccount = (GoogleSignInAccount) data.getParcelableExtra("googleSignInAccount");
            GoogleSignInResult signInResult;
            // With no account, the result keeps the status from the intent, or internalError if
            // the intent carried none. With an account, RESULT_SUCCESS is used whatever the intent
            // holds.
            if (resultAccount == null) {
                signInResult = new GoogleSignInResult(null, resultStatus != null ? resultStatus : internalError);
            } else {
                signInResult = new GoogleSignInResult(resultAccount, Status.RESULT_SUCCESS);
            }
            GoogleSignInAccount signedInAccount = signInResult.d;
            // The task is built from the account only when the status check passes and an account
            // is present. Otherwise it is built from the status, and the catch below handles what
            // getResult() throws.
            Task<GoogleSignInAccount> completedTask = signInResult.c.isSuccess() && signedInAccount != null
                    ? Tasks.forResult(signedInAccount)
                    : Tasks.forException(new ApiException(signInResult.c));
            try {
                // getResult returns the account, or throws the ApiException built above, which
                // lands in the catch at the end.
                account = (GoogleSignInAccount) completedTask.getResult(ApiException.class);
                System.out.println("onActivityResult..........." + account.f);
                System.out.println("onActivityResult..........." + account.h);
                System.out.println("onActivityResult..........." + account.g);

                // The same three values are stored that onCreate stores for an already signed-in
                // account, so saveUserDetails can use them.
                userEmail = account.f;
                userPhotoUri = account.h;
                userName = account.g;
                // The okpng resource string is appended directly to the storage path, so any
                // separator has to come from the resource itself.
                final File imageFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + getString(R.string.okpng));
                // Glide loads the photo asynchronously. When the bitmap is ready, it is written
                // over the file as JPEG at quality 100; write failures are printed and otherwise
                // ignored.
                com.bumptech.glide.RequestBuilder bitmapRequest = com.bumptech.glide.Glide.with(this).asBitmap();
                bitmapRequest.load(userPhotoUri);
                bitmapRequest.into(new com.bumptech.glide.request.target.SimpleTarget() {
                    @Override
                    public void onResourceReady(Object resource, com.bumptech.glide.request.transition.Transition transition) {
                        Bitmap bitmap = (Bitmap) resource;
                        try {
                            FileOutputStream out = new FileOutputStream(imageFile);
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                            out.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                // saveUserDetails runs right after the image load is queued, not after the file is
                // written.
                try {
                    saveUserDetails();
                } catch (Exception e) {
                    // If saving throws, the exception message is written under an Errorprofile
                    // node, keyed by the user name with the same comone-to-comtwo replacement used
                    // on email keys.
                    FirebaseDatabase.a().b().h("Errorprofile").h(userName.replace(getString(R.string.comone), getString(R.string.comtwo))).j(e.getMessage());
                }

            } catch (ApiException e) {
                // sign-in failed: nothing is done
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        getIntent().getExtras();
        currentInstance = this;
        // When offline, none of the sign-in setup runs and a no-internet layout is shown instead.
        if (helper.ads.manager.AdManager.isNetworkAvailable()) {
            GoogleSignInOptions defaultOptions = GoogleSignInOptions.r;
            new HashSet<>();
            new HashMap<>();
            Objects.requireNonNull(defaultOptions, "null reference");
            // Works on a copy of the default options' scopes, so the adjustments below leave the
            // default object unchanged.
            Set<Scope> scopes = new HashSet<>(defaultOptions.d);
            boolean serverAuthRequested = defaultOptions.g;
            boolean forceRefresh = defaultOptions.h;
            boolean idTokenRequested = defaultOptions.f;
            String serverClientId = defaultOptions.i;
            Account defaultAccount = defaultOptions.e;
            String hostedDomain = defaultOptions.j;
            Map<Integer, GoogleSignInOptionsExtensionParcelable> extensions = GoogleSignInOptions.s(defaultOptions.k);
            String sessionId = defaultOptions.l;
            // The scope set is adjusted in order: one scope is added, one is removed when another
            // is present, and one more is added when an ID token is requested and either no
            // account is set or the set is non-empty.
            scopes.add(GoogleSignInOptions.n);
            if (scopes.contains(GoogleSignInOptions.q)) {
                Scope redundantScope = GoogleSignInOptions.p;
                if (scopes.contains(redundantScope)) {
                    scopes.remove(redundantScope);
                }
            }
            if (idTokenRequested && (defaultAccount == null || !scopes.isEmpty())) {
                scopes.add(GoogleSignInOptions.o);
            }
            // The new options combine the adjusted scopes with the fields copied from the
            // defaults. The client built from them is used by showSignIn and by sign-out.
            GoogleSignInOptions gso = new GoogleSignInOptions(3, new ArrayList<>(scopes), defaultAccount, idTokenRequested,
                    serverAuthRequested, forceRefresh, serverClientId, hostedDomain, extensions, sessionId);
            signInClient = new GoogleSignInClient(this, gso);
            // The value returned for the application context picks the screen: null leads to
            // sign-in, anything else fills the user fields and opens the profile.
            account = c_2.h(getApplicationContext());
            if (account == null) {
                showSignIn();
            } else {
                userEmail = account.f;
                userPhotoUri = account.h;
                userName = account.g;
                setupProfileView();
            }
        } else {
            setContentView(R.layout.layout_dialog_no_internet);
            TextView txt = (TextView) findViewById(R.id.textView);
            txt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Retrying starts a fresh instance and finishes this one, so the network check
                    // in onCreate runs again.
                    startActivity(new Intent(ActivityUserProfile.this, ActivityUserProfile.class));
                    finish();
                }
            });
        }
    }


    /**
     * Replaces the whole content view, so it serves both first launch from onCreate and return
     * after sign-out.
     */
    public final void showSignIn() {
        setContentView(R.layout.google_sign_up);
        findViewById(R.id.viewSingInImage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoogleSignInClient client = signInClient;
                Context context = client.a;
                Intent intent;
                // choose the sign-in intent for the available implementation
                switch (c.k.b.c.b.a.d.h_2.a[client.d() - 1]) {
                    case 1: {
                        GoogleSignInOptions options = (GoogleSignInOptions) client.c_4;
                        c.k.b.c.b.a.d.c.g_2.a.d("getFallbackSignInIntent()");
                        intent = c.k.b.c.b.a.d.c.g_2.a(context, options);
                        intent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
                        break;
                    }
                    case 2:
                        intent = c.k.b.c.b.a.d.c.g_2.a(context, (GoogleSignInOptions) client.c_4);
                        break;
                    default: {
                        GoogleSignInOptions options = (GoogleSignInOptions) client.c_4;
                        c.k.b.c.b.a.d.c.g_2.a.d("getNoImplementationSignInIntent()");
                        intent = c.k.b.c.b.a.d.c.g_2.a(context, options);
                        intent.setAction("com.google.android.gms.auth.NO_IMPL");
                        break;
                    }
                }
                // Code 22 is what onActivityResult checks to recognise this result.
                startActivityForResult(intent, 22);
            }
        });
        TextView textViewUseTerms = (TextView) findViewById(R.id.viewUseTermsText);
        textViewUseTerms.setMovementMethod(LinkMovementMethod.getInstance());
        // Linkify makes each match a link whose URL is the scheme prefix plus the matched text,
        // for example terms:Terms of Use. The movement method set above makes those links
        // clickable.
        Pattern termsMatcher = Pattern.compile("Terms of Use");
        Pattern privacyPolicy = Pattern.compile("Privacy Policy");
        Linkify.addLinks(textViewUseTerms, termsMatcher, "terms:");
        Linkify.addLinks(textViewUseTerms, privacyPolicy, "privacy:");
    }


    /**
     * Inflates the profile layout and shows a progress indicator, which is hidden after the first
     * video snapshot is processed. It then places one ad, wires sign-out, attaches the video
     * listener, and loads the name and photo.
     */
    public final void setupProfileView() {
        setContentView(R.layout.activity_user_profile);
        helper.ads.manager.AdManager.showProgress(activity);
        //show ad
        if (AppConfig.getInstance().googleBannerEnabled) {
            bannerAdContainer = (FrameLayout) findViewById(R.id.banneradview);
            adView = new PublisherAdView(ActivityUserProfile.this);
            adView.setAdUnitId(getString(R.string.Google_Banner));
            bannerAdContainer.addView(adView);
            PublisherAdRequest.Builder builder = new PublisherAdRequest.Builder();
            builder.a.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
            PublisherAdRequest adRequest = builder.build();
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            // The ad width is in density-independent units, widthPixels / density truncated. For
            // example, 1080 px at density 2.75 gives 392.
            float widthPixels = outMetrics.widthPixels;
            float density = outMetrics.density;
            int adWidth = (int) (widthPixels / density);
            AdSize adSize = AdSize.a(ActivityUserProfile.this, adWidth);
            // The adaptive size is offered together with a second size constant.
            adView.setAdSizes(adSize, AdSize.g);
            adView.c_4.i(adRequest.a);
            adView.setAdListener(new AdListener() {
                @Override
                public void w(LoadAdError loadAdError) {
                    Log.d("dsdfsdfdsf", loadAdError.toString());
                }
            });
        } else {
            nativeBannerAd = new NativeBannerAd(ActivityUserProfile.this, getResources().getString(R.string.FBnativebanner));
            class BannerAdListener implements NativeAdListener {
                @Override
                public void onMediaDownloaded(Ad ad) {
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Ignores callbacks for any ad other than the one currently held in
                    // nativeBannerAd.
                    if (nativeBannerAd == null || nativeBannerAd != ad) {
                        return;
                    }
                    // Any earlier view registration is released before the views are rebuilt and
                    // registered again.
                    nativeBannerAd.unregisterView();
                    nativeAdContainer = findViewById(R.id.native_banner_ad_container);
                    LayoutInflater inflater = LayoutInflater.from(ActivityUserProfile.this);
                    // Inflated with attachToRoot false, then added to the container explicitly.
                    nativeAdView = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_unit, nativeAdContainer, false);
                    nativeAdContainer.addView(nativeAdView);
                    RelativeLayout adChoicesContainer = nativeAdView.findViewById(R.id.ad_choices_container);
                    AdOptionsView adOptionsView = new AdOptionsView(ActivityUserProfile.this, nativeBannerAd, nativeAdContainer);
                    adChoicesContainer.removeAllViews();
                    adChoicesContainer.addView(adOptionsView, 0);
                    TextView nativeAdTitle = nativeAdView.findViewById(R.id.native_ad_title);
                    TextView nativeAdSocialContext = nativeAdView.findViewById(R.id.native_ad_social_context);
                    TextView sponsoredLabel = nativeAdView.findViewById(R.id.native_ad_sponsored_label);
                    MediaView nativeIcon = nativeAdView.findViewById(R.id.native_icon_view);
                    Button nativeAdCallToAction = nativeAdView.findViewById(R.id.native_ad_call_to_action);
                    nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
                    // INVISIBLE keeps the button's layout space when the ad has no call to action.
                    nativeAdCallToAction.setVisibility(nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                    nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
                    nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
                    sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());
                    // Only the title and the call-to-action button are registered as clickable;
                    // the icon view is passed separately.
                    List<View> clickableViews = new ArrayList<>();
                    clickableViews.add(nativeAdTitle);
                    clickableViews.add(nativeAdCallToAction);
                    nativeBannerAd.registerViewForInteraction(
                            nativeAdView,
                            nativeIcon,
                            clickableViews);
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            }
            NativeAdListener adListener = new BannerAdListener();
            nativeBannerAd.loadAd(
                    nativeBannerAd.buildLoadAdConfig()
                            .withAdListener(adListener)
                            .build());
        }
        // Sign-out detaches videosListener and returns to the sign-in layout while the activity
        // stays open.
        findViewById(R.id.text_signout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signInClient.c();
                userVideosRef.f(videosListener);
                showSignIn();
            }
        });
        // Initialised before the first database reference in this method is built.
        com.google.firebase.FirebaseApp.initializeApp(getApplicationContext());
        //recyclerview
        userVideosRef = FirebaseDatabase.a().b().h(getString(R.string.users))
                .h(userEmail.replace(getString(R.string.comone), getString(R.string.comtwo)))
                .h(getString(R.string.smallvideos));

        videoAdapter = new VideoAdapter(activity, videos);
        // A click opens VideoPreviewActivity with the video's URL, template, name and mp3 name,
        // plus the signed-in user's name, as extras keyed by string resources.
        videoAdapter.clickListener = new ItemClickListener() {
            @Override
            public void onItemClick(Object item, int position) {
                Video video = (Video) item;
                Intent intent = new Intent(activity, VideoPreviewActivity.class);
                intent.putExtra(getString(R.string.videourl), video.getVideo());
                intent.putExtra(getString(R.string.templateurl), video.getTemplate());
                intent.putExtra(getString(R.string.name), video.getName());
                intent.putExtra(getString(R.string.user), userName);
                intent.putExtra(getString(R.string.mp3name), video.getMp3name());
                startActivity(intent);
            }
        };
        videoRecyclerView = (RecyclerView) findViewById(R.id.recyclerviewlist);
        videoRecyclerView.setHasFixedSize(true);
        // Two columns, scrolling vertically, with items allowed to differ in height.
        videoRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, LinearLayoutManager.VERTICAL));
        videoRecyclerView.setAdapter(videoAdapter);
        //fetch single user firebase videos list
        Query videosQuery = userVideosRef;
        videosListener = new ValueEventListener() {
            @Override
            public void b(DataSnapshot dataSnapshot) {
                // Every change lists the user's videos anew.
                videos.clear();
                videoAdapter.notifyDataSetChanged();
                // A zero value read from the snapshot shows the empty layout along with a button
                // to create a video.
                if (dataSnapshot.a.c_4.v() == 0L) {
                    //show empty layout
                    findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                    findViewById(R.id.createtextview).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //go to video list
                            startActivity(new Intent(ActivityUserProfile.this, VideoListActivity.class));
                            // Opens the video list and closes the profile screen.
                            finish();
                        }
                    });
                }
                // Each child's key is looked up under the publish node. Each lookup result adds
                // one Video, so items appear in whatever order the lookups complete.
                for (final DataSnapshot ds : dataSnapshot.b()) {
                    publishRef = FirebaseDatabase.a().b().h(getString(R.string.publish))
                            .h(ds.c().toString());
                    publishRef.b(new ValueEventListener() {
                        @Override
                        public void b(DataSnapshot dataSnapshot) {
                            String thumb = dataSnapshot.a("thumburl").c().toString();
                            String mp3name = dataSnapshot.a(getString(R.string.mp3name)).c().toString();
                            String name = dataSnapshot.a(getString(R.string.name)).c().toString();
                            String zip = dataSnapshot.a(getString(R.string.zipurl)).c().toString();
                            String videourl = dataSnapshot.a(getString(R.string.videourl)).c().toString();
                            // The id is the outer child's key, captured through the final loop
                            // variable.
                            String talkingId = ds.c().toString();
                            // The 0, the empty string and true are fixed for every video built
                            // here.
                            Video video = new Video(0, name, thumb, videourl, zip, "", true, talkingId, mp3name);
                            videos.add(video);
                            videoAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void a(DatabaseError databaseError) {
                        }
                    });
                }
                // Hidden once the lookups are queued, which can be before any of them returns.
                helper.ads.manager.AdManager.hideProgress();
            }

            @Override
            public void a(DatabaseError databaseError) {
            }
        };
        // Each setupProfileView call attaches a new listener here; sign-out and onDestroy take it off.
        videosQuery.a(new ValueEventRegistration(videosQuery.a, videosListener, videosQuery.d()));
        profileImage = (CircleImageView) findViewById(R.id.profile_image);
        nameText = (TextView) findViewById(R.id.textView);
        // The photo loads through the application context, so the request is not bound to this
        // activity's lifecycle.
        nameText.setText(userName);
        com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(getApplicationContext());
        Uri photoUri = userPhotoUri;
        com.bumptech.glide.RequestBuilder imageRequest = requestManager.as(Drawable.class);
        imageRequest.load(photoUri);
        imageRequest.into(profileImage);
    }

    public ActivityUserProfile() {
        // The map is created and immediately discarded.
        new HashMap<>();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // videosListener is null when setupProfileView never ran, for example when offline or not
        // signed in; userVideosRef is then null as well.
        if (videosListener != null) {
            userVideosRef.f(videosListener);
        }
    }

    /**
     * Writes the name and photo URI under the user's encoded-email node with updateChildren, which
     * leaves other children of that node, such as the video list, in place. With no photo, the
     * literal string null is stored and a different success listener is attached. Only a success
     * listener is added, so a failed write gets no handling here.
     */
    public final void saveUserDetails() {
        Task<Void> task = null;
        com.google.android.gms.tasks.OnSuccessListener<Void> f2 = null;
        if (userPhotoUri == null) {
            userDetailsRef = FirebaseDatabase.a().b().h(getString(R.string.users)).h(userEmail.replace(getString(R.string.comone), getString(R.string.comtwo)));
            UserDetails userDetails = new UserDetails(userName, "null");
            task = userDetailsRef.updateChildren(userDetails.toMap());
            f2 = new ProfileResultListener(ActivityUserProfile.this);
        } else {
            userDetailsRef = FirebaseDatabase.a().b().h(getString(R.string.users)).h(userEmail.replace(getString(R.string.comone), getString(R.string.comtwo)));
            UserDetails userDetails = new UserDetails(userName, userPhotoUri.toString());
            task = userDetailsRef.updateChildren(userDetails.toMap());
            f2 = new ProfileSuccessListener(ActivityUserProfile.this);
        }
        task.addOnSuccessListener(f2);
    }
}
