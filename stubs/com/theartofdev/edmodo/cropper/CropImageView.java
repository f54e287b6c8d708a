// Stand-in for Android Image Cropper's CropImageView: only its crop result type, which the callers
// read (the crop itself is done by the stand-in CropImageActivity, which shows no view).
package com.theartofdev.edmodo.cropper;

import android.net.Uri;

public class CropImageView {

    /** A crop's outcome: the written file, or the error that stopped it. */
    public static class b_2 {
        public final Uri d;
        public final Exception e;

        public b_2(Uri uri, Exception error) {
            d = uri;
            e = error;
        }
    }
}
