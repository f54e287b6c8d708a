package helper.ads.manager;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import java.io.File;

import app.ads.ImagePreviewDialog;
import app.ads.LoadingDialog;
import dalnetra.videostatusmaker.videocutter.R;
import dalnetra.videostatusmaker.videocutter.utilities.AppController;

/**
 * The app's folders and files, the loading dialog, the blurred photo cover and the network check.
 * A template zip holds one folder named after the template; it is unpacked into the temp folder
 * under the app's files.
 */
public class AdManager {
    public static ProgressDialog loadingDialog;
    public static ProgressDialog coverDialog;

    /**
     * The public folder that holds the finished videos and the cut song.
     */
    public static String getAppDirectory() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/Wine";
    }

    public static void prepareAudioDir() {
        new File(getAppDirectory()).mkdirs();
    }

    /**
     * The private files folder, with a trailing separator.
     */
    public static String getWorkDir(Context context) {
        return context.getFilesDir().getAbsolutePath() + "/";
    }

    public static String getWatermarkPath(Context context) {
        return getWorkDir(context) + context.getString(R.string.watermark);
    }

    /**
     * Where the template zips are downloaded.
     */
    public static String getDownloadFolder(Context context) {
        return context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
    }

    /**
     * The unpacked template: its animation JSON, images/, video, song and optional overlay.
     */
    public static String getTemplatePath(Context context, String name) {
        return context.getFilesDir().getAbsolutePath() + context.getString(R.string.temp) + "/" + name;
    }

    public static String getJsonPath(Context context, String name) {
        return getTemplatePath(context, name) + "/data.json";
    }

    /**
     * The template's VP9 video, with alpha; for a name with "@" its frames hold colour in the left
     * half and alpha in the right half instead.
     */
    public static String getVideoPath(Context context, String name) {
        return getTemplatePath(context, name) + "/video.webm";
    }

    /**
     * The animation rendered with the user's photos, before it is merged with the video.
     */
    public static String getOutputPath(Context context, String name) {
        return getTemplatePath(context, name) + "/render.mp4";
    }

    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) AppController.instance.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void showProgress(Activity activity) {
        hideProgress();
        loadingDialog = new LoadingDialog(activity, 0);
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    public static void hideProgress() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }

    /**
     * Covers the screen with the blurred template photo until clearCache takes it away.
     */
    public static void showBanner(Activity activity, String photo) {
        clearCache();
        coverDialog = new ImagePreviewDialog(activity, 0, activity, photo);
        coverDialog.setCancelable(false);
        coverDialog.show();
    }

    public static void clearCache() {
        if (coverDialog != null && coverDialog.isShowing()) {
            coverDialog.dismiss();
        }
        coverDialog = null;
    }
}
