/*
 * Shows a two-column, scrolling grid of published videos read page by page from the Firebase
 * Realtime Database, alongside a banner ad. onCreate first checks the network, and without it
 * shows only a retry screen. With a network, one of two ad paths runs and then the list is wired
 * up. A scroll listener builds the next page's query from nextPageKey. The shared value listener
 * fetches each video's user record, appends ad placeholder rows and video rows to the list the
 * adapter reads, and clears isLoadingMore. Tapping a video opens VideoPreviewActivity with that
 * video's details.
 */
package dalnetra.videostatusmaker.videocutter.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.core.view.QueryParams;
import com.google.firebase.database.core.utilities.Utilities;
import com.google.firebase.database.core.utilities.Validation;
import com.google.firebase.database.snapshot.EmptyNode;
import com.google.firebase.database.snapshot.KeyIndex;
import com.google.firebase.database.snapshot.LongNode;
import com.google.firebase.database.snapshot.Node;
import com.google.firebase.database.snapshot.StringNode;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import app.ads.AppConfig;
import app.adapter.VideoAdapter;
import app.ui.listener.ItemClickListener;
import app.ui.listeners.PublishBackClickListener;
import org.apache.commons.io.FileUtils;

import dalnetra.videostatusmaker.videocutter.R;
import dalnetra.videostatusmaker.videocutter.model.Video;

import helper.ads.manager.AdManager;
import com.google.android.gms.ads.AdListener;

public class Activity_publish extends AppCompatActivity {

    public PublisherAdView adView;
    /**
     * Counts the video rows added so far. Each time it is a multiple of 5, an ad placeholder row
     * is inserted before the next video.
     */
    public int itemCount = 0;
    /**
     * Alternates between 0 and 1 when both native ad kinds are enabled, so placeholder rows switch
     * between Video(1) and Video(2).
     */
    public int templateToggle=0;
    public VideoAdapter videoAdapter;
    /**
     * True from the moment a next page is requested until its snapshot or its error arrives. The
     * scroll listener refuses to start another page while it is set.
     */
    public boolean isLoadingMore;
    /**
     * Key of the last video added. It stays null until the first snapshot, which makes the first
     * scroll-triggered page start with an empty start node.
     */
    public String nextPageKey;
    /**
     * The same list instance is handed to VideoAdapter, so rows appended here appear after
     * notifyDataSetChanged without passing a new list.
     */
    public List<Video> videos = new ArrayList<>();

    /**
     * Holds this activity so the anonymous listeners can use it as a Context.
     */
    public Activity activity;

    /**
     * Replaced for every video in a snapshot, so it only refers to the most recent user lookup.
     */
    public DatabaseReference userQuery;
    public DatabaseReference baseQuery;
    /**
     * Starts as the first-page query and is replaced on each scroll-triggered page. onDestroy uses
     * it together with videoValueListener.
     */
    public Query videoQuery;

    public NativeAdLayout nativeAdContainer;
    public LinearLayout nativeAdView;
    public NativeBannerAd nativeBannerAd;
    public ValueEventListener videoValueListener;


    /**
     * Deletes the temp directory under the app's files directory each time the screen returns to
     * the foreground. A failed delete is only printed and the screen carries on.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            // The resource string is appended directly to the absolute path, with no separator
            // added between them.
            FileUtils.deleteDirectory(new File(getFilesDir().getAbsolutePath() + getString(R.string.temp)));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        activity=this;
        // The progress indicator shown here is hidden by the value listener once the first page or
        // an error arrives.
        if (AdManager.isNetworkAvailable()) {
            AdManager.showProgress(this);
            setContentView(R.layout.activity_google);
            // The Google banner is used when enabled in AppConfig; otherwise a NativeBannerAd is
            // loaded and inflated into its own container.
            if (AppConfig.getInstance().googleBannerEnabled) {
                bannerContainer = (FrameLayout) findViewById(R.id.banneradview);
                adView = new PublisherAdView(this);
                adView.setAdUnitId(getString(R.string.Google_Banner));
                bannerContainer.addView(adView);
                PublisherAdRequest.Builder requestBuilder = new PublisherAdRequest.Builder();
                requestBuilder.a.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
                PublisherAdRequest adRequest =requestBuilder.build();

                AdSize adSize;
                Display display = getWindowManager().getDefaultDisplay();
                DisplayMetrics metrics = new DisplayMetrics();
                display.getMetrics(metrics);
                float widthPixels = metrics.widthPixels;
                float density = metrics.density;
                // Converts the screen width from pixels to density-independent units. For example,
                // 1080 px at density 2.75 gives 392.
                int adWidth = (int) (widthPixels / density);

                adSize = AdSize.a(this, adWidth);

                adView.setAdSizes(adSize, AdSize.g);
                adView.c_4.i(adRequest.a);
                adView.setAdListener(new AdListener() {

                    @Override
                    public void w(LoadAdError loadAdError) {
                        Log.d("dsdfsdfdsf", loadAdError.toString());
                    }
                });
            } else {
                this.nativeBannerAd = new NativeBannerAd(this, getResources().getString(R.string.FBnativebanner));
                NativeAdListener nativeBannerAdListener = new NativeAdListener() {

                    @Override
                    public void onMediaDownloaded(Ad ad) {
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // The ad is inflated only if the loaded ad is the one this activity is
                        // still holding. A load reported for any other ad instance is ignored.
                        NativeBannerAd nativeBannerAd = Activity_publish.this.nativeBannerAd;
                        if (nativeBannerAd != null) {
                            if (nativeBannerAd == ad) {
                                Activity_publish.this.inflateAd(nativeBannerAd);
                            } else {
                                return;
                            }
                        }
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }
                };
                this.nativeBannerAd.loadAd(this.nativeBannerAd.buildLoadAdConfig().withAdListener(nativeBannerAdListener).build());

            }
        } else {
            // Offline, the screen shows only the retry layout and returns early, so no list,
            // Firebase query or listener is ever set up.
            setContentView(R.layout.layout_dialog_no_internet);
            TextView textview = (TextView) findViewById(R.id.textView);
            textview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Retry starts a fresh instance of this activity, which runs the network check
                    // again, and closes this one.
                    Activity_publish.this.startActivity(new Intent(Activity_publish.this, Activity_publish.class));
                    Activity_publish.this.finish();
                }
            });
            return;
        }

        ((View) findViewById(R.id.viewBackImage)).setOnClickListener(new PublishBackClickListener(this));
        ((TextView) findViewById(R.id.viewTitleText)).setText("Published");
        // Firebase is initialized before the database reference on the next line is obtained.
        FirebaseApp.initializeApp(getApplicationContext());


        // Videos are read from the child named by the publish string resource.
        baseQuery = FirebaseDatabase.a().b().h(getString(R.string.publish));
        videoAdapter = new VideoAdapter(activity, videos);
        videoAdapter.clickListener = new ItemClickListener() {

            @Override
            public void onItemClick(Object obj, int position) {
                // Rows are cast to Video. Ad placeholder rows are Video objects too, made with the
                // single-argument constructor.
                Video video = (Video) obj;
                 Intent intent = new Intent(Activity_publish.this.activity, VideoPreviewActivity.class);
                 intent.putExtra(Activity_publish.this.getString(R.string.videourl), video.getVideo());
                 intent.putExtra(Activity_publish.this.getString(R.string.templateurl), video.getTemplate());
                 intent.putExtra(Activity_publish.this.getString(R.string.name), video.getName());
                 intent.putExtra(Activity_publish.this.getString(R.string.user), video.getRef());
                 intent.putExtra(Activity_publish.this.getString(R.string.mp3name), video.getMp3name());
                 intent.putExtra("photo", video.getImage());
                 Activity_publish.this.startActivity(intent);
            }
        };
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.viewVideoList);
        this.videoList = recyclerView;
        recyclerView.setHasFixedSize(true);
        // Two spans in vertical orientation (1), giving a two-column grid that scrolls downward.
        this.videoList.setLayoutManager(new StaggeredGridLayoutManager(2, 1));
        this.videoList.setAdapter(this.videoAdapter);
        this.videoList.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Triggers a page load only when the list cannot scroll further down, the scroll
                // state is idle (0), and no page request is in flight. isLoadingMore is set here and
                // cleared when a page snapshot or an error arrives, so repeated events at the bottom
                // do not stack up requests.
                if (!recyclerView.canScrollVertically(1) && newState == 0 && !Activity_publish.this.isLoadingMore) {
                    AdManager.showProgress(Activity_publish.this.activity);
                    Activity_publish.this.isLoadingMore = true;
                    Activity_publish.this.videoQuery.f(Activity_publish.this.videoValueListener);

                    // Next page: ordered by key, starting at the last loaded key, first 10 entries
                    DatabaseReference base = Activity_publish.this.baseQuery;
                    // Each exception below rejects a query whose ordering, start value or limit
                    // would conflict with what is being set. The messages name the conflicting
                    // calls.
                    if (base.d) {
                        throw new IllegalArgumentException("You can't combine multiple orderBy calls!");
                    }
                    QueryParams orderedParams = base.c_4.a();
                    // Orders the next page by key, matching nextPageKey, which always holds a
                    // child key.
                    orderedParams.g = KeyIndex.c_4;
                    base.g(orderedParams);
                    Query orderedQuery = new Query(base.a, base.b, orderedParams, true);

                    String startKey = Activity_publish.this.nextPageKey;
                    Node startNode;
                    if (startKey != null) {
                        // The last key is wrapped as a string node. With no key yet, an empty node
                        // is used instead.
                        startNode = new StringNode(startKey, EmptyNode.g);
                    } else {
                        startNode = EmptyNode.g;
                    }
                    Pattern invalidPathPattern = Validation.a;
                    if (!startNode.u() && !startNode.isEmpty()) {
                        throw new IllegalArgumentException("Can only use simple values for startAt()");
                    }
                    if (orderedQuery.c_4.i()) {
                        throw new IllegalArgumentException("Can't call startAt() or equalTo() multiple times");
                    }
                    QueryParams currentParams = orderedQuery.c_4;
                    // Only a simple value or an empty node may serve as the start point, and a
                    // long-valued node is rejected.
                    Utilities.b(startNode.u() || startNode.isEmpty(), "");
                    Utilities.b(!(startNode instanceof LongNode), "");
                    QueryParams startParams = currentParams.a();
                    startParams.c_4 = startNode;
                    // Clears the start name so the start bound rests on the value in startNode
                    // alone.
                    startParams.d = null;
                    if (startParams.i() && startParams.g() && startParams.h() && !(startParams.h() && startParams.b != null)) {
                        throw new IllegalArgumentException("Can't combine startAt(), endAt() and limit(). Use limitToFirst() or limitToLast() instead");
                    }
                    orderedQuery.g(startParams);
                    Utilities.b(startParams.j(), "");
                    Utilities.b(startParams.j(), "Validation of queries failed.");
                    if (startParams.h()) {
                        throw new IllegalArgumentException("Can't call limitToLast on query with previously set limit!");
                    }
                    // The limit is applied to a fresh copy of the start parameters. ViewFrom.LEFT
                    // counts those entries from the start of the ordered range.
                    QueryParams limitParams = startParams.a();
                    limitParams.a = 10;
                    limitParams.b = QueryParams.ViewFrom.LEFT;
                    Activity_publish.this.videoQuery = new Query(orderedQuery.a, orderedQuery.b, limitParams, orderedQuery.d);

                    // Page results go through the same videoValueListener as the first page, so
                    // all pages are appended to the same list.
                    Activity_publish.this.videoQuery.c(Activity_publish.this.videoValueListener);
                    Log.d("fgfgfgfg", "oknope");
                }
            }
        });
        // Assigned after the scroll listener is registered but before any query uses it. The
        // scroll listener reads the field only when a scroll happens, by which time it is set.
        this.videoValueListener = new ValueEventListener() {

            @Override
            public void a(DatabaseError param1DatabaseError) {
                // A failed page can be asked for again by the next scroll.
                Activity_publish.this.isLoadingMore = false;
                AdManager.hideProgress();
            }

            @Override
            public void b(DataSnapshot param1DataSnapshot) {
                // Cleared before the children are processed, so a scroll during the user lookups
                // below can request the following page.
                Activity_publish.this.isLoadingMore = false;
                for (DataSnapshot dataSnapshot : param1DataSnapshot.b()) {
                    // startAt is inclusive: a next page begins with the last video already shown
                    if (dataSnapshot.b.i().equals(Activity_publish.this.nextPageKey)) continue;
                    // Updated for every child, so after the loop it holds the page's last key. For
                    // example, if keys k1 to k10 arrive it ends at k10, and the next page starting
                    // at k10 skips k10 and adds k11 onward.
                    Activity_publish.this.nextPageKey = dataSnapshot.b.i();
                    Log.d("fgfgfgfg", Activity_publish.this.nextPageKey);
                    // The user record is found under the users node by the video's email value,
                    // with each occurrence of the comone string replaced by the comtwo string.
                    Activity_publish.this.userQuery = FirebaseDatabase.a().b().h(Activity_publish.this.getString(R.string.users)).h(dataSnapshot.a(Activity_publish.this.getString(R.string.email)).c().toString().replace(Activity_publish.this.getString(R.string.comone), Activity_publish.this.getString(R.string.comtwo)));
                    // One lookup is made per video. A row is only added once that video's user
                    // record arrives, and nothing is added if the lookup fails.
                    Activity_publish.this.userQuery.b(new ValueEventListener() {

                        @Override
                        public void a(DatabaseError param2DatabaseError) {
                        }

                        @Override
                        public void b(DataSnapshot param2DataSnapshot) {
                            // A placeholder is added when itemCount is 0, 5, 10 and so on, before
                            // that video's row. With both native kinds enabled, the placeholders
                            // go 1, 2, 1. With neither enabled, no placeholder is added, but
                            // itemCount still grows.
                            if (Activity_publish.this.itemCount % 5 == 0) {
                                if (AppConfig.getInstance().googleNativeEnabled && AppConfig.getInstance().facebookNativeEnabled) {
                                    Log.d("dfgdfgdfgdf", "11");
                                    if (Activity_publish.this.templateToggle == 0) {
                                        Activity_publish.this.videos.add(new Video(1));
                                        Activity_publish.this.templateToggle = 1;
                                    } else {
                                        Activity_publish.this.videos.add(new Video(2));
                                        Activity_publish.this.templateToggle = 0;
                                    }
                                } else if (!AppConfig.getInstance().googleNativeEnabled && AppConfig.getInstance().facebookNativeEnabled) {
                                    Log.d("dfgdfgdfgdf", "22");
                                    Activity_publish.this.videos.add(new Video(1));
                                } else if (AppConfig.getInstance().googleNativeEnabled && !AppConfig.getInstance().facebookNativeEnabled) {
                                    Log.d("dfgdfgdfgdf", "33");
                                    Activity_publish.this.videos.add(new Video(2));
                                }
                            }
                            Activity_publish.this.itemCount++;
                            String str1 = dataSnapshot.a(Activity_publish.this.getString(R.string.name)).c().toString();
                            String str2 = dataSnapshot.a("thumburl").c().toString();
                            // The four branches differ only in the user data. The sixth
                            // constructor argument gets the user's profile picture or the string
                            // "null", and the eighth gets the user's name or the string "user".
                            // All other values come from the video's snapshot.
                            if (param2DataSnapshot.a(Activity_publish.this.getString(R.string.name)).c() == null && param2DataSnapshot.a(Activity_publish.this.getString(R.string.prifilepic)).c() == null) {
                                String str3 = dataSnapshot.a(Activity_publish.this.getString(R.string.videourl)).c().toString();
                                String str4 = dataSnapshot.a(Activity_publish.this.getString(R.string.zipurl)).c().toString();
                                String str5 = dataSnapshot.a(Activity_publish.this.getString(R.string.mp3name)).c().toString();
                                Activity_publish.this.videos.add(new Video(0, str1, str2, str3, str4, "null", false, "user", str5));
                            } else if (param2DataSnapshot.a(Activity_publish.this.getString(R.string.name)).c() == null) {
                                String str3 = param2DataSnapshot.a(Activity_publish.this.getString(R.string.prifilepic)).c().toString();
                                String str4 = dataSnapshot.a(Activity_publish.this.getString(R.string.videourl)).c().toString();
                                String str5 = dataSnapshot.a(Activity_publish.this.getString(R.string.zipurl)).c().toString();
                                String str6 = dataSnapshot.a(Activity_publish.this.getString(R.string.mp3name)).c().toString();
                                Activity_publish.this.videos.add(new Video(0, str1, str2, str4, str5, str3, false, "user", str6));
                            } else if (param2DataSnapshot.a(Activity_publish.this.getString(R.string.prifilepic)).c() == null) {
                                String str3 = param2DataSnapshot.a(Activity_publish.this.getString(R.string.name)).c().toString();
                                String str4 = dataSnapshot.a(Activity_publish.this.getString(R.string.videourl)).c().toString();
                                String str5 = dataSnapshot.a(Activity_publish.this.getString(R.string.zipurl)).c().toString();
                                String str6 = dataSnapshot.a(Activity_publish.this.getString(R.string.mp3name)).c().toString();
                                Activity_publish.this.videos.add(new Video(0, str1, str2, str4, str5, "null", false, str3, str6));
                            } else {
                                String str3 = param2DataSnapshot.a(Activity_publish.this.getString(R.string.name)).c().toString();
                                String str4 = param2DataSnapshot.a(Activity_publish.this.getString(R.string.prifilepic)).c().toString();
                                String str5 = dataSnapshot.a(Activity_publish.this.getString(R.string.videourl)).c().toString();
                                String str6 = dataSnapshot.a(Activity_publish.this.getString(R.string.zipurl)).c().toString();
                                String str7 = dataSnapshot.a(Activity_publish.this.getString(R.string.mp3name)).c().toString();
                                Activity_publish.this.videos.add(new Video(0, str1, str2, str5, str6, str4, false, str3, str7));
                            }
                            // The whole adapter is refreshed once per video row added.
                            Activity_publish.this.videoAdapter.notifyDataSetChanged();
                        }
                    });
                }
                // Called once per page when the loop ends, even though the per-video user lookups
                // may still be pending.
                AdManager.hideProgress();
            }
        };
        // The first page is requested as soon as the screen is created. Later pages come only from
        // the scroll listener.
        this.videoQuery = this.baseQuery.e(10);
        this.videoQuery.c(this.videoValueListener);
    }

    public RecyclerView videoList;
    public FrameLayout bannerContainer;

    /**
     * videoQuery is null when onCreate returned early on the offline path, so the check skips the
     * listener call there.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (videoQuery != null) {
            videoQuery.f(videoValueListener);
        }
    }

    /**
     * Builds the native banner view into native_banner_ad_container and binds the ad's text, icon
     * and call to action to it.
     */
    private void inflateAd(NativeBannerAd nativeBannerAd) {
        // Clears any view the ad was registered with earlier before it is bound to the newly
        // inflated layout.
        nativeBannerAd.unregisterView();

        this.nativeAdContainer = (NativeAdLayout) findViewById(R.id.native_banner_ad_container);
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        // Inflated without attaching to the parent, so the layout parameters come from the
        // container, and then added explicitly.
        this.nativeAdContainer.addView(this.nativeAdView = (LinearLayout) layoutInflater.inflate(R.layout.native_banner_ad_unit, this.nativeAdContainer, false));

        RelativeLayout adChoicesContainer = (RelativeLayout) this.nativeAdView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeBannerAd, this.nativeAdContainer);
        // The container is emptied first, so the options view is its only child, placed at index
        // 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        TextView textView = (TextView) this.nativeAdView.findViewById(R.id.native_ad_title);
        TextView textView2 = (TextView) this.nativeAdView.findViewById(R.id.native_ad_social_context);
        TextView textView3 = (TextView) this.nativeAdView.findViewById(R.id.native_ad_sponsored_label);
        MediaView iconView = (MediaView) this.nativeAdView.findViewById(R.id.native_icon_view);
        Button button = (Button) this.nativeAdView.findViewById(R.id.native_ad_call_to_action);
        button.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE, so the button keeps its space in the layout when the ad has
        // no call to action.
        button.setVisibility(nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        textView.setText(nativeBannerAd.getAdvertiserName());
        textView2.setText(nativeBannerAd.getAdSocialContext());
        textView3.setText(nativeBannerAd.getSponsoredTranslation());
        ArrayList<View> arrayList = new ArrayList<>();
        arrayList.add(textView);
        arrayList.add(button);
        // Only the title and the button are passed as clickable views. The icon view is passed
        // separately as the ad's icon.
        nativeBannerAd.registerViewForInteraction(this.nativeAdView, iconView, arrayList);

    }

}
