// Stand-in for the downloader's start listener (obfuscated c.h.d_2), called on the main thread
// when the download starts.
package c.h;

public interface d_2 {
    void a();
}
