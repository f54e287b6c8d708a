// Stand-in for the Lottie-to-video encoder's job (obfuscated c.i.b.a.c_2): the encoder a, the frame
// source b and the finish callback c, kept together for the render thread.
package c.i.b.a;

public class c_2 {
    public final b_2 a;
    public final a_2 b;
    public final h.c.a.a_2 c;

    public c_2(b_2 encoder, a_2 frameSource, h.c.a.a_2 onFinished) {
        this.a = encoder;
        this.b = frameSource;
        this.c = onFinished;
    }
}
