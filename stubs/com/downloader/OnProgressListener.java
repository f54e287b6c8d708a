// Stand-in for PRDownloader's OnProgressListener, called on the main thread with the bytes copied
// so far and the total (-1 when the source does not tell it).
package com.downloader;

public interface OnProgressListener {
    void onProgress(Progress progress);
}
