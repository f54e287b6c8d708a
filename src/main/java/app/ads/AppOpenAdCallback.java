package app.ads;

import dalnetra.videostatusmaker.videocutter.utilities.AppOpenManager;

/**
 * Only keeps the manager passed in. This class adds no callback behaviour of its own.
 */
public class AppOpenAdCallback extends c.k.b.c.a.l_2 {

    public final AppOpenManager appOpenManager;

    public AppOpenAdCallback(final AppOpenManager appOpenManager) {
        super();
        this.appOpenManager = appOpenManager;
    }

}
