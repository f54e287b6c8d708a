package dalnetra.videostatusmaker.videocutter.utilities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import dalnetra.videostatusmaker.videocutter.activity.Privacy;

/** Coming to the foreground: the first time an app-open ad is loaded, the next time it is shown. */
@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {

    @Test
    public void foregroundLoadsTheAdThenShowsIt() {
        AppOpenManager manager = new AppOpenManager((AppController) RuntimeEnvironment.getApplication());
        ActivityController<Privacy> screen = Robolectric.buildActivity(Privacy.class).setup();
        ShadowLog.clear();
        // The screen's lifecycle stands for the process's: it is started, so this is a foreground.
        screen.get().getLifecycle().addObserver(manager);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(manager.appOpenAd);

        screen.pause().stop().restart().start().resume();
        List<String> said = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppOpenManager")) {
            said.add(item.msg);
        }
        assertEquals(List.of("Can not show ad.", "onStart", "Will show ad.", "onStart"), said);
    }
}
