// Stand-in for ExoMedia's prepared listener (obfuscated c.g.a.a.f.d_2), called by VideoView once
// its video is ready to play.
package c.g.a.a.f;

public interface d_2 {
    void onPrepared();
}
