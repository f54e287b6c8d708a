// Stand-in for the downloader's download listener (obfuscated c.h.b_2), called on the main thread:
// a() when the file is complete, b(error) when the download failed.
package c.h;

public interface b_2 {
    void a();

    void b(Exception error);
}
