package dalnetra.videostatusmaker.videocutter.model;

/**
 * A signed-in user's entry under the users node; the field names are its keys.
 */
public class UserDetails {
    public String name;
    public String profilepic;

    public UserDetails(String name, String profilepic) {
        this.name = name;
        this.profilepic = profilepic;
    }
}
