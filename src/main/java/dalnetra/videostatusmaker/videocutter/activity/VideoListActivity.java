/*
 * Shows a horizontal row of categories and a two-column grid of videos, both filled from Firebase
 * Realtime Database listeners registered in onCreate when AdManager reports a network. The video
 * listener rebuilds videos from the snapshot's children, placing ad placeholder entries among them
 * according to AppConfig's native flags, while a separate listener collects comma-separated names
 * into userNames. Taps on a category open Activity_google with its name, and taps on a video open
 * VideoPreviewActivity with its URLs and a name from userNames, each launched through AdHelper in
 * a way AppConfig's interstitial flags pick. onDestroy hands both listeners back to their refs,
 * and onResume deletes a temp folder under the app's files directory. Without a network the screen
 * becomes a retry prompt.
 */
package dalnetra.videostatusmaker.videocutter.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.adapter.CategoryAdapter;
import app.adapter.VideoAdapter;
import app.ui.listener.ItemClickListener;
import app.ads.AdHelper;
import app.ads.AppConfig;
import app.ads.CounterHolder;
import app.ui.listeners.VideoListBackClickListener;
import app.ui.listeners.VideoListBackListener;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.core.ValueEventRegistration;

import helper.ads.manager.AdManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import dalnetra.videostatusmaker.videocutter.R;
import dalnetra.videostatusmaker.videocutter.model.Category;
import dalnetra.videostatusmaker.videocutter.model.Video;
import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;

public class VideoListActivity extends AppCompatActivity {

    /**
     * Same list object passed to CategoryAdapter in setupCategoryList; iconsListener clears and
     * refills it before notifying the adapter.
     */
    public List<Category> categories = new ArrayList<>();
    public CategoryAdapter categoryAdapter;
    public RecyclerView categoryList;
    public DatabaseReference iconsRef;
    /**
     * Set to this as the first step of onCreate, before setupCategoryList and setupVideoList build
     * adapters and intents from it.
     */
    public Activity activity;


    /**
     * Holds real entries and ad placeholders together, so a position in this list counts
     * placeholders as well.
     */
    public List<Video> videos = new ArrayList<>();
    public VideoAdapter videoAdapter;
    public RecyclerView videoList;

    public DatabaseReference capitalVideosRef;
    /**
     * Assigned only in the online branch of onCreate; onDestroy relies on them being null
     * otherwise.
     */
    public ValueEventListener videosListener, iconsListener;
    /**
     * Filled only by the names listener and never cleared, so each further snapshot appends
     * another three copies.
     */
    public ArrayList<String> userNames = new ArrayList<>();
    public DatabaseReference namesRef;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.activity_video_list);
        getIntent().getExtras();
        // Everything that touches Firebase runs only in this branch; the else branch leaves all
        // refs and listeners null.
        if (AdManager.isNetworkAvailable()) {


            // Hidden again by the video listener, on success after its loop or on error, so that
            // listener is the only one that ends the spinner.
            AdManager.showProgress(activity);

            FirebaseDatabase.a().b().h(getString(R.string.string)).h(getString(R.string.names)).b(new ValueEventListener() {
                @Override
                public void a(DatabaseError databaseError) {

                }

                @Override
                public void b(DataSnapshot dataSnapshot) {

                }
            });
            namesRef = FirebaseDatabase.a().b().h(getString(R.string.string)).h(getString(R.string.names));
            namesRef.b(new ValueEventListener() {
                @Override
                public void a(DatabaseError databaseError) {

                }

                @Override
                public void b(DataSnapshot dataSnapshot) {
                    // The whole names value is turned into text and split on commas; a value with
                    // no comma yields one name, and spaces around commas stay part of the names.
                    String[] strArr = dataSnapshot.c().toString().split(",");

                    // every name is added three times
                    for (int i = 0; i < strArr.length; i++) {
                        userNames.add(strArr[i]);
                    }
                    for (int i = 0; i < strArr.length; i++) {
                        userNames.add(strArr[i]);
                    }
                    for (int i = 0; i < strArr.length; i++) {
                        userNames.add(strArr[i]);
                    }
                }
            });
            findViewById(R.id.viewBackImage).setOnClickListener(new VideoListBackListener(this));
            ((TextView)findViewById(R.id.viewTitleText)).setText(getString(R.string.app_name));
            findViewById(R.id.viewBackImage).setOnClickListener(new VideoListBackClickListener(this));
            ((TextView)findViewById(R.id.viewTitleText)).setText(getString(R.string.app_name));
            com.google.firebase.FirebaseApp.initializeApp(getApplicationContext());
            // Videos are read only from the Trend child under the capitalvideos key.
            this.capitalVideosRef = FirebaseDatabase.a().b().h(getString(R.string.capitalvideos)).h("Trend");
            this.iconsRef = FirebaseDatabase.a().b().h(getString(R.string.icons));
            // Adapters must exist before the listeners are registered below, since their callbacks
            // call notifyDataSetChanged on them.
            setupCategoryList();
            setupVideoList();
            Query videosQuery = this.capitalVideosRef;
            videosListener = new ValueEventListener() {
                @Override
                public void b(DataSnapshot dataSnapshot) {
                    // Every change lists the videos anew.
                    videos.clear();
                    videoAdapter.notifyDataSetChanged();
                    // count1 counts real videos since the last reset and isFirstSafe alternates
                    // the placeholder kind; both restart with each snapshot.
                    int count1 = 0;
                    boolean isFirstSafe = false;
                    Iterator children = dataSnapshot.b().iterator();
                    while (children.hasNext()) {
                        DataSnapshot child = (DataSnapshot) children.next();
                        // after every five videos an ad placeholder is inserted
                        if (count1 == 5) {
                            if (AppConfig.getInstance().googleNativeEnabled && AppConfig.getInstance().facebookNativeEnabled) {
                                Log.d("dfgdfgdfgdf", "11");
                                if (!isFirstSafe) {
                                    videos.add(new Video(1));
                                    isFirstSafe = true;
                                } else {
                                    videos.add(new Video(2));
                                    isFirstSafe = false;
                                }

                            } else if (!AppConfig.getInstance().googleNativeEnabled && AppConfig.getInstance().facebookNativeEnabled) {
                                Log.d("dfgdfgdfgdf", "22");
                                videos.add(new Video(1));

                            } else if (AppConfig.getInstance().googleNativeEnabled && !AppConfig.getInstance().facebookNativeEnabled) {
                                Log.d("dfgdfgdfgdf", "33");
                                videos.add(new Video(2));
                            }
                            // Reset to 0 and then raised to 1 by the video added below, so the
                            // next check fires after five more.
                            count1 = 0;

                        }
                        // Real entries take 0 as first argument, against 1 or 2 for placeholders;
                        // name, image, video, template and mp3name come from the child, and the
                        // other three arguments are fixed empty strings or false.
                        videos.add(new Video(0, child.a(getString(R.string.name)).c().toString(), child.a(getString(R.string.image)).c().toString(), child.a(getString(R.string.video)).c().toString(), child.a(getString(R.string.template)).c().toString(),"",false,"",child.a(getString(R.string.mp3name)).c().toString()));

                        count1++;
                        videoAdapter.notifyDataSetChanged();

                    }
                    AdManager.hideProgress();
                }

                @Override
                public void a(DatabaseError databaseError) {
                    // Without this the progress shown before registration would stay on screen
                    // after a failed read.
                    AdManager.hideProgress();
                }
            };
            videosQuery.a(new ValueEventRegistration(videosQuery.a, videosListener, videosQuery.d()));
            Query iconsQuery = this.iconsRef;
            iconsListener = new ValueEventListener() {
                @Override
                public void b(DataSnapshot dataSnapshot) {
                    // Unlike the video listener, the adapter is notified once, after all children
                    // are added.
                    categories.clear();
                    Iterator children = dataSnapshot.b().iterator();
                    while (children.hasNext()) {
                        DataSnapshot child = (DataSnapshot) children.next();
                        String icon = CustomClassMapper.b(child.a("icon").a.c_4.getValue(), String.class);
                        String name = CustomClassMapper.b(child.a(getString(R.string.name)).a.c_4.getValue(), String.class);
                        // One Category per child, in the snapshot's iteration order, from its icon
                        // and name keys.
                        categories.add(new Category(name, icon));
                    }
                    categoryAdapter.notifyDataSetChanged();
                }

                @Override
                public void a(DatabaseError databaseError) {

                }
            };
            iconsQuery.a(new ValueEventRegistration(iconsQuery.a, iconsListener, iconsQuery.d()));
        } else {
            // Replaces the list layout, and none of the list setup above runs in this branch.
            setContentView(R.layout.layout_dialog_no_internet);

            ((TextView) findViewById(R.id.textView)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Starting a new instance and finishing this one reruns onCreate, and with it
                    // the network check.
                    startActivity(new Intent(VideoListActivity.this, VideoListActivity.class));
                    finish();
                }
            });
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both listeners and both refs are set together in onCreate's online branch, so this one
        // null check covers iconsListener and iconsRef too.
        if (videosListener != null) {
            capitalVideosRef.f(videosListener);
            iconsRef.f(iconsListener);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        try {
            // The temp resource text is appended to the files path with no separator added; an
            // IOException is only printed and does not stop onResume.
            org.apache.commons.io.FileUtils.deleteDirectory(new File(getFilesDir().getAbsolutePath() + getString(R.string.temp)));
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    private void setupCategoryList() {
        this.categoryAdapter = new CategoryAdapter(this.activity, this.categories);
        this.categoryAdapter.itemListener = new ItemClickListener() {
            @Override
            public void onItemClick(Object obj, int i) {
                Category category = (Category) obj;
                Activity activity;
                Intent intent;
                // Even positions use the Google ad unless facebookInterEnabled is set. Odd
                // positions use it only when googleInterEnabled is set. Every other case falls
                // through to the secondary (Facebook) ad.
                if (i % 2 == 0) {
                    if (!AppConfig.getInstance().facebookInterEnabled) {
                        AdHelper.startWithAd(VideoListActivity.this.activity, new Intent(VideoListActivity.this.activity, Activity_google.class).putExtra(VideoListActivity.this.getString(R.string.catname), category.getName()));
                        return;
                    }
                    activity = VideoListActivity.this.activity;
                    intent = new Intent(VideoListActivity.this.activity, Activity_google.class);
                } else if (AppConfig.getInstance().googleInterEnabled) {
                    AdHelper.startWithAd(VideoListActivity.this.activity, new Intent(VideoListActivity.this.activity, Activity_google.class).putExtra(VideoListActivity.this.getString(R.string.catname), category.getName()));
                    return;
                } else {
                    activity = VideoListActivity.this.activity;
                    intent = new Intent(VideoListActivity.this.activity, Activity_google.class);
                }
                // The catname extra is added here for the two fall-through paths, since those
                // intents were built without it.
                AdHelper.launchWithSecondaryAd(activity, intent.putExtra(VideoListActivity.this.getString(R.string.catname), category.getName()));

            }


        };
        this.categoryList = (RecyclerView) findViewById(R.id.viewCategoryList);
        this.categoryList.setHasFixedSize(true);
        // 0 is LinearLayoutManager's horizontal orientation and false keeps it unreversed, so
        // categories scroll sideways from the start.
        this.categoryList.setLayoutManager(new LinearLayoutManager(this, 0, false));
        this.categoryList.setAdapter(this.categoryAdapter);
    }

    private void setupVideoList() {
        this.videoAdapter = new VideoAdapter(this.activity, this.videos);
        this.videoAdapter.clickListener = new ItemClickListener() {
            @Override
            public void onItemClick(Object obj, int i) {
                Video video = (Video) obj;
                // Created on first use so the log line below can read its count.
                if (CounterHolder.instance == null) {
                    CounterHolder.instance = new CounterHolder();
                }
                Log.d("sdfdsfs", "ffgokok" + CounterHolder.instance.count);
                // The user extra picks userNames.get(i % size): with names A,B the list is
                // A,B,A,B,A,B, so position 7 gives 7 % 6 = 1, which is B, the same as 7 % 2; an
                // empty list sends an empty string.
                Intent intent = new Intent(VideoListActivity.this.activity,VideoPreviewActivity.class);
                intent.putExtra(VideoListActivity.this.getString(R.string.videourl), video.getVideo());
                intent.putExtra(VideoListActivity.this.getString(R.string.templateurl), video.getTemplate());
                intent.putExtra(VideoListActivity.this.getString(R.string.name), video.getName());
                // The maker's name is one of the names node's, repeated down the list.
                intent.putExtra(VideoListActivity.this.getString(R.string.user), userNames.isEmpty() ? "" : userNames.get(i % userNames.size()));
                intent.putExtra(VideoListActivity.this.getString(R.string.mp3name), video.getMp3name());
                intent.putExtra("photo", video.getImage());
                // googleInterEnabled alone decides which launch path opens the preview.
                if (AppConfig.getInstance().googleInterEnabled) {
                    AdHelper.startWithAd(VideoListActivity.this.activity, intent);
                                    } else {
                    AdHelper.launchWithSecondaryAd(VideoListActivity.this.activity, intent);

                }
            }

        };
        this.videoList = (RecyclerView) findViewById(R.id.viewVideoList);
        this.videoList.setHasFixedSize(true);

        // Two spans laid out vertically; setGapStrategy(0) is GAP_HANDLING_NONE, so items are not
        // moved to fill gaps between columns.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, 1);
        staggeredGridLayoutManager.setGapStrategy(0);
        this.videoList.setLayoutManager(staggeredGridLayoutManager);
        this.videoList.setAdapter(this.videoAdapter);
    }
}
