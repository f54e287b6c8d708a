// Stand-in for the ads SDK's registry of shared helpers; util turns a Bundle into JSON.
package app.parse.shared;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public final class ServiceRegistry {
    public static final ServiceRegistry instance = new ServiceRegistry();
    public final Util util = new Util();

    public static final class Util {
        public JSONObject bundleToJson(Bundle bundle) throws JSONException {
            Map<String, Object> values = new HashMap<>();
            for (String key : bundle.keySet()) {
                values.put(key, JSONObject.wrap(bundle.get(key)));
            }
            return new JSONObject(values);
        }
    }
}
