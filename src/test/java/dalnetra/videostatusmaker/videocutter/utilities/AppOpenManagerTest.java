package dalnetra.videostatusmaker.videocutter.utilities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

import dalnetra.videostatusmaker.videocutter.Samples;
import dalnetra.videostatusmaker.videocutter.activity.Privacy;

/**
 * Coming to the foreground, through AppController's own AppOpenManager: the first time an app-open
 * ad is loaded, the next time it is shown, and once dismissed the next one is loaded.
 */
@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {

    @Test
    public void foregroundLoadsTheAdThenShowsItAndLoadsTheNext() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Samples.createProviders();
        AppOpenManager manager = null;
        for (Object callbacks : ReflectionHelpers.<List<?>>getField(app, "mActivityLifecycleCallbacks")) {
            if (callbacks instanceof AppOpenManager) manager = (AppOpenManager) callbacks;
        }
        ActivityController<Privacy> screen = Robolectric.buildActivity(Privacy.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Object first = manager.appOpenAd;
        assertNotNull(first);

        // to the background (the process hears it 700 ms later) and back
        screen.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AppOpenManager.isAdShowing);
        assertNotNull(manager.appOpenAd);
        assertNotSame(first, manager.appOpenAd);
        // back to the background, so the process's lifecycle doesn't stay started for the next tests
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
