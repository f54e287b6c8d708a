// Stand-in for mobile-ffmpeg's Config: holds the log callback that FFmpeg hands every line of
// ffmpeg's output to.
package com.arthenica.mobileffmpeg;

public class Config {
    static volatile LogCallback logCallback;

    public static void enableLogCallback(LogCallback callback) {
        logCallback = callback;
    }
}
