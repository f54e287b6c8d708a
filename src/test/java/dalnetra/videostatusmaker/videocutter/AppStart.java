/*
 * Runs the app once from start to finish under Robolectric with native graphics. It starts the
 * SFTP server of SftpStandIn, builds every sample file the seed refers to and creates the
 * manifest's providers. It then builds LauncherActivity and advances the main looper until the
 * splash starts another activity. That activity is built from the captured intent and given more
 * looper time, and its visible texts are printed before its decor view is drawn into a PNG.
 */
package dalnetra.videostatusmaker.videocutter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import dalnetra.videostatusmaker.videocutter.activity.LauncherActivity;
import devserver.SftpStandIn;

/**
 * The start command (not a test: its name does not end in Test). Launches the app from
 * LauncherActivity with the seed data of stubs/, follows it to the dashboard, prints the screen and
 * writes it to target/dashboard.png (under -Dbuild.dir when given).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // the upload server the app connects to (port 22), and the seed's media: its photo, its preview
        // video and one template zip for each template name
        System.out.println("SFTP stand-in on 127.0.0.1:" + SftpStandIn.start(Integer.getInteger("sftp.port", 22)));
        Samples.photo();
        Samples.video();
        // Every sample/NAME.zip in the seed, such as sample/party.zip, yields NAME; a zip that
        // already exists, or a name seen twice, is not built again.
        Matcher zips = Pattern.compile("sample/([^/\"]+)\\.zip").matcher(new String(Files.readAllBytes(
                new File(System.getProperty("firebase.database.seed", "stubs/seed/database.json")).toPath())));
        while (zips.find()) {
            Samples.templateZip(zips.group(1));
        }
        // Done before the launcher is built, as a phone creates them before any activity.
        Samples.createProviders();
        Activity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        print(activity);
        Intent next = null;
        // Up to 40 steps of 500 ms, so 20 s of looper time; getNextStartedActivity takes the
        // intent off the shadow's list.
        for (int i = 0; i < 40 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            next = shadowOf(activity).getNextStartedActivity();
        }
        if (next == null) {
            throw new AssertionError("the launch never left the splash");
        }
        // The class comes from the intent's component and the intent itself is passed, so its
        // extras reach the next screen.
        activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        print(activity);

        View decor = activity.getWindow().getDecorView();
        // Measured and laid out at exactly the bitmap's 1080x1920, so the drawing fills it.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File(System.getProperty("build.dir", "target"), "dashboard.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to " + png.getAbsolutePath());
        SftpStandIn.stop();
    }

    private static void print(Activity activity) {
        System.out.println("Now on " + activity.getClass().getSimpleName() + ":");
        texts(activity.getWindow().getDecorView(), "  ");
    }

    private static void texts(View view, String indent) {
        // An invisible or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Any TextView subclass with non-empty text, such as a Button, is printed; every line gets
        // the same indent.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
