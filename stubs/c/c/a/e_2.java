// Stand-in for mobile-ffmpeg's log message (obfuscated c.c.a.e_2): c_4 is the line's text.
package c.c.a;

public class e_2 {
    public final String c_4;

    public e_2(String text) {
        this.c_4 = text;
    }
}
