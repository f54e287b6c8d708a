/*
 * Plain holder for a list row. The one-argument constructor makes an ad row that holds only its
 * viewType, and the full constructor makes a video row.
 */
package dalnetra.videostatusmaker.videocutter.model;

/**
 * One row of a video list. viewType 0 is a video; 1 and 2 are ad rows that carry nothing else.
 */
public class Video {
    public int viewType;
    public String name;
    public String image;
    public String video;
    public String template;
    public String dp;
    /**
     * Category templates built in Activity_google always have this set to false and ref set to
     * empty.
     */
    public boolean delete;
    public String ref;
    public String mp3name;

    /**
     * All other fields stay null, and delete stays false, so readers must check viewType before
     * using them.
     */
    public Video(int viewType) {
        this.viewType = viewType;
    }

    /**
     * Arguments follow field order; Activity_google passes 0, four strings, "" for dp, false, ""
     * for ref, then mp3name.
     */
    public Video(int viewType, String name, String image, String video, String template, String dp, boolean delete, String ref, String mp3name) {
        this.viewType = viewType;
        this.name = name;
        this.image = image;
        this.video = video;
        this.template = template;
        this.dp = dp;
        this.delete = delete;
        this.ref = ref;
        this.mp3name = mp3name;
    }

    public int getViewType() {
        return viewType;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getVideo() {
        return video;
    }

    public String getTemplate() {
        return template;
    }

    public String getDp() {
        return dp;
    }

    public boolean isDelete() {
        return delete;
    }

    public String getRef() {
        return ref;
    }

    public String getMp3name() {
        return mp3name;
    }
}
