package dalnetra.videostatusmaker.videocutter.model;

import java.util.HashMap;
import java.util.Map;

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

    /** The entry's keys and values, for updateChildren, which leaves the user's other keys (smallvideos) in place. */
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("name", name);
        map.put("profilepic", profilepic);
        return map;
    }
}
