/*
 * Holds the GiftVideoView that GiftRenderer reaches by casting its FrameHost to this type.
 */
package app.player.gift;

import dalnetra.videostatusmaker.videocutter.newplayer.GiftVideoView;

public class RendererHost implements GiftRenderer.FrameHost {
    public final GiftVideoView view;

    public RendererHost(GiftVideoView view) {
        this.view = view;
    }
}
