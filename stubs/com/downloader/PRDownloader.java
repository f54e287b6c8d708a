// Stand-in for PRDownloader: copies a URL (http(s) or file:) to dirPath/fileName on a background
// thread and tells its listeners on the main thread.
// Use: PRDownloader.download(url, dirPath, fileName).build().setOnStartOrResumeListener(s)
//      .setOnProgressListener(p).start(d)
package com.downloader;

import java.io.File;

public class PRDownloader {
    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, new File(dirPath, fileName));
    }

    public static class DownloadRequestBuilder {
        private final String url;
        private final File file;

        DownloadRequestBuilder(String url, File file) {
            this.url = url;
            this.file = file;
        }

        public DownloadRequest build() {
            return new DownloadRequest(url, file);
        }
    }
}
