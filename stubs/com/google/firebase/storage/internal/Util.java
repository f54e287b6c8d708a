// Stand-in for Firebase Storage's Util.
package com.google.firebase.storage.internal;

import android.net.Uri;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;

public class Util {
    /** normalize: the Uri of a gs://, http:// or https:// storage URL, null for an empty one */
    public static Uri b(String url) throws UnsupportedEncodingException {
        return TextUtils.isEmpty(url) ? null : Uri.parse(url);
    }
}
