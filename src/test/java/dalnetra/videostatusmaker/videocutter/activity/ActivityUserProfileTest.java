/*
 * Drives the user profile screen on the seeded database under Robolectric and checks what each
 * action leaves in the database, in storage and on screen. Every test starts from
 * Samples.freshState with storage pointed at a fresh temporary folder. The teardown clears that
 * folder setting and the name and photo the sign-in returns, so no test inherits them. The open
 * helper saves an account before the activity is built, so two tests begin signed in, while the
 * sign-in test starts signed out and goes through the sign-in screen and its result. The asserted
 * values come from the seed: the signed-in account owns two uploads, and an account with none
 * shows the empty state.
 */
package dalnetra.videostatusmaker.videocutter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.ads.AppConfig;
import c.k.b.b.r0.c_2;
import dalnetra.videostatusmaker.videocutter.R;
import dalnetra.videostatusmaker.videocutter.Samples;
import com.google.firebase.storage.StorageTaskScheduler;

/** The profile on the seed database: sign-in, the user's videos, delete and the empty state. */
@RunWith(RobolectricTestRunner.class)
public class ActivityUserProfileTest {
    @Rule
    public TemporaryFolder storage = new TemporaryFolder();

    @Before
    public void freshDatabase() throws Exception {
        Samples.freshState();
        // Storage work is directed at the temporary folder, which lets the delete test create an
        // upload file there and later check that it is gone.
        System.setProperty("firebase.storage.dir", storage.getRoot().getPath());
    }

    @After
    public void clearSettings() {
        // Every property a test may set is cleared here, since system properties outlive a test
        // and would leak into the next one run in the same JVM.
        System.clearProperty("firebase.storage.dir");
        System.clearProperty("signin.name");
        System.clearProperty("signin.photo");
    }

    /**
     * Returns a profile that is already signed in: the account is saved first so the activity
     * finds it when it starts, and the main looper is then drained so work posted during setup has
     * run before the caller asserts.
     */
    private static ActivityUserProfile open(String email, String name) {
        c_2.save(RuntimeEnvironment.getApplication(), new GoogleSignInAccount(email, name, null));
        ActivityUserProfile activity = Robolectric.buildActivity(ActivityUserProfile.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void signInKeepsTheAccountSavesTheUserAndShowsTheProfile() {
        // These two properties supply the display name and photo path that the sign-in result
        // carries; the assertions below find both written under the user's database node.
        System.setProperty("signin.name", "Asha");
        System.setProperty("signin.photo", "target/sample/photo.jpg");
        // With the banner switch on, the profile is expected to hold exactly one banner view,
        // which is checked after sign-in.
        AppConfig.getInstance().googleBannerEnabled = true;
        ActivityUserProfile activity = Robolectric.buildActivity(ActivityUserProfile.class).setup().get();

        TextView terms = activity.findViewById(R.id.viewUseTermsText);
        // Each link in the terms text is clicked and its started intent resolved through the
        // manifest; a link whose URL starts with "terms:" has to land on Terms_Conditions, and any
        // other link on Privacy.
        for (URLSpan link : ((Spanned) terms.getText()).getSpans(0, terms.length(), URLSpan.class)) {
            link.onClick(terms);
            Intent page = shadowOf(activity).getNextStartedActivity();
            String opened = activity.getPackageManager().resolveActivity(page, 0).activityInfo.name;
            assertTrue(opened, opened.endsWith(link.getURL().startsWith("terms:") ? ".Terms_Conditions" : ".Privacy"));
        }
        activity.findViewById(R.id.viewSingInImage).performClick();
        Intent signIn = shadowOf(activity).getNextStartedActivity();
        // The sign-in hub runs as its own activity on the intent the profile started, and its
        // result code and data are handed back to the profile as the platform would deliver them
        // once the hub finishes.
        SignInHubActivity hub = Robolectric.buildActivity(SignInHubActivity.class, signIn).setup().get();
        shadowOf(activity).receiveResult(signIn, shadowOf(hub).getResultCode(), shadowOf(hub).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("user@example.com", c_2.h(activity).f);
        // The database key holds the address with its dot turned into a comma, because database
        // keys may not contain a dot.
        assertEquals("Asha", Samples.read("users/user@example,com/name"));
        assertEquals("target/sample/photo.jpg", Samples.read("users/user@example,com/profilepic"));
        assertEquals("Asha", ((TextView) activity.findViewById(R.id.textView)).getText().toString());
        // the user's two uploads stay under smallvideos and come from publish
        assertEquals(2, activity.videos.size());
        assertEquals("Birthday", activity.videos.get(0).getName());
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.banneradview)).getChildCount());

        // Signing out has to clear the stored account and bring back the sign-in image.
        activity.findViewById(R.id.text_signout).performClick();
        assertNull(c_2.h(activity));
        assertNotNull(activity.findViewById(R.id.viewSingInImage));
    }

    @Test
    public void deleteAsksAndYesRemovesBothEntriesAndTheFile() throws Exception {
        // The file stands for the upload behind the video that gets deleted, so its removal from
        // storage can be checked at the end.
        File video = new File(storage.getRoot(), "uploads/user@example.com/1700000000000.mp4");
        video.getParentFile().mkdirs();
        assertTrue(video.createNewFile());
        ActivityUserProfile activity = open("user@example.com", "Asha");
        RecyclerView list = activity.findViewById(R.id.recyclerviewlist);
        // Robolectric runs no layout pass on its own, so the list is measured and laid out at
        // 1080x1920 by hand; without this no view holder exists for position 0.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View delete = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delete);

        // The first round answers No: the publish entry must stay and the screen must not close.
        delete.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(Samples.read("publish/-NjEtLV-dIm58Bi6Q3Ar"));
        assertFalse(activity.isFinishing());

        // The second round answers Yes, which has to remove the entry from the user's videos and
        // from publish and delete the stored file.
        delete.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A countdown is queued on the executor the storage work runs on, and the wait of up to 10
        // s ends once the executor reaches it, so the file check below runs after the deletion
        // queued ahead of it.
        CountDownLatch storageDone = new CountDownLatch(1);
        StorageTaskScheduler.c_4.execute(storageDone::countDown);
        assertTrue(storageDone.await(10, TimeUnit.SECONDS));
        assertNull(Samples.read("users/user@example,com/smallvideos/-NjEtLV-dIm58Bi6Q3Ar"));
        assertNull(Samples.read("publish/-NjEtLV-dIm58Bi6Q3Ar"));
        // The other publish entry is untouched, so the delete reaches only the chosen key.
        assertNotNull(Samples.read("publish/-NjEt_8Vp7TAq6ER6m5R"));
        assertFalse(video.exists());
        // the open list follows the change: the other video, once
        assertEquals(1, activity.videos.size());
        assertEquals("Love", activity.videos.get(0).getName());
        // After the delete the profile restarts itself: it starts a new ActivityUserProfile and
        // finishes the current one.
        assertEquals(ActivityUserProfile.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyProfileTextOpensTheTemplateList() {
        // With the banner switch off, the native banner container is expected to hold the ad
        // instead, as exactly one child.
        AppConfig.getInstance().googleBannerEnabled = false;
        ActivityUserProfile activity = open("nopic@example.com", "Ravi");
        // This account owns no videos, so the nodata view shows.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.nodata).getVisibility());
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.native_banner_ad_container)).getChildCount());

        // The create text leads to the template list and closes the profile.
        activity.findViewById(R.id.createtextview).performClick();
        assertEquals(VideoListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
