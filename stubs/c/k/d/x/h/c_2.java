// Stand-in for Firebase Storage's Util.
package c.k.d.x.h;

import android.net.Uri;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;

public class c_2 {
    /** normalize: the Uri of a gs://, http:// or https:// storage URL, null for an empty one */
    public static Uri b(String url) throws UnsupportedEncodingException {
        return TextUtils.isEmpty(url) ? null : Uri.parse(url);
    }
}
