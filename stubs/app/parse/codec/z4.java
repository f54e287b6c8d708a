// Stand-in for the ads SDK's native ad: a plain ad whose texts come from its ad unit id; it has
// no icon (c_4), media, price, store or rating.
package app.parse.codec;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public final class z4 extends UnifiedNativeAd {
    private final String adUnitId;
    public Image c_4;

    public z4(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    @Override
    public String getHeadline() {
        return "Ad " + adUnitId;
    }

    @Override
    public String getBody() {
        return "About " + adUnitId;
    }

    @Override
    public String getCallToAction() {
        return "Open " + adUnitId;
    }

    @Override
    public String getAdvertiser() {
        return "By " + adUnitId;
    }

    @Override
    public String getPrice() {
        return null;
    }

    @Override
    public String getStore() {
        return null;
    }

    @Override
    public Double getStarRating() {
        return null;
    }

    @Override
    public Image getIcon() {
        return c_4;
    }

    @Override
    public MediaContent getMediaContent() {
        return null;
    }
}
