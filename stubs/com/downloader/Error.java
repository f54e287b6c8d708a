// Stand-in for PRDownloader's Error: the exception that ended the download.
package com.downloader;

public class Error {
    private final Exception connectionException;

    public Error(Exception connectionException) {
        this.connectionException = connectionException;
    }

    public Exception getConnectionException() {
        return connectionException;
    }
}
