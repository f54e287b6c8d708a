package app.ui.listeners;

import java.io.File;
import java.io.FilenameFilter;

import dalnetra.videostatusmaker.videocutter.activity.MyCreationActivity;

// filter for mp4 video files
public class Mp4FileFilter
		implements FilenameFilter {
	
	public Mp4FileFilter(
			MyCreationActivity activity) {
	}
	
	/**
	 * Match is case-sensitive: "clip.mp4" passes, "CLIP.MP4" is rejected. The activity argument is
	 * ignored.
	 */
	@Override
	public boolean accept(
			File file,
			String path
	) {
		// return true for file
		// with mp4 video extension
		return path.endsWith(".mp4");
	}
}
