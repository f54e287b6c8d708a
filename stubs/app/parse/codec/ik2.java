// Stand-in for the ads SDK's app-open orientation parcel.
package app.parse.codec;

public final class ik2 {
    public ik2(int orientation) {
    }
}
