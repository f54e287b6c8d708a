package app.ads;

/**
 * Clears the shared shown flag first, then requests a new Google native ad.
 */
public class ResetAdFlagTask implements Runnable {
    @Override
    public void run() {
        AdFlagHolder.getInstance().shownFlag = false;
        AdHelper.loadGoogleNative();
    }

    public ResetAdFlagTask(AdHelper.RewardedAdCallback callback) {
    }
}
