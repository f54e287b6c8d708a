// Stand-in for the Lottie-to-video encoder's frame source (obfuscated c.i.b.a.a_2): the drawable
// c whose frames b (from 0) up to a are rendered.
package c.i.b.a;

import com.airbnb.lottie.LottieDrawable;

public class a_2 {
    public final int a;
    public int b;
    public final LottieDrawable c;

    public a_2(int lastFrame, LottieDrawable drawable) {
        this.a = lastFrame;
        this.c = drawable;
    }
}
