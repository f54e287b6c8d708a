// Stand-in for the downloader's progress listener (obfuscated c.h.c_2), called on the main thread
// with the bytes copied so far and the total (-1 when the source does not tell it).
package c.h;

public interface c_2 {
    void a(long currentBytes, long totalBytes);
}
