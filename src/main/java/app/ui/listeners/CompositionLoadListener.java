package app.ui.listeners;

import dalnetra.videostatusmaker.videocutter.activity.VideoCreateFinalctivity;

/**
 * Shows the loaded composition and stores c() as text in tempName.
 */
public class CompositionLoadListener implements com.airbnb.lottie.LottieListener
{
    public final VideoCreateFinalctivity activity;
    
    public CompositionLoadListener(final VideoCreateFinalctivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onResult(final Object result) {
        final com.airbnb.lottie.LottieComposition composition = (com.airbnb.lottie.LottieComposition) result;
        this.activity.animationView.setComposition(composition);
        // FinalVideoEncodeTask parses tempName as a float for its percent progress, so it must
        // stay numeric.
        this.activity.tempName = String.valueOf(composition.getDurationFrames());
    }
}
