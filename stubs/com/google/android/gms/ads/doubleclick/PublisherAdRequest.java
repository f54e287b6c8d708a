// Stand-in for the Google Mobile Ads PublisherAdRequest and its Builder; a.d
// holds the test device ids.
package com.google.android.gms.ads.doubleclick;

import app.parse.codec.dn2;
import com.google.android.gms.ads.AdRequest;

public final class PublisherAdRequest extends AdRequest {
    PublisherAdRequest(dn2 a) {
        super(a);
    }

    public static final class Builder extends AdRequest.Builder {
        @Override
        public PublisherAdRequest build() {
            return new PublisherAdRequest(a);
        }
    }
}
