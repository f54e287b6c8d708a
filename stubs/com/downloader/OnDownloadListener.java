// Stand-in for PRDownloader's OnDownloadListener, called on the main thread:
// onDownloadComplete() when the file is complete, onError(error) when the download failed.
package com.downloader;

public interface OnDownloadListener {
    void onDownloadComplete();

    void onError(Error error);
}
