package app.ui.listeners;

import dalnetra.videostatusmaker.videocutter.activity.VideoCreateFinalctivity;

/**
 * Shows the loaded composition and stores c() as text in tempName.
 */
public class CompositionLoadListener implements c.a.a.o
{
    public final VideoCreateFinalctivity activity;
    
    public CompositionLoadListener(final VideoCreateFinalctivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void a(final Object result) {
        final c.a.a.f_2 composition = (c.a.a.f_2) result;
        this.activity.animationView.setComposition(composition);
        // FinalVideoEncodeTask parses tempName as a float for its percent progress, so it must
        // stay numeric.
        this.activity.tempName = String.valueOf(composition.c());
    }
}
