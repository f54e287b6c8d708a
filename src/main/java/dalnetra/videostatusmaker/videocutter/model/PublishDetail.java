package dalnetra.videostatusmaker.videocutter.model;

/**
 * One entry of the publish node. The field names are the entry's keys, as the feed and the
 * profile read them.
 */
public class PublishDetail {
    public String name;
    public String zipurl;
    public String email;
    public String videourl;
    public String mp3name;
    public String thumburl;

    public PublishDetail(String name, String zipurl, String email, String videourl, String mp3name, String thumburl) {
        this.name = name;
        this.zipurl = zipurl;
        this.email = email;
        this.videourl = videourl;
        this.mp3name = mp3name;
        this.thumburl = thumburl;
    }
}
