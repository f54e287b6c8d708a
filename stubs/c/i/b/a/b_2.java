// Stand-in for the Lottie-to-video encoder (obfuscated c.i.b.a.b_2). Its input Surface f gives the
// caller a Canvas over a frame Bitmap of the encoder's size; each posted frame goes as raw RGBA to
// Debian's ffmpeg (on PATH, started at the first frame), which writes the H.264 mp4 to the file.
package c.i.b.a;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.Log;
import android.view.Surface;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;

public class b_2 {
    public final int bitRate, iFrameInterval, frameRate, width, height;
    public final File output;
    public final Surface f;
    private Bitmap frame;
    private Process ffmpeg;
    private OutputStream frames;

    // Only "video/avc" is asked for: ffmpeg encodes with libx264.
    public b_2(String mimeType, int bitRate, int iFrameInterval, int frameRate, int width, int height, File output) {
        this.bitRate = bitRate;
        this.iFrameInterval = iFrameInterval;
        this.frameRate = frameRate;
        this.width = width;
        this.height = height;
        this.output = output;
        this.f = new Surface() {
            @Override
            public Canvas lockCanvas(Rect dirty) {
                if (frame == null) {
                    frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                }
                return new Canvas(frame);
            }

            @Override
            public void unlockCanvasAndPost(Canvas canvas) {
                post();
            }
        };
    }

    private synchronized void post() {
        ByteBuffer pixels = ByteBuffer.allocate(frame.getByteCount());
        frame.copyPixelsToBuffer(pixels);
        try {
            if (ffmpeg == null) {
                ffmpeg = new ProcessBuilder("ffmpeg", "-y", "-loglevel", "error",
                        "-f", "rawvideo", "-pix_fmt", pixelFormat(), "-s", width + "x" + height, "-r", String.valueOf(frameRate), "-i", "-",
                        "-c:v", "libx264", "-preset", "ultrafast", "-b:v", String.valueOf(bitRate),
                        "-g", String.valueOf(iFrameInterval * frameRate), "-pix_fmt", "yuv420p", output.getAbsolutePath())
                        .redirectOutput(ProcessBuilder.Redirect.INHERIT).redirectError(ProcessBuilder.Redirect.INHERIT).start();
                frames = ffmpeg.getOutputStream();
            }
            frames.write(pixels.array(), 0, pixels.position());
        } catch (IOException e) {
            throw new IllegalStateException("ffmpeg took no frame", e);
        }
    }

    // A bitmap's bytes are RGBA on a phone; on a desktop's Skia (Robolectric) they may be BGRA.
    private static String pixelFormat() {
        Bitmap probe = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        probe.eraseColor(Color.RED);
        ByteBuffer bytes = ByteBuffer.allocate(4);
        probe.copyPixelsToBuffer(bytes);
        return bytes.get(0) == (byte) 0xFF ? "rgba" : "bgra";
    }

    // Drains the encoder; at the end of the stream ffmpeg gets the end of its input and is waited for.
    public synchronized void a(boolean endOfStream) {
        if (!endOfStream || ffmpeg == null) {
            return;
        }
        try {
            frames.close();
            int exitCode = ffmpeg.waitFor();
            if (exitCode != 0) {
                Log.e("b_2", "ffmpeg exited with " + exitCode + " writing " + output);
            }
        } catch (IOException e) {
            Log.e("b_2", "closing ffmpeg's input", e);
        } catch (InterruptedException e) {
            ffmpeg.destroy();
            Thread.currentThread().interrupt();
        }
        ffmpeg = null;
    }

    public void close() {
        a(true);
        frame = null;
    }
}
