package app.video.editor.player;

/**
 * Settings of an ExoPlayer view: a data source that, when set, is played in place of the video the
 * view is given.
 */
public class PlaybackConfig {
    public boolean hasDataSource;
    public String dataSource;
}
