package app.ui.listeners;

import dalnetra.videostatusmaker.videocutter.activity.VideoCreateFinalctivity;

/**
 * Shows the loaded composition and stores its length in frames as text in durationFrames.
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
        // FinalVideoEncodeTask parses durationFrames as a float for its percent progress, so it must
        // stay numeric.
        this.activity.durationFrames = String.valueOf(composition.getDurationFrames());
    }
}
