// Stand-in for Android Image Cropper's CropImageView: only its crop result type, which the callers
// read (the crop itself is done by the stand-in CropImageActivity, which shows no view).
package com.theartofdev.edmodo.cropper;

import android.net.Uri;

public class CropImageView {

    /** A crop's outcome: the written file, or the error that stopped it. */
    public static class CropResult {
        private final Uri uri;
        private final Exception error;

        public CropResult(Uri uri, Exception error) {
            this.uri = uri;
            this.error = error;
        }

        public Uri getUri() {
            return uri;
        }

        public Exception getError() {
            return error;
        }
    }
}
