// Stand-in for mobile-ffmpeg's log callback (obfuscated c.c.a.d_2): told each line ffmpeg prints.
package c.c.a;

public interface d_2 {
    void a(e_2 message);
}
