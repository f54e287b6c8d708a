/*
 * Robolectric tests for the two permission dialogs of this package. The first builds a
 * RationaleDialogFragment from a Bundle and checks that its negative button reports the permission
 * as denied to the hosting activity. It then checks that its positive button requests the
 * permission, from the activity or, when shown through a fragment's child manager, from that
 * fragment. The second checks that AppSettingsDialog's positive button opens the app's system
 * settings page for a result and that its negative button only calls the supplied cancel listener.
 */
package app.dialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PermissionDialogsTest {

    /**
     * Callback target for the dialogs: denied keeps the list only for request code 7, so a report
     * under any other code reads as null.
     */
    public static class Host extends AppCompatActivity implements PermissionCallbacks {
        List<String> denied;

        public void onPermissionsDenied(int requestCode, List<String> perms) { denied = requestCode == 7 ? perms : null; }

        public void onPermissionsGranted(int requestCode, List<String> perms) { }
    }

    /**
     * executePendingTransactions makes show take effect at once, so the dialog exists by the time
     * it is returned.
     */
    private static AlertDialog showRationale(android.app.FragmentManager manager) {
        Bundle args = new Bundle();
        args.putInt("positiveButton", android.R.string.ok);
        args.putInt("negativeButton", android.R.string.cancel);
        args.putString("rationaleMsg", "Photos come from the camera.");
        args.putStringArray("permissions", new String[]{Manifest.permission.CAMERA});
        args.putInt("requestCode", 7);
        RationaleDialogFragment fragment = new RationaleDialogFragment();
        fragment.setArguments(args);
        fragment.show(manager, "rationale");
        manager.executePendingTransactions();
        return (AlertDialog) fragment.getDialog();
    }

    @Test
    public void rationaleAsksOnPositiveAndReportsDeniedOtherwise() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        AlertDialog dialog = showRationale(host.getFragmentManager());
        assertEquals("Photos come from the camera.", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Button clicks deliver their callbacks through the main looper, so it is drained before
        // asserting.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList(Manifest.permission.CAMERA), host.denied);

        showRationale(host.getFragmentManager()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // ShadowActivity records the activity's own permission request with its code and names.
        ShadowActivity.PermissionsRequest request = shadowOf(host).getLastRequestedPermission();
        assertEquals(7, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, request.requestedPermissions);

        // shown from a fragment, the fragment asks
        android.app.Fragment parent = new android.app.Fragment();
        host.getFragmentManager().beginTransaction().add(parent, "parent").commitNow();
        showRationale(parent.getChildFragmentManager()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A request made by the nested fragment shows up as an activity started for result whose
        // intent carries the permission names.
        Intent asked = shadowOf(host).getNextStartedActivityForResult().intent;
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, asked.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES));
    }

    @Test
    public void settingsDialogOpensTheAppPageOrHandsCancelToTheCaller() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        int[] cancelled = {0};
        // The lambda counts negative-button calls; 16061 is the request code the settings screen
        // must be started with.
        AppSettingsDialog settings = new AppSettingsDialog(host, host, "Allow it.", "Needed", "Settings", "Cancel", (d, which) -> cancelled[0]++, 16061);
        settings.showDialog();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivityForResult removes the entry it returns, so the final assertNull
        // only sees starts after this point.
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.intent.getAction());
        assertEquals("package:" + host.getPackageName(), started.intent.getDataString());
        assertEquals(16061, started.requestCode);
        assertEquals(0, cancelled[0]);

        settings.showDialog();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, cancelled[0]);
        assertNull(shadowOf(host).getNextStartedActivityForResult());
    }
}
