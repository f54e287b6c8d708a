// Stand-in for Firebase Storage's StorageReference: the object at a storage URL.
package c.k.d.x;

import android.net.Uri;

public class e_2 {
    final Uri uri;
    final b_2 storage;

    public e_2(Uri uri, b_2 storage) {
        this.uri = uri;
        this.storage = storage;
    }
}
