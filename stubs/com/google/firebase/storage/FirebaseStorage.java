// Stand-in for Firebase Storage (FirebaseStorage): each stored object is a file under the folder that
// the system property firebase.storage.dir names (default target/storage), at its URL's path.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.firebase.FirebaseApp;

import java.io.File;

public class FirebaseStorage {
    // the bucket: the authority of the URL this instance was made for, or null
    public final String c_4;
    final File root = new File(System.getProperty("firebase.storage.dir", "target/storage"));

    private FirebaseStorage(String bucket) {
        c_4 = bucket;
    }

    /** getInstance for a bucket URL, null for the app's default bucket */
    public static FirebaseStorage a(FirebaseApp app, Uri bucketUrl) {
        return new FirebaseStorage(bucketUrl == null ? null : bucketUrl.getAuthority());
    }
}
