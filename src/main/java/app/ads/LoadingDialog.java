/*
 * Full-screen progress dialog with a custom progress layout. onCreate sets the content view before
 * stretching the window to match the parent in both directions.
 */
package app.ads;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

import dalnetra.videostatusmaker.videocutter.R;

public final class LoadingDialog extends ProgressDialog {

  public LoadingDialog(final Context context, final int theme) {
    super(context, theme);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.layout_progress_dialog);
    getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
  }
}
