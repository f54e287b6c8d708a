/*
 * Shows one category's templates in a two-column grid and also collects a list of maker names from
 * a separate node. Both reads start in onCreate and finish independently; the progress indicator
 * waits only on the category read. A tap builds the preview intent from the tapped Video and the
 * names list, then opens it through AdHelper, which uses the Google interstitial when its switch
 * is on and the Facebook path otherwise.
 */
package dalnetra.videostatusmaker.videocutter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

import app.adapter.VideoAdapter;
import app.ads.AdHelper;
import app.ads.AppConfig;
import app.ui.listener.ItemClickListener;
import app.ui.listeners.GoogleBackClickListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import helper.ads.manager.AdManager;

import dalnetra.videostatusmaker.videocutter.R;
import dalnetra.videostatusmaker.videocutter.model.Video;

/**
 * The templates of one category (extra catname), read from capitalvideos/<category>, in the same
 * grid as VideoListActivity; a tap opens the template's preview.
 */
public class Activity_google extends AppCompatActivity {
    /**
     * Handed to VideoAdapter's constructor while still empty and filled only afterwards;
     * notifyDataSetChanged is how the grid learns of the new rows.
     */
    public List<Video> videos = new ArrayList<>();
    /**
     * Stays empty until the names read returns; until then a tap sends an empty maker name.
     */
    public ArrayList<String> userNames = new ArrayList<>();
    public VideoAdapter videoAdapter;
    public RecyclerView videoList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_google);
        String category = getIntent().getStringExtra(getString(R.string.catname));
        findViewById(R.id.viewBackImage).setOnClickListener(new GoogleBackClickListener(this));
        ((TextView) findViewById(R.id.viewTitleText)).setText(category);

        videoAdapter = new VideoAdapter(this, videos);
        videoAdapter.clickListener = new ItemClickListener<Video>() {
            @Override
            public void onItemClick(Video video, int i) {
                // Every extra is keyed by a string resource, so VideoPreviewActivity must read
                // them with the same resources. The maker name is picked by position: with 3
                // names, row 7 gets names[7 % 3] = names[1].
                Intent intent = new Intent(Activity_google.this, VideoPreviewActivity.class);
                intent.putExtra(getString(R.string.videourl), video.getVideo());
                intent.putExtra(getString(R.string.templateurl), video.getTemplate());
                intent.putExtra(getString(R.string.name), video.getName());
                // The maker's name is one of the names node's, repeated down the list.
                intent.putExtra(getString(R.string.user), userNames.isEmpty() ? "" : userNames.get(i % userNames.size()));
                intent.putExtra(getString(R.string.mp3name), video.getMp3name());
                intent.putExtra("photo", video.getImage());
                // Only one interstitial path runs per tap. With the Google switch off,
                // launchWithSecondaryAd still opens the screen, and it shows the Facebook ad only
                // if one is loaded.
                if (AppConfig.getInstance().googleInterEnabled) {
                    AdHelper.startWithAd(Activity_google.this, intent);
                } else {
                    AdHelper.launchWithSecondaryAd(Activity_google.this, intent);
                }
            }
        };
        videoList = findViewById(R.id.viewVideoList);
        videoList.setHasFixedSize(true);
        // Two vertical columns; items of different heights are packed in a staggered layout.
        videoList.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        videoList.setAdapter(videoAdapter);

        // Hidden only by the category listener, in either of its callbacks; the names read does
        // not touch it.
        AdManager.showProgress(this);
        FirebaseDatabase.a().b().h(getString(R.string.string)).h(getString(R.string.names)).b(new ValueEventListener() {
            @Override
            public void a(DatabaseError databaseError) {
            }

            @Override
            public void b(DataSnapshot dataSnapshot) {
                // The whole node is one string split on commas, so "a,b,c" gives three names; any
                // spaces around the commas are kept.
                for (String name : dataSnapshot.c().toString().split(",")) {
                    userNames.add(name);
                }
            }
        });
        // The path is capitalvideos, then the category name from the intent, so each category is
        // its own node.
        FirebaseDatabase.a().b().h(getString(R.string.capitalvideos)).h(category).b(new ValueEventListener() {
            @Override
            public void a(DatabaseError databaseError) {
                AdManager.hideProgress();
            }

            @Override
            public void b(DataSnapshot dataSnapshot) {
                for (DataSnapshot child : dataSnapshot.b()) {
                    // Each child becomes a row of viewType 0 with empty dp and ref and delete set
                    // to false; its five other values come from the child's keys.
                    videos.add(new Video(0, child.a(getString(R.string.name)).c().toString(), child.a(getString(R.string.image)).c().toString(), child.a(getString(R.string.video)).c().toString(), child.a(getString(R.string.template)).c().toString(), "", false, "", child.a(getString(R.string.mp3name)).c().toString()));
                }
                // Called once, after all children are added, so the grid redraws a single time per
                // read.
                videoAdapter.notifyDataSetChanged();
                AdManager.hideProgress();
            }
        });
    }
}
