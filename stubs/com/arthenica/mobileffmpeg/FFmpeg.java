// Stand-in for mobile-ffmpeg's FFmpeg: runs Debian's ffmpeg (on PATH) with
// the same arguments, hands each line it prints (stdout and stderr) to the log callback set in
// Config and returns ffmpeg's exit code.
package com.arthenica.mobileffmpeg;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FFmpeg {

    // One command line, split on spaces.
    public static int execute(String command) {
        return execute(command.trim().split(" +"));
    }

    public static int execute(String[] arguments) {
        List<String> command = new ArrayList<>();
        command.add("ffmpeg");
        command.addAll(Arrays.asList(arguments));
        Process process;
        try {
            process = new ProcessBuilder(command).redirectErrorStream(true)
                    .redirectInput(ProcessBuilder.Redirect.from(new File("/dev/null"))).start();
        } catch (IOException e) {
            e.printStackTrace();
            return 1;
        }
        // ffmpeg ends its progress lines with '\r', the others with '\n': both end a line.
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        try (InputStream in = new BufferedInputStream(process.getInputStream())) {
            for (int c; (c = in.read()) != -1; ) {
                if (c == '\n' || c == '\r') {
                    log(line);
                } else {
                    line.write(c);
                }
            }
            log(line);
            return process.waitFor();
        } catch (IOException e) {
            e.printStackTrace();
            return 1;
        } catch (InterruptedException e) {
            process.destroy();
            Thread.currentThread().interrupt();
            return 255;
        }
    }

    private static void log(ByteArrayOutputStream line) {
        if (line.size() == 0) {
            return;
        }
        String text = new String(line.toByteArray(), StandardCharsets.UTF_8);
        line.reset();
        LogCallback callback = Config.logCallback;
        if (callback != null) {
            // A callback that throws must not stop the reading, or ffmpeg would block on a full pipe.
            try {
                callback.apply(new LogMessage(text));
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }
}
