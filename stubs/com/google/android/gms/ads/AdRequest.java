// Stand-in for the Google Mobile Ads AdRequest and its Builder.
package com.google.android.gms.ads;

import app.parse.codec.dn2;

public class AdRequest {
    public final dn2 a;

    protected AdRequest(dn2 a) {
        this.a = a;
    }

    public static class Builder {
        public final dn2 a = new dn2();

        public AdRequest build() {
            return new AdRequest(a);
        }
    }
}
