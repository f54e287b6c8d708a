// Stand-in for Firebase Storage's StorageReference: the object at a storage URL.
package com.google.firebase.storage;

import android.net.Uri;

public class StorageReference {
    final Uri uri;
    final FirebaseStorage storage;

    public StorageReference(Uri uri, FirebaseStorage storage) {
        this.uri = uri;
        this.storage = storage;
    }
}
