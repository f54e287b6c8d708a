/*
 * Fills a feed in which each Video entry is either a user video row or one of two ad slots, chosen
 * by the entry's view type. getItemViewType maps type 1 to a Facebook native ad row and type 2 to
 * an AdMob unified native ad row; any other type becomes a video row. onCreateViewHolder builds
 * the matching holder. Ads come from the NativeAdManager and RewardedAdManager singletons and are
 * drawn only if one is loaded at bind time. Video rows load a cover, an optional avatar and name,
 * and an optional delete button, and they report taps to clickListener.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import app.parse.codec.z4;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;
import java.util.List;

import app.ads.AdHelper;
import app.ads.NativeAdManager;
import app.ads.RewardedAdManager;
import app.ui.listener.ItemClickListener;
import app.ui.viewholder.AdPlaceholderHolder;
import app.ui.viewholder.DeleteClickListener;
import app.ui.viewholder.ImageLoadListener;
import app.ui.viewholder.NativeAdHolder;
import app.ui.viewholder.UserVideoHolder;
import dalnetra.videostatusmaker.videocutter.R;
import dalnetra.videostatusmaker.videocutter.model.Video;

public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * The last Facebook ad container inflated by a bind of type 1. Each such bind replaces it.
     */
    public LinearLayout adContainer;
    public ItemClickListener<Video> clickListener;
    /**
     * Shared with the caller, not copied. Both getItemViewType and onBindViewHolder read each
     * entry's type from it, so any change must be followed by a notify call.
     */
    public List<Video> videos;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // All three layouts are inflated on every call. Only the one matching viewType is kept in
        // the returned holder.
        LayoutInflater layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View userItem = layoutInflater.inflate(R.layout.layout_video_itemview, viewGroup, false);
        View nativeAd = layoutInflater.inflate(R.layout.layout_fb_native_ads_itemview, viewGroup, false);
        View adMobAd = layoutInflater.inflate(R.layout.layout_admob_native_ads_itemview, viewGroup, false);

        // The returned holder type must match the cast in onBindViewHolder for the same type, for
        // example 1 gives NativeAdHolder.
        if (viewType == 1) {
            return new NativeAdHolder(nativeAd);
        } else if (viewType == 2) {
            return new AdPlaceholderHolder(adMobAd);
        } else {
            return new UserVideoHolder(userItem);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Switches on the model's raw type. An entry whose type is outside 0 to 2 gets a
        // UserVideoHolder from getItemViewType but matches no case here, so nothing is bound to
        // it.
        int viewType = videos.get(position).getViewType();
        switch (viewType) {
            case 1:
                NativeAdHolder nativeAdHolder = (NativeAdHolder) holder;
                // With no Facebook ad loaded, nothing is drawn, and a recycled holder keeps
                // whatever it showed before.
                if (NativeAdManager.getInstance().nativeAd != null) {

                    NativeAd nativeAd = NativeAdManager.getInstance().nativeAd;
                    NativeAdLayout nativeAdLayout = nativeAdHolder.nativeAdContainer;

                    // Detaches the ad from any views it was registered with and empties the
                    // layout, so a recycled row never holds two copies of the ad.
                    nativeAd.unregisterView();
                    nativeAdLayout.removeAllViews();

                    LayoutInflater inflater = LayoutInflater.from(context);
                    adContainer = (LinearLayout) inflater.inflate(R.layout.native_ad_layout, nativeAdLayout, false);
                    nativeAdLayout.addView(adContainer);

                    LinearLayout adChoicesContainer = adContainer.findViewById(R.id.ad_choices_container);
                    // The ad choices view goes first in its container, after the container is
                    // cleared.
                    AdOptionsView adOptionsView = new AdOptionsView(context, nativeAd, nativeAdLayout);
                    adChoicesContainer.removeAllViews();
                    adChoicesContainer.addView(adOptionsView, 0);
                    com.facebook.ads.MediaView nativeAdIcon = adContainer.findViewById(R.id.native_ad_icon);
                    TextView nativeAdTitle = adContainer.findViewById(R.id.native_ad_title);
                    com.facebook.ads.MediaView nativeAdMedia = adContainer.findViewById(R.id.native_ad_media);
                    TextView nativeAdSocialContext = adContainer.findViewById(R.id.native_ad_social_context);
                    TextView nativeAdBody = adContainer.findViewById(R.id.native_ad_body);
                    TextView sponsoredLabel = adContainer.findViewById(R.id.native_ad_sponsored_label);
                    Button nativeAdCallToAction =
                            adContainer.findViewById(R.id.native_ad_call_to_action);
                    nativeAdTitle.setText(nativeAd.getAdvertiserName());
                    nativeAdBody.setText(nativeAd.getAdBodyText());
                    nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                    // INVISIBLE keeps the button's space when the ad has no call to action, so the
                    // layout does not shift.
                    nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                    nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                    sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
                    // Only the title and the call-to-action button respond to taps. The media and
                    // icon views are passed to the SDK separately.
                    ArrayList<View> clickableViews = new ArrayList<>();
                    clickableViews.add(nativeAdTitle);
                    clickableViews.add(nativeAdCallToAction);
                    nativeAd.registerViewForInteraction(
                            adContainer, nativeAdMedia, nativeAdIcon, clickableViews);
                    // Runs on every bind that draws the Facebook ad, including rebinds when the
                    // row scrolls back into view.
                    AdHelper.onNativeAdShown();
                }
                break;

            case 2:
                AdPlaceholderHolder bannerAdHolder = (AdPlaceholderHolder) holder;
                // The object held by RewardedAdManager is used here as a UnifiedNativeAd. When
                // none is loaded, the placeholder is left untouched.
                if (RewardedAdManager.getInstance().rewardedAd != null) {
                    LayoutInflater adInflater = (LayoutInflater) this.context
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                    FrameLayout adPlaceholder = bannerAdHolder.adPlaceholder;
                    UnifiedNativeAdView adView =
                            (UnifiedNativeAdView) adInflater.inflate(R.layout.ad_unified, null);
                    UnifiedNativeAd ad = RewardedAdManager.getInstance().rewardedAd;
                    // Each asset view is registered with the UnifiedNativeAdView before
                    // setNativeAd, so the SDK knows which views belong to the ad.
                    adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
                    adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                    adView.setBodyView(adView.findViewById(R.id.ad_body));
                    adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                    adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                    adView.setPriceView(adView.findViewById(R.id.ad_price));
                    adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
                    adView.setStoreView(adView.findViewById(R.id.ad_store));
                    adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

                    ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());
                    // Headline and media are always set. The remaining assets below are each shown
                    // or hidden depending on whether the ad provides them.
                    adView.getMediaView().setMediaContent(ad.getMediaContent());

                    // Hide the optional assets that the ad does not provide.
                    if (ad.getBody() == null) {
                        adView.getBodyView().setVisibility(View.INVISIBLE);
                    } else {
                        adView.getBodyView().setVisibility(View.VISIBLE);
                        ((TextView) adView.getBodyView()).setText(ad.getBody());
                    }

                    if (ad.getCallToAction() == null) {
                        adView.getCallToActionView().setVisibility(View.INVISIBLE);
                    } else {
                        adView.getCallToActionView().setVisibility(View.VISIBLE);
                        ((Button) adView.getCallToActionView()).setText(ad.getCallToAction());
                    }
                    // The cast requires the ad object to be a z4. Its c_4 field decides the icon:
                    // when it is null the view is hidden with GONE, otherwise the b drawable of
                    // c_4 is shown.
                    z4 ad1 = (z4) ad;
                    if (ad1.c_4 == null) {
                        adView.getIconView().setVisibility(View.GONE);
                    } else {
                        ((ImageView) adView.getIconView()).setImageDrawable(ad1.c_4.b);
                        adView.getIconView().setVisibility(View.VISIBLE);
                    }

                    if (ad.getPrice() == null) {
                        adView.getPriceView().setVisibility(View.INVISIBLE);
                    } else {
                        adView.getPriceView().setVisibility(View.VISIBLE);
                        ((TextView) adView.getPriceView()).setText(ad.getPrice());
                    }

                    if (ad.getStore() == null) {
                        adView.getStoreView().setVisibility(View.INVISIBLE);
                    } else {
                        adView.getStoreView().setVisibility(View.VISIBLE);
                        ((TextView) adView.getStoreView()).setText(ad.getStore());
                    }

                    if (ad.getStarRating() == null) {
                        adView.getStarRatingView().setVisibility(View.INVISIBLE);
                    } else {
                        ((RatingBar) adView.getStarRatingView()).setRating(ad.getStarRating().floatValue());
                        adView.getStarRatingView().setVisibility(View.VISIBLE);
                    }

                    if (ad.getAdvertiser() == null) {
                        adView.getAdvertiserView().setVisibility(View.INVISIBLE);
                    } else {
                        ((TextView) adView.getAdvertiserView()).setText(ad.getAdvertiser());
                        adView.getAdvertiserView().setVisibility(View.VISIBLE);
                    }

                    // The assets are filled in first, and then setNativeAd binds the ad to these
                    // views. Clearing the placeholder before adding keeps one ad view per row.
                    adView.setNativeAd(ad);
                    adPlaceholder.removeAllViews();
                    adPlaceholder.addView(adView);
                }
                break;

            case 0:
                UserVideoHolder userVideoHolder = (UserVideoHolder) holder;
                Video video = videos.get(position);
                // Bitmap request for the cover. It is recompressed at quality 85, loaded ahead of
                // normal-priority requests, and the original fetched data is kept in the disk
                // cache.
                RequestBuilder launchStandardBuilder = (RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(userVideoHolder.itemView.getContext()).asBitmap().encodeQuality(85)).priority(Priority.IMMEDIATE)).diskCacheStrategy(DiskCacheStrategy.DATA);


                launchStandardBuilder.load(video.getImage());
                // A new listener is made on each bind, tied to this holder.
                ImageLoadListener loadListener = new ImageLoadListener(userVideoHolder);
                // Replace any previous request listeners with this one.
                launchStandardBuilder.listener(loadListener);
                launchStandardBuilder.into(userVideoHolder.coverImage);

                // With an empty image value, a frame is taken from the video itself. TARGET_FRAME
                // is in microseconds, so 1000000L picks the frame at 1 second. Loading into the
                // same coverImage makes Glide replace the request started above.
                if ("".equals(video.getImage())) {
                    com.bumptech.glide.request.RequestOptions requestOptions = new com.bumptech.glide.request.RequestOptions().set(VideoDecoder.TARGET_FRAME, 1000000L);
                    RequestBuilder launchStandardBuilder2 = (RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(userVideoHolder.itemView.getContext()).asBitmap().encodeQuality(85)).priority(Priority.IMMEDIATE)).diskCacheStrategy(DiskCacheStrategy.DATA);

                    launchStandardBuilder2.load(video.getVideo());
                    launchStandardBuilder2.apply(requestOptions).into(userVideoHolder.coverImage);
                }

                // A non-empty dp shows the avatar view and puts the ref text in the name view.
                // Otherwise both views are hidden, so a recycled row does not keep another entry's
                // values.
                if (!"".equals(video.getDp())) {
                    userVideoHolder.nameText.setVisibility(View.VISIBLE);
                    userVideoHolder.userImage.setVisibility(View.VISIBLE);
                    userVideoHolder.nameText.setText(video.getRef());
                    RequestBuilder launchStandardBuilder2 = (RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(userVideoHolder.itemView.getContext()).asBitmap().encodeQuality(85)).priority(Priority.IMMEDIATE)).diskCacheStrategy(DiskCacheStrategy.DATA);
                    launchStandardBuilder2.load(video.getDp());
                    launchStandardBuilder2.into(userVideoHolder.userImage);
                } else {
                    userVideoHolder.nameText.setVisibility(View.GONE);
                    userVideoHolder.userImage.setVisibility(View.GONE);
                }

                // A recycled holder that showed a deletable video hides the button again.
                if (video.isDelete()) {
                    userVideoHolder.deleteButton.setVisibility(View.VISIBLE);
                    // Each bind attaches a fresh listener that holds this row's video.
                    userVideoHolder.deleteButton.setOnClickListener(new DeleteClickListener(userVideoHolder, video));
                } else {
                    userVideoHolder.deleteButton.setVisibility(View.GONE);
                }

                // The tap reports the entry at the position captured now, not the holder's current
                // position. When clickListener is null, no listener is set here.
                if (this.clickListener != null) {
                    userVideoHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            clickListener.onItemClick(videos.get(position), position);
                        }
                    });
                }
                break;
        }


    }

    @Override
    public int getItemCount() {
        // Counts ad entries as well as video entries, since both live in the same list.
        return videos.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Reads the type from the model and looks the entry up again for each check. Types other
        // than 1 and 2 fall through to 0.
        if (videos.get(position).getViewType() == 1) {
            return 1;
        } else if (videos.get(position).getViewType() == 2) {
            return 2;
        }
        return 0;
    }

    /**
     * Stores the context used for inflating and Glide, and keeps the given list by reference.
     */
    public VideoAdapter(Context context, List<Video> videos) {
        this.context = context;
        this.videos = videos;
    }
}
