// Stand-in for Firebase Storage (FirebaseStorage): each stored object is a file under the folder that
// the system property firebase.storage.dir names (default target/storage), at its URL's path.
package c.k.d.x;

import android.net.Uri;

import com.google.firebase.FirebaseApp;

import java.io.File;

public class b_2 {
    // the bucket: the authority of the URL this instance was made for, or null
    public final String c_4;
    final File root = new File(System.getProperty("firebase.storage.dir", "target/storage"));

    private b_2(String bucket) {
        c_4 = bucket;
    }

    /** getInstance for a bucket URL, null for the app's default bucket */
    public static b_2 a(FirebaseApp app, Uri bucketUrl) {
        return new b_2(bucketUrl == null ? null : bucketUrl.getAuthority());
    }
}
