// Stand-in for mobile-ffmpeg's Config: holds the log callback that c.c.a.a_2 hands every line of
// ffmpeg's output to.
package com.arthenica.mobileffmpeg;

public class Config {
    public static volatile c.c.a.d_2 a;
}
