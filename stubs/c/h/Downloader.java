// Stand-in for the downloader behind c.h: copies a URL (http(s) or file:) to dirPath/fileName on a
// background thread and tells its c.h listeners on the main thread.
// Use: Downloader.download(url, dirPath, fileName).setOnStartOrResumeListener(d).setOnProgressListener(c).start(b)
package c.h;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class Downloader {
    private final String url;
    private final File file;
    private d_2 startListener;
    private c_2 progressListener;
    private final Handler main = new Handler(Looper.getMainLooper());

    private Downloader(String url, File file) {
        this.url = url;
        this.file = file;
    }

    public static Downloader download(String url, String dirPath, String fileName) {
        return new Downloader(url, new File(dirPath, fileName));
    }

    public Downloader setOnStartOrResumeListener(d_2 listener) {
        startListener = listener;
        return this;
    }

    public Downloader setOnProgressListener(c_2 listener) {
        progressListener = listener;
        return this;
    }

    public void start(final b_2 listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (startListener != null) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            startListener.a();
                        }
                    });
                }
                try {
                    URLConnection connection = new URL(url).openConnection();
                    final long total = connection.getContentLengthLong();
                    file.getParentFile().mkdirs();
                    long copied = 0;
                    try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[64 * 1024];
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                            copied += n;
                            if (progressListener != null) {
                                final long current = copied;
                                main.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        progressListener.a(current, total);
                                    }
                                });
                            }
                        }
                    }
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.a();
                        }
                    });
                } catch (final Exception e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.b(e);
                        }
                    });
                }
            }
        }).start();
    }
}
