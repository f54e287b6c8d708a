/*
 * Serves as the app's home screen: it wires a navigation drawer and a set of menu and card views
 * to one click handler, and it opens other screens with or without an interstitial ad depending on
 * AppConfig flags. On creation it makes working folders, requests camera, storage and account
 * permissions, and copies two assets into app storage. Cropping is a round trip: onClick starts a
 * video pick with request code 34, then onActivityResult copies the picked file into the work
 * folder and passes input and output paths to VideoCropActivity. onStart fills a native ad slot
 * after a two-second delay, with either a Google unified native ad or a Facebook native ad.
 */
package dalnetra.videostatusmaker.videocutter.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.drawerlayout.widget.DrawerLayout;

import helper.ads.manager.AdManager;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.material.navigation.NavigationView;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import app.ads.AdHelper;
import app.ads.NativeAdManager;
import app.ads.RewardedAdManager;
import app.ads.AppConfig;

import dalnetra.videostatusmaker.videocutter.R;
import dalnetra.videostatusmaker.videocutter.videcrop.VideoCropActivity;

/**
 * Acts as its own click listener, so every view registered in onCreate is handled by the single
 * switch in onClick.
 */
public class DashBoardActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Chosen in onCreate from one of two layout ids by facebookBannerEnabled; onStart clears it
     * and refills it with the Facebook ad view.
     */
    public NativeAdLayout nativeAdLayout;
    /**
     * Set to this in onCreate, before Dexter and the click cases use it, and null until then.
     */
    public Activity activity;
    /**
     * Child index at which the ad options view is inserted into its container, which places it
     * first.
     */
    public static final int initialValue = 0;
    /**
     * Stored in onCreate and read by onBackPressed to decide whether back only closes the drawer.
     */
    public DrawerLayout drawerLayout;
    public Toolbar toolbar;

    /**
     * Copies sourceFile to destFile in 1024-byte chunks, and try-with-resources closes both
     * streams even when a read or write fails. For example, a 2500-byte file is written as 1024,
     * 1024 and 452 bytes. destFile is created or overwritten, and any IOException goes to the
     * caller.
     */
    public static void copyFile(File sourceFile, File destFile) throws IOException {

        try (InputStream in = new FileInputStream(sourceFile);
        OutputStream out = new FileOutputStream(destFile)) {
            byte[] buf = new byte[1024];
            int len;
            // With a non-empty buffer, read returns at least one byte or -1 at end of stream, so
            // the loop stops only at the end of the file.
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Acts only on request code 34, which the crop case of onClick uses, combined with result
        // code -1; any other pair does nothing beyond the super call.
        if (resultCode == -1 && requestCode == 34) {
            // The _data column holds the file-system path of the picked media row, and the copy
            // below needs that path as a File.
            String[] projection = {"_data"};
            Cursor managedQuery = managedQuery(intent.getData(), projection, null, null, null);
            String path = null;
            if (managedQuery != null) {
                int columnIndexOrThrow = managedQuery.getColumnIndexOrThrow(projection[0]);
                // Reads only the first row, because a pick result URI names one video.
                managedQuery.moveToFirst();
                path = managedQuery.getString(columnIndexOrThrow);
            }
            String selectedPath = path;
            // Without a file path for the pick there is nothing to copy, and the pick is dropped.
            if (selectedPath == null) {
                return;
            }
            File sourceFile = new File(selectedPath);
            // Each crop reuses the same fixed file name in the work folder, so a new pick
            // overwrites the previous temporary copy.
            File tempFile = new File(AdManager.getWorkDir(activity) + "/" + "ok" + ".mp4");
            try {
                copyFile(sourceFile, tempFile);
                // The folder is created before the crop screen starts so it can write its result
                // there; mkdirs also creates any missing parent folders.
                File outputDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Wine/Watermark_Removed");
                if (!outputDir.exists()) {
                    outputDir.mkdirs();
                }
                String inputPath = tempFile.getAbsolutePath();
                // The clock reading keeps output names distinct: a reading of 1234 gives
                // logo_1234.mp4 in the folder created above.
                String outputPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Wine/Watermark_Removed/" + "logo_" + System.currentTimeMillis() + ".mp4";
                Intent cropIntent = new Intent(this, VideoCropActivity.class);
                cropIntent.putExtra("VIDEO_CROP_INPUT_PATH", inputPath);
                cropIntent.putExtra("VIDEO_CROP_OUTPUT_PATH", outputPath);
                // Request code 22 is not one that onActivityResult acts on, so nothing here runs
                // when the crop screen returns.
                startActivityForResult(cropIntent, 22);
            } catch (IOException e) {
                // If the copy fails, the stack trace is printed and the crop screen is not opened.
                e.printStackTrace();
            }
        }
    }

    @Override // android.app.Activity
    public void onBackPressed() {
        // While the drawer is open, back only closes it; otherwise the press goes to the
        // dispatcher for default handling.
        if (this.drawerLayout.isDrawerOpen(8388611)) {
            this.drawerLayout.closeDrawers();
        } else { getOnBackPressedDispatcher().onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        // Each id here is registered in onCreate. Cases gated on googleInterEnabled open their
        // screen with an ad when the flag is set. Cases gated on googleBannerEnabled open their
        // screen without an ad when that flag is set, and with one when it is clear.
        switch (view.getId()) {
            case R.id.viewCreateLayout:

                if (AppConfig.getInstance().googleInterEnabled) {
                    AdHelper.startWithAd(activity, new Intent(activity, VideoListActivity.class));

                } else {
                    AdHelper.startWithoutAd(activity, new Intent(activity, VideoListActivity.class));
                }

                break;

            case R.id.viewCreationLayout:

                if (AppConfig.getInstance().googleBannerEnabled) {
                    AdHelper.startWithoutAd(activity, new Intent(activity, MyCreationActivity.class));
                } else {
                    AdHelper.startWithAd(activity, new Intent(activity, MyCreationActivity.class));
                }

                break;
            case R.id.viewPolicyLayout:

                if (AppConfig.getInstance().googleBannerEnabled) {
                    AdHelper.startWithoutAd(activity, new Intent(activity, Privacy.class));
                } else {
                    AdHelper.startWithAd(activity, new Intent(activity, Privacy.class));
                }
                break;
            // Opens the store listing through a market URI built from this app's package name.
            case R.id.viewRateUsLayout:
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + activity.getPackageName())));
                break;
            case R.id.viewContactLayout:

                if (AppConfig.getInstance().googleInterEnabled) {
                    AdHelper.startWithAd(activity, new Intent(activity, FeedbackActivity.class));
                } else {
                    AdHelper.startWithoutAd(activity, new Intent(activity, FeedbackActivity.class));
                }

                break;
            case R.id.viewFeedMenu:
                if (AppConfig.getInstance().googleInterEnabled) {
                    AdHelper.startWithAd(activity, new Intent(this, Activity_publish.class));
                } else {
                    AdHelper.startWithoutAd(activity, new Intent(this, Activity_publish.class));
                }
                break;

            case R.id.viewProfileMenu:

                if (AppConfig.getInstance().googleBannerEnabled) {
                    AdHelper.startWithoutAd(activity, new Intent(this, ActivityUserProfile.class));
                } else {
                    AdHelper.startWithAd(activity, new Intent(this, ActivityUserProfile.class));
                }
                break;
            // Hands a plain-text message with the store link for this package to any app that
            // accepts text/plain; here return ends the switch the same way break does.
            case R.id.viewshareLayout:
                String appPackageName = getPackageName();
                Intent shareIntent = new Intent();
                shareIntent.setAction("android.intent.action.SEND");
                StringBuilder sb = new StringBuilder();
                sb.append("Check out the App at: https://play.google.com/store/apps/details?id=");
                sb.append(appPackageName);
                shareIntent.putExtra("android.intent.extra.TEXT", sb.toString());
                shareIntent.setType("text/plain");
                startActivity(shareIntent);
                return;
            case R.id.crop:
                // Request code 34 must match the check in onActivityResult, which copies the
                // picked video and starts the crop.
                Intent pickIntent = new Intent("android.intent.action.PICK", MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                pickIntent.setType("video/*");
                startActivityForResult(pickIntent, 34);
                return;
            // Drawer entry for My Creations; unlike the viewCreationLayout card, it is gated on
            // googleInterEnabled.
            case R.id.mycreationd:

                if (AppConfig.getInstance().googleInterEnabled) {
                    AdHelper.startWithAd(activity, new Intent(activity, MyCreationActivity.class));
                } else {
                    AdHelper.startWithoutAd(activity, new Intent(activity, MyCreationActivity.class));
                }

                break;
            // Drawer copy of the policy card, following the same banner-flag rule.
            case R.id.policyd:

                if (AppConfig.getInstance().googleBannerEnabled) {
                    AdHelper.startWithoutAd(activity, new Intent(activity, Privacy.class));
                } else {
                    AdHelper.startWithAd(activity, new Intent(activity, Privacy.class));
                }
                break;
            // Drawer copy of the share card, sending the same text.
            case R.id.share:
                String appID = getPackageName();
                Intent intents = new Intent();
                intents.setAction("android.intent.action.SEND");
                StringBuilder sbs = new StringBuilder();
                sbs.append("Check out the App at: https://play.google.com/store/apps/details?id=");
                sbs.append(appID);
                intents.putExtra("android.intent.extra.TEXT", sbs.toString());
                intents.setType("text/plain");
                startActivity(intents);
                break;
            case R.id.feedbackd:

                if (AppConfig.getInstance().googleInterEnabled) {
                    AdHelper.startWithAd(activity, new Intent(activity, FeedbackActivity.class));
                } else {
                    AdHelper.startWithoutAd(activity, new Intent(activity, FeedbackActivity.class));
                }

                break;
                case R.id.rateusd:
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + activity.getPackageName())));
                    break;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dash_board);

        // Picks which of two native ad containers to use; onStart fills whichever one is chosen
        // here.
        if(AppConfig.getInstance().facebookBannerEnabled) {
            nativeAdLayout = findViewById(R.id.native_ad_fb);
        } else {
            nativeAdLayout = findViewById(R.id.native_ad_fbs);

        }
        this.activity = this;

        // Opens a web page in a Custom Tab with the primary toolbar colour; setPackage limits the
        // launch to a single browser package.
        findViewById(R.id.game).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder()
                        .setToolbarColor(v.getContext().getColor(R.color.colorPrimary))
                        .setInstantAppsEnabled(true);
                CustomTabsIntent customTabsIntent = builder.build();
                customTabsIntent.intent.setPackage("com.android.chrome");
                customTabsIntent.launchUrl(v.getContext(), Uri.parse("https://www.gamezop.com/?id=YOUR_GAMEZOP_ID"));
            }
        });

        // Makes sure the temp folder under private files and the app folder from AdManager both
        // exist before anything writes to them.
        String path = getFilesDir().getAbsolutePath() + getString(R.string.temp);
        String path1 = AdManager.getAppDirectory();
        File iconsStoragePath = new File(path);
        if (!iconsStoragePath.exists()) {
            iconsStoragePath.mkdirs();
        }

        File iconsStoragePath1 = new File(path1);
        if (!iconsStoragePath1.exists()) {
            iconsStoragePath1.mkdirs();
        }

        toolbar =  findViewById(R.id.viewToolbarLayout);

        // The toolbar must be the action bar before the drawer toggle below is attached to it.
        getDelegate().setSupportActionBar(toolbar);
        // Requests camera, storage, write and account permissions in one Dexter request.
        Dexter.withContext(activity).withPermissions(new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.GET_ACCOUNTS"}).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                multiplePermissionsReport.areAllPermissionsGranted();
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
            }
        }).check();

        final NavigationView navigationView = findViewById(R.id.viewNavigationLayout);

        final DrawerLayout drawerView = findViewById(R.id.viewDrawerLayout);
        this.drawerLayout = drawerView;
        // The toggle puts the drawer icon on the toolbar and tracks drawer slides; syncState sets
        // the icon to match the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerView, this.toolbar, R.string.openDrawer, R.string.closeDrawer);
        this.drawerLayout.setDrawerListener(toggle);
        toggle.syncState();
        // Every view registered below sends its clicks to onClick in this class.
        findViewById(R.id.viewCreateLayout).setOnClickListener(this);
        findViewById(R.id.viewCreationLayout).setOnClickListener(this);
        findViewById(R.id.mycreationd).setOnClickListener(this);
        findViewById(R.id.viewPolicyLayout).setOnClickListener(this);
        findViewById(R.id.viewRateUsLayout).setOnClickListener(this);
        findViewById(R.id.viewContactLayout).setOnClickListener(this);


        findViewById(R.id.policyd).setOnClickListener(this);
        findViewById(R.id.rateusd).setOnClickListener(this);
        findViewById(R.id.feedbackd).setOnClickListener(this);
        findViewById(R.id.share).setOnClickListener(this);

        findViewById(R.id.viewFeedMenu).setOnClickListener(this);
        findViewById(R.id.viewProfileMenu).setOnClickListener(this);
        findViewById(R.id.viewshareLayout).setOnClickListener(this);
        findViewById(R.id.crop).setOnClickListener(this);

        // Copies the watermark asset named by a string resource to the path AdManager gives. This
        // runs on every creation and overwrites any earlier copy; a failure is only logged.
        String name = getString(R.string.watermark);
        AssetManager assetManager = getAssets();
        try {
            InputStream inputStream = assetManager.open(name);
            String watermarkPath = AdManager.getWatermarkPath(DashBoardActivity.this);
            OutputStream outputStream = new FileOutputStream(watermarkPath);

            byte[] buffer = new byte[1024];
            int bytesRead;
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, bytesRead);
            }
            inputStream.close();
            outputStream.flush();
            outputStream.close();
        } catch (Exception e) {
            Log.e("tag", e.getMessage());
        }

        // Same asset copy for a second image, written under private files at the path named by the
        // nullpng string.
        String name1 = getString(R.string.namepng);
        AssetManager assetManager1 = getAssets();
        try {
            InputStream inputStream1 = assetManager1.open(name1);
            String nullPngPath = getFilesDir().getAbsolutePath() + getString(R.string.nullpng);
            OutputStream outputStream1 = new FileOutputStream(nullPngPath);

            byte[] buffer = new byte[1024];
            int bytesRead1;
            while ((bytesRead1 = inputStream1.read(buffer)) != -1) {
                outputStream1.write(buffer, 0, bytesRead1);
            }
            inputStream1.close();
            outputStream1.flush();
            outputStream1.close();
        } catch (Exception e) {
            Log.e("tag", e.getMessage());
        }
    }

    /**
     * Binds a Google unified native ad to its layout. Each asset view is first registered by id,
     * then filled or hidden depending on whether the ad supplies that asset. setNativeAd comes
     * last, so the ad is tied to a view whose assets are already set. onStart passes in the ad
     * held by RewardedAdManager.
     */
    public final void populateUnifiedAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView unifiedNativeAdView) {

        unifiedNativeAdView.setMediaView((MediaView) unifiedNativeAdView.findViewById(R.id.ad_media));

        unifiedNativeAdView.setHeadlineView(unifiedNativeAdView.findViewById(R.id.ad_headline));
        unifiedNativeAdView.setBodyView(unifiedNativeAdView.findViewById(R.id.ad_body));
        unifiedNativeAdView.setCallToActionView(unifiedNativeAdView.findViewById(R.id.ad_call_to_action));
        unifiedNativeAdView.setIconView(unifiedNativeAdView.findViewById(R.id.ad_app_icon));
        unifiedNativeAdView.setPriceView(unifiedNativeAdView.findViewById(R.id.ad_price));
        unifiedNativeAdView.setStarRatingView(unifiedNativeAdView.findViewById(R.id.ad_stars));
        unifiedNativeAdView.setStoreView(unifiedNativeAdView.findViewById(R.id.ad_store));
        unifiedNativeAdView.setAdvertiserView(unifiedNativeAdView.findViewById(R.id.ad_advertiser));

        ((TextView) unifiedNativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());

        // The headline and media are set without a null check, unlike the assets below.
        unifiedNativeAdView.getMediaView().setMediaContent(nativeAd.getMediaContent());


        // A missing text asset becomes INVISIBLE and keeps its space in the layout; a missing icon
        // below becomes GONE, so the layout closes around it.
        if (nativeAd.getBody() == null) {
            unifiedNativeAdView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            unifiedNativeAdView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) unifiedNativeAdView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            unifiedNativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            unifiedNativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) unifiedNativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }


        if (nativeAd.getIcon() == null) {
            unifiedNativeAdView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) unifiedNativeAdView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            unifiedNativeAdView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            unifiedNativeAdView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            unifiedNativeAdView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) unifiedNativeAdView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            unifiedNativeAdView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            unifiedNativeAdView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) unifiedNativeAdView.getStoreView()).setText(nativeAd.getStore());
        }

        // The rating arrives as a Double, and floatValue converts it for the RatingBar; for
        // example, 4.5 becomes 4.5f.
        if (nativeAd.getStarRating() == null) {
            unifiedNativeAdView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) unifiedNativeAdView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            unifiedNativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            unifiedNativeAdView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) unifiedNativeAdView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            unifiedNativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Ties the ad to this view for the library's click and impression handling, so it has to
        // follow the asset binding above.
        unifiedNativeAdView.setNativeAd(nativeAd);
        // Tells AdHelper that the ad has been bound to the view.
        AdHelper.onRewardedAdPopulated();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs 2000 ms after every start. A Handler created on the main thread posts back to it,
        // so the ad views are built on the UI thread. Each start schedules another run, which is
        // why the slots are cleared before they are filled.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // googleNativeEnabled selects the Google ad path; otherwise the Facebook ad from
                // NativeAdManager is shown.
                if (AppConfig.getInstance().googleNativeEnabled) {

                    // facebookBannerEnabled chooses the placeholder, matching the container choice
                    // made in onCreate.
                    if(AppConfig.getInstance().facebookBannerEnabled) {
                        FrameLayout frameLayout = findViewById(R.id.fl_adplaceholderss);
                        UnifiedNativeAdView unifiedNativeAdView;
                        unifiedNativeAdView = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.ad_unified_dashboard, null);

                        // With no ad loaded, the freshly inflated view is dropped and the
                        // placeholder keeps its old content.
                        if(RewardedAdManager.getInstance().rewardedAd == null) {
                            return ;
                        }

                        populateUnifiedAdView(RewardedAdManager.getInstance().rewardedAd, unifiedNativeAdView);
                        // Clearing first keeps a single ad in the placeholder after repeated
                        // starts.
                        frameLayout.removeAllViews();
                        frameLayout.addView(unifiedNativeAdView);

                    } else {
                        FrameLayout frameLayout = findViewById(R.id.fl_adplaceholders);
                        UnifiedNativeAdView unifiedNativeAdView;
                        unifiedNativeAdView = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.ad_unified_dashboard, null);

                        if(RewardedAdManager.getInstance().rewardedAd == null) {
                            return ;
                        }

                        populateUnifiedAdView(RewardedAdManager.getInstance().rewardedAd, unifiedNativeAdView);
                        frameLayout.removeAllViews();
                        frameLayout.addView(unifiedNativeAdView);

                    }
                } else {

                    // Nothing is shown until NativeAdManager holds an ad.
                    if (NativeAdManager.getInstance().nativeAd == null) {
                        return;
                    }
                    NativeAd nativeAd = NativeAdManager.getInstance().nativeAd;

                    // Unregister last ad
                    nativeAd.unregisterView();

                    LayoutInflater inflater = LayoutInflater.from(DashBoardActivity.this);
                    // The container is passed only for layout parameters, with attach set to
                    // false, so the view is added exactly once below.
                    LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.native_layout_dashboard, nativeAdLayout, false);
                    // The ad view of an earlier start is removed first, so the slot holds one ad.
                    nativeAdLayout.removeAllViews();
                    nativeAdLayout.addView(adView);

                    LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
                    // The ad options view is built for this ad and container, then placed first in
                    // its own container at index initialValue.
                    AdOptionsView adOptionsView = new AdOptionsView(DashBoardActivity.this, nativeAd, nativeAdLayout);
                    try {
                        adChoicesContainer.removeAllViews();
                    } catch (Exception ignored) {
                    }


                    adChoicesContainer.addView(adOptionsView, initialValue);

                    com.facebook.ads.MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
                    TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
                    com.facebook.ads.MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
                    TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
                    TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
                    TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
                    Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

                    nativeAdTitle.setText(nativeAd.getAdvertiserName());
                    nativeAdBody.setText(nativeAd.getAdBodyText());
                    nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                    // When the ad has no call to action, the button keeps its space but is hidden;
                    // its text is set either way.
                    nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                    nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                    sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

                    // Only the title and the call-to-action button respond to clicks; the rest of
                    // the ad view does not open the ad.
                    List<View> clickableViews = new ArrayList<>();
                    clickableViews.add(nativeAdTitle);
                    clickableViews.add(nativeAdCallToAction);

                    // Registers the layout, media and icon views with the ad; the unregisterView
                    // call above lets the same ad be registered again on a later start.
                    nativeAd.registerViewForInteraction(
                            adView,
                            nativeAdMedia,
                            nativeAdIcon,
                            clickableViews);

                    // Tells AdHelper that the Facebook ad has been displayed.
                    AdHelper.onNativeAdShown();
                }

            }
        }, 2000);
    }
}
