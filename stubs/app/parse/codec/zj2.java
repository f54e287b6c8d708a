// Stand-in for the ads SDK's ad size parcel; D() is the app-open size.
package app.parse.codec;

public final class zj2 {
    public static zj2 D() {
        return new zj2();
    }
}
