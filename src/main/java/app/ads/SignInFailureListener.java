package app.ads;

import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * A failed sign-in of the launch: it is logged and told to the user; the launch stops there.
 */
public class SignInFailureListener implements OnFailureListener {
    public final LaunchController controller;

    public SignInFailureListener(LaunchController controller) {
        this.controller = controller;
    }

    @Override
    public void onFailure(Exception e) {
        Log.e("LaunchController", "sign-in failed", e);
        Toast.makeText(controller.activity, "Sign-in failed: " + e.getMessage(), Toast.LENGTH_LONG).show();
    }
}
