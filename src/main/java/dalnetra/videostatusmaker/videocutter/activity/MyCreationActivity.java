/*
 * Shows the app's saved videos in a two-span staggered grid. It lists the files that Mp4FileFilter
 * accepts in AdManager's app directory, wraps each one in a Video, and hands the list to
 * VideoAdapter. Tapping an item opens VideoPlayerActivity with that video's path and closes this
 * screen.
 */
package dalnetra.videostatusmaker.videocutter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.ui.listeners.MyCreationBackClickListener;
import app.ui.listeners.Mp4FileFilter;
import app.adapter.VideoAdapter;
import app.ui.listener.ItemClickListener;
import helper.ads.manager.AdManager;

import dalnetra.videostatusmaker.videocutter.R;
import dalnetra.videostatusmaker.videocutter.model.Video;

public class MyCreationActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public VideoAdapter adapter;
    /**
     * The adapter is built over this same list, so adding to it and notifying the adapter updates
     * the grid.
     */
    public List<Video> videos = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);

        findViewById(R.id.viewBackImage).setOnClickListener(new MyCreationBackClickListener(this));

        TextView title = findViewById(R.id.viewTitleText);
        title.setText(getString(R.string.app_name));

        this.recyclerView = findViewById(R.id.videolists);
        adapter = new VideoAdapter(this, this.videos);
        // The path is read from videos by position rather than from obj; finish closes this
        // screen, so back from the player does not return here.
        adapter.clickListener = new ItemClickListener() {
            @Override
            public void onItemClick(Object obj, int i) {
                Video video = (Video) obj;
                Intent intent = new Intent(MyCreationActivity.this, VideoPlayerActivity.class);
                intent.putExtra("videoPath", videos.get(i).getVideo());
                startActivity(intent);
                finish();
            }
        };

        this.recyclerView.setHasFixedSize(true);
        // Two spans per row or column.
        this.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, 1));
        this.recyclerView.setAdapter(adapter);
        String[] list = new File(AdManager.getAppDirectory()).list(new Mp4FileFilter(this));

        // A missing or unreadable folder lists nothing.
        for (int i = 0; list != null && i < list.length; i++) {
            // Each entry's full path is the directory, a slash and the file name; a.mp4 in
            // directory D gives D/a.mp4.
            videos.add(new Video(0, list[i], "", AdManager.getAppDirectory() + "/" + list[i], "", "", false, "", ""));
            // The adapter is notified after each addition, not once after the loop.
            adapter.notifyDataSetChanged();
        }
    }
}
