// Stand-in for PRDownloader's DownloadRequest: the copy that PRDownloader.download(..).build() sets
// up; start(listener) runs it.
package com.downloader;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class DownloadRequest {
    private final String url;
    private final File file;
    private OnStartOrResumeListener startListener;
    private OnProgressListener progressListener;
    private final Handler main = new Handler(Looper.getMainLooper());

    DownloadRequest(String url, File file) {
        this.url = url;
        this.file = file;
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        startListener = listener;
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        progressListener = listener;
        return this;
    }

    /**
     * Returns nothing here, while PRDownloader's start returns the download id used to pause,
     * resume or cancel; this stub has no such controls.
     */
    public void start(final OnDownloadListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (startListener != null) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            startListener.onStartOrResume();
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
                                        progressListener.onProgress(new Progress(current, total));
                                    }
                                });
                            }
                        }
                    }
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onDownloadComplete();
                        }
                    });
                } catch (final Exception e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            // Every failure, an HTTP error status included, arrives only as a
                            // connection exception here; PRDownloader's Error also tells server
                            // errors apart.
                            listener.onError(new Error(e));
                        }
                    });
                }
            }
        }).start();
    }
}
