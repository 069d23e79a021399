/*
 * Feeds a RecyclerView with a mixed list. The first rows.size() positions come from rows, which
 * holds search categories, AdMob unified native ads or Facebook native ads, and every later
 * position is an app entry. getItemViewType picks a view type from the position and the row's
 * class. onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder fills
 * it, taking font size and colors from the hosting MainActivity's application settings. The
 * context must be that MainActivity, because binding casts it.
 */
package garteto;

import amar.police.phonebook.R;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.text.Html;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;

import kotlin.sequences.MainActivity;

public class ItemAdapter extends RecyclerView.Adapter {

    /**
     * View type codes returned by getItemViewType and switched on in both onCreateViewHolder and
     * onBindViewHolder, so the four values must stay distinct.
     */
    private final static int Type_Cat = 0;
    private final static int Type_Ads_AdMob = 1;
    private final static int Type_Ads_Facebook = 2;
    private final static int Type_Apps = 3;

    /**
     * Must be the hosting MainActivity; binding casts it to reach the application's font size and
     * color settings.
     */
    public Context context;
    /**
     * Compared with "ENGLISH" to choose English or local names and descriptions; any other value,
     * including a different letter case, selects the local ones, and null throws when a category
     * is bound or clicked.
     */
    public String language;
    /**
     * Supplies positions 0 to rows.size()-1. getItemViewType treats any element that is neither a
     * SearchCategoryItem nor a UnifiedNativeAd as a Facebook NativeAd.
     */
    public ArrayList<Object> rows;
    /**
     * App entries shown after all rows. It starts empty, so only rows appear until entries are
     * added; getItemCount counts it.
     */
    public ArrayList<AppItem> items = new ArrayList<>();
    /**
     * Cast to MainActivity when a category row is clicked.
     */
    public ItemClickListener listener;
    /**
     * Cast to MainActivity by PlayStoreLauncher when an app row is clicked.
     */
    public Host host;

    /**
     * Has no methods; the object passed for it must be a MainActivity, since clicks cast it.
     */
    public interface ItemClickListener {
    }

    public interface Host {
    }

    public ItemAdapter(
            Context context
            , String language
            , ArrayList<Object> rows
            , ItemClickListener listener
            , Host host) {
        this.context = context;
        this.language = language;
        this.rows = rows;
        this.listener = listener;
        this.host = host;
    }

    // Create new views (ItemAdapter method)
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                   int viewType) {

        // return correct ViewHolder per view type
        View v = null;
        // The code comes from getItemViewType. Any code other than the category and two ad codes,
        // including Type_Apps, falls to the default and builds a MoreAppViewHolder.
        switch (viewType) {
            case Type_Cat:
                v = StringUtils.inflateLayout(parent, R.layout.main_category_row, parent, false);
                return new CategoryViewHolder(v);
            case Type_Ads_AdMob:
                v = StringUtils.inflateLayout(parent, R.layout.ad_unified, parent, false);
                return new AdMobHolder(v);
            case Type_Ads_Facebook:
                v = StringUtils.inflateLayout(parent, R.layout.facebook_native_ad_row, parent, false);
                return new FacebookAdHolder(v);
            default:
                v = StringUtils.inflateLayout(parent, R.layout.more_apps_row, parent, false);
                return new MoreAppViewHolder(v);
        }
    }

    // Replace the contents of a view (invoked by the layout manager)
    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The type is recomputed from the position rather than read from the holder, so each cast
        // below depends on getItemViewType still agreeing with the type the holder was created
        // for.
        int viewType = getItemViewType(position);

        switch (viewType) {
            case Type_Cat:
                CategoryViewHolder genericViewHolder = (CategoryViewHolder) holder;

                // Builds a resource name from the trimmed icon name, for example " police "
                // becomes "@drawable/police", and resolves it in the app's own package;
                // getIdentifier returns 0 when nothing matches.
                String drawable =
                        StringUtils.newBuilder("@drawable/")
                                .append(((SearchCategoryItem) rows.get(position)).iconName.trim()).toString();

                int imageResource = context.getResources()
                        .getIdentifier(drawable, null
                                , context.getPackageName());

                // An unknown icon name falls back to the launcher drawable, so every bind sets an
                // icon and a recycled row never keeps the previous row's image.
                if (imageResource == 0) {
                    StringUtils.setImageFromResource(context, R.drawable.ic_launcherss, genericViewHolder.iconView);
                } else {
                    StringUtils.setImageFromResource(context, imageResource, genericViewHolder.iconView);
                }
                // Only an exact "ENGLISH" selects the English texts; all texts are parsed as HTML,
                // so tags in them render as styling.
                if (language.equals("ENGLISH")) {
                    genericViewHolder.titleView.setText(Html.fromHtml(((SearchCategoryItem) rows.get(position)).englishName));
                    genericViewHolder.headerView.setText(Html.fromHtml(((SearchCategoryItem) rows.get(position)).englishDescription));
                } else {
                    genericViewHolder.titleView.setText(Html.fromHtml(((SearchCategoryItem) rows.get(position)).localName));
                    genericViewHolder.headerView.setText(Html.fromHtml(((SearchCategoryItem) rows.get(position)).localDescription));
                }
                // Visibility follows the English description even when the local one is shown, so
                // a blank English description hides the header in every language. A description
                // made only of spaces counts as blank after trim.
                if (((SearchCategoryItem) rows.get(position)).englishDescription.trim().equals("")) {
                    genericViewHolder.headerView.setVisibility(View.GONE);
                } else {
                    genericViewHolder.headerView.setVisibility(View.VISIBLE);
                    genericViewHolder.headerView.setTextColor(context.getResources().getColor(R.color.white));
                    // The header's size and background come from application settings. The primary
                    // color setting is a string holding a color resource id, parsed with
                    // Integer.parseInt, so a non-numeric value throws NumberFormatException.
                    genericViewHolder.headerView.setTextSize(((MainActivity) context)
                            .application.getFontSize());
                    genericViewHolder.headerView.setBackgroundColor(context.getResources().
                            getColor(Integer.parseInt(((MainActivity) context).application.getThemePrimaryColor())));

                }
                StringUtils.setTextColorFromKey(((MainActivity) context).application, context.getResources(), genericViewHolder.titleView);
                genericViewHolder.titleView.setTextSize(((MainActivity) context).application.getFontSize());
                genericViewHolder.descriptionView.setText(Html.fromHtml(((SearchCategoryItem) rows.get(position)).extraText));
                StringUtils.setTextColorFromKey(((MainActivity) context).application, context.getResources(), genericViewHolder.descriptionView);
                // The text color setting is likewise a numeric string naming a color resource, and
                // it is parsed the same way on every bind.
                genericViewHolder.dividerView.setBackgroundColor(context.getResources().getColor(Integer.parseInt(((MainActivity) context).application.getTextColor())));

                break;
            case Type_Ads_AdMob:
                AdMobHolder admobViewHolders = (AdMobHolder) holder;
                // getItemViewType routes only UnifiedNativeAd rows to this case.
                UnifiedNativeAd item = (UnifiedNativeAd) rows.get(position);

                // Each asset view is set to shown or hidden on every bind, because holders are
                // recycled between ads that carry different assets.
                UnifiedNativeAdView unifiedNativeAdView = admobViewHolders.adView;
                ((TextView) unifiedNativeAdView.getHeadlineView()).setText(item.getHeadline());
                ((TextView) unifiedNativeAdView.getHeadlineView()).setTextColor(context.getResources().getColor(Integer.parseInt(((MainActivity) context).application.getTextColor())));
                ((TextView) unifiedNativeAdView.getHeadlineView()).setTextSize(((MainActivity) context).application.getFontSize());
                ((TextView) unifiedNativeAdView.getHeadlineView()).setTypeface(null, Typeface.BOLD);


                // Body text is bound but always hidden
                unifiedNativeAdView.getBodyView().setVisibility(View.GONE);
                ((TextView) unifiedNativeAdView.getBodyView()).setText(item.getBody());
                ((TextView) unifiedNativeAdView.getBodyView()).setTextColor(context.getResources().getColor(Integer.parseInt(((MainActivity) context).application.getTextColor())));
                ((TextView) unifiedNativeAdView.getBodyView()).setTextSize(((MainActivity) context).application.getFontSize() - 4);

                // hide Button If has Not
                if (item.getCallToAction() == null) {
                    // With no call to action the button is hidden; otherwise the view returned by
                    // the helper, called with VISIBLE, is cast to Button and given the label.
                    unifiedNativeAdView.getCallToActionView().setVisibility(View.GONE);
                } else {
                    ((Button) StringUtils.setCallToActionVisibility(unifiedNativeAdView, View.VISIBLE)).setText(item.getCallToAction());
                }

                // An ad without an icon hides the icon view, so a recycled view does not show the
                // previous ad's icon.
                com.google.android.gms.ads.formats.NativeAd.Image icon = item.getIcon();
                if (icon != null) {
                    ((ImageView) unifiedNativeAdView.getIconView()).setImageDrawable(icon.getDrawable());
                }
                unifiedNativeAdView.getIconView().setVisibility(icon == null ? View.GONE : View.VISIBLE);

                // hide Price If has not
                if (item.getPrice() == null) {
                    unifiedNativeAdView.getPriceView().setVisibility(View.GONE);
                } else {
                    ((TextView) StringUtils.setPriceVisibility(unifiedNativeAdView, View.GONE)).setText(item.getPrice());
                    //change Text Color and size
                    ((TextView) unifiedNativeAdView.getPriceView()).setTextColor(context.getResources().getColor(Integer.parseInt(((MainActivity) context).application.getTextColor())));
                    ((TextView) unifiedNativeAdView.getPriceView()).setTextSize(((MainActivity) context).application.getFontSize() - 4);

                }


                // Hide Store If has not
                if (item.getStore() == null) {
                    unifiedNativeAdView.getStoreView().setVisibility(View.GONE);
                } else {
                    ((TextView) StringUtils.setStoreVisibility(unifiedNativeAdView, View.GONE)).setText(item.getStore());
                    //change Text Color And Size
                    ((TextView) unifiedNativeAdView.getStoreView()).setTextColor(context.getResources().getColor(Integer.parseInt(((MainActivity) context).application.getTextColor())));
                    ((TextView) unifiedNativeAdView.getStoreView()).setTextSize(((MainActivity) context).application.getFontSize() - 4);
                }

                // Rating is bound but always hidden
                if (item.getStarRating() == null) {

                } else {
                    ((RatingBar) unifiedNativeAdView.getStarRatingView()).setRating(item.getStarRating().floatValue());


                }

                unifiedNativeAdView.getStarRatingView().setVisibility(View.GONE);

                //Hide Advertiser if has not
                if (item.getAdvertiser() == null) {
                    unifiedNativeAdView.getAdvertiserView().setVisibility(View.GONE);
                } else {
                    ((TextView) unifiedNativeAdView.getAdvertiserView()).setText(item.getAdvertiser());
                    // Current Advertiser View Set Visibility As GONE
                    unifiedNativeAdView.getAdvertiserView().setVisibility(View.GONE);

                    //change Color And Size
                    ((TextView) unifiedNativeAdView.getAdvertiserView()).setTextColor(context.getResources().getColor(Integer.parseInt(((MainActivity) context).application.getTextColor())));
                    ((TextView) unifiedNativeAdView.getAdvertiserView()).setTextSize(((MainActivity) context).application.getFontSize() - 4);

                }

                // call the setNativeAd method on the NativeAdView so that the
                // corresponding assets are registered for impression and click tracking.
                unifiedNativeAdView.setNativeAd(item);

                // The divider uses the same text color setting as the headline.
                admobViewHolders.divider.setBackgroundColor(context.getResources().getColor(Integer.parseInt(((MainActivity) context).application.getTextColor())));

                break;

            case Type_Ads_Facebook:
                FacebookAdHolder facebookHolder = (FacebookAdHolder) holder;
                // Rows that are neither categories nor AdMob ads land here, so any other object
                // placed in rows fails this cast.
                NativeAd nativeAd = (NativeAd) rows.get(position);
                // The ad is detached from any earlier views first, since the same NativeAd may
                // still be registered with a holder that is now recycled; it is registered again
                // at the end of this case.
                nativeAd.unregisterView();

                // The ad layout is rebuilt on each bind: old children are removed and a fresh row
                // layout is inflated and added, so no views from a previous ad remain.
                facebookHolder.adLayout.removeAllViews();

                // Add the AdOptionsView
                LinearLayout adChoicesContainer = null;
                LinearLayout adView = null;
                LayoutInflater inflater = LayoutInflater.from(context);

                // Inflate the Ad view.
                adView = (LinearLayout) inflater.inflate(R.layout.fb_native_ad_row_layout, facebookHolder.adLayout, false);

                facebookHolder.adLayout.addView(adView);
                // Looked up only after the new row is added, so it finds the container inside that
                // row.
                adChoicesContainer = (LinearLayout) facebookHolder.adLayout.findViewById(R.id.ad_choices_container);

                // The container is cleared before the options view is inserted at index 0, so it
                // holds exactly one options view after each bind.
                AdOptionsView adOptionsView = new AdOptionsView(context, nativeAd, facebookHolder.adLayout);
                adChoicesContainer.removeAllViews();
                adChoicesContainer.addView(adOptionsView, 0);
                adChoicesContainer.setBackgroundColor(context.getResources().getColor(Integer.parseInt(((MainActivity) context).application.getTextColor())));


                // Create native UI using the ad metadata.
                LinearLayout nativeAdContainer = (LinearLayout) adView.findViewById(R.id.llView);
                LinearLayout adUnit = (LinearLayout) adView.findViewById(R.id.ad_unit);
                AdIconView nativeAdIcon = (AdIconView) adView.findViewById(R.id.native_ad_icon);
                TextView nativeAdTitle = (TextView) adView.findViewById(R.id.native_ad_title);
                TextView nativeAdSocialContext = (TextView) adView.findViewById(R.id.native_ad_social_context);
                TextView nativeAdBody = (TextView) adView.findViewById(R.id.native_ad_body);
                TextView sponsoredLabel = (TextView) adView.findViewById(R.id.native_ad_sponsored_label);
                Button nativeAdCallToAction = (Button) adView.findViewById(R.id.native_ad_call_to_action);

                // With no advertiser name the title is hidden; otherwise it gets the full font
                // size, bold type and is shown.
                if (nativeAd.getAdvertiserName() == null) {
                    nativeAdTitle.setVisibility(View.GONE);
                } else {
                    nativeAdTitle.setText(nativeAd.getAdvertiserName());
                    StringUtils.setTextColorFromKey(((MainActivity) context).application, context.getResources(), nativeAdTitle);
                    nativeAdTitle.setTextSize(((MainActivity) context).application.getFontSize());

                    nativeAdTitle.setVisibility(View.VISIBLE);
                    nativeAdTitle.setTypeface(null, Typeface.BOLD);
                }
                // Body and social context get text and styling when present but are hidden in
                // every case, while the sponsored label is always shown.
                if (nativeAd.getAdBodyText() == null) {

                } else {
                    nativeAdBody.setText(nativeAd.getAdBodyText());
                    StringUtils.setTextColorFromKey(((MainActivity) context).application, context.getResources(), nativeAdBody);
                    nativeAdBody.setTextSize(((MainActivity) context).application.getFontSize() - 4);
                }
                nativeAdBody.setVisibility(View.GONE);
                if (nativeAd.getAdSocialContext() == null) {

                } else {
                    nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                    StringUtils.setTextColorFromKey(((MainActivity) context).application, context.getResources(), nativeAdSocialContext);
                    nativeAdSocialContext.setTextSize(((MainActivity) context).application.getFontSize() - 4);
                }
                nativeAdSocialContext.setVisibility(View.GONE);
                if (nativeAd.getSponsoredTranslation() == null) {

                } else {
                    sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
                    StringUtils.setTextColorFromKey(((MainActivity) context).application, context.getResources(), sponsoredLabel);
                    sponsoredLabel.setTextSize(((MainActivity) context).application.getFontSize() - 4);
                }
                sponsoredLabel.setVisibility(View.VISIBLE);
                // Both dividers of a Facebook row use the theme primary color, unlike the AdMob
                // divider, which uses the text color.
                adView.findViewById(R.id.dividerStart).setBackgroundColor(context.getResources().getColor(Integer.parseInt(((MainActivity) context).application.getThemePrimaryColor())));
                adView.findViewById(R.id.divider).setBackgroundColor(context.getResources().getColor(Integer.parseInt(((MainActivity) context).application.getThemePrimaryColor())));


                // Create a list of clickable views
                ArrayList<View> clickableViews = new ArrayList<>();
                // These five views respond to clicks, hidden ones included; the sponsored label
                // and the ad options view are not in the list.
                clickableViews.add(nativeAdIcon);
                clickableViews.add(nativeAdTitle);
                clickableViews.add(nativeAdBody);
                clickableViews.add(nativeAdSocialContext);
                clickableViews.add(nativeAdCallToAction);

                // Register the clickable views and the ad view with the nativeAd object.
                nativeAd.registerViewForInteraction(adView
                        , nativeAdIcon, clickableViews);
                break;
            case Type_Apps:
                MoreAppViewHolder moreAppViewHolder = (MoreAppViewHolder) holder;
                // position - rows.size() is 0 only for the first app entry, so the more-apps
                // header appears above that one row; with 5 rows, position 5 shows it and
                // positions 6 and later hide it.
                if ((position - rows.size()) == 0) {
                    moreAppViewHolder.headerText.setVisibility(View.VISIBLE);
                    moreAppViewHolder.headerText.setBackgroundColor(context.getResources().
                            getColor(Integer.parseInt(((MainActivity) context).application.getThemePrimaryColor())));
                    moreAppViewHolder.headerText.setTextSize(((MainActivity) context).application.getFontSize());

                } else {
                    moreAppViewHolder.headerText.setVisibility(View.GONE);
                }
                moreAppViewHolder.dividerView.setBackgroundColor(context.getResources().getColor(Integer.parseInt(((MainActivity) context).application.getTextColor())));
                // The app entry is fetched by StringUtils.getFromSecondList from the position and
                // both lists, once here and again for the image.
                moreAppViewHolder.titleView.setText(Html.fromHtml(((AppItem) StringUtils.getFromSecondList(rows, position, items)).getAppTitle()));
                StringUtils.setTextColorFromKey(((MainActivity) context).application, context.getResources(), moreAppViewHolder.titleView);
                moreAppViewHolder.titleView.setTextSize(((MainActivity) context).application.getFontSize());
                // The app image is stored as Base64 text and decoded to bytes, then to a Bitmap.
                // Invalid Base64 makes decode throw IllegalArgumentException, and bytes that are
                // not an image give a null bitmap, which clears the icon.
                byte[] decodedString = Base64.decode(((AppItem) StringUtils.getFromSecondList(rows, position, items)).getAppImage(), Base64.DEFAULT);
                Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                moreAppViewHolder.iconView.setImageBitmap(decodedByte);
        }
    }

    // Return the size of your data set (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // Rows come first, then app entries; for example 4 rows and 3 apps give 7 positions,
        // numbered 0 to 6.
        int add = 0;
        add += rows.size();
        add += items.size();
        return add;
    }

    @Override
    public int getItemViewType(int position) {

        // Positions past the last row are app entries; with 4 rows, positions 4 and up return
        // Type_Apps. Within rows the element's class decides, and anything that is neither a
        // category nor a UnifiedNativeAd is treated as a Facebook ad.
        if (position > rows.size() - 1) return Type_Apps;
        if (rows.get(position) instanceof SearchCategoryItem) return Type_Cat;
        else if (rows.get(position) instanceof UnifiedNativeAd) return Type_Ads_AdMob;
        else return Type_Ads_Facebook;
    }

    /**
     * Holds a category row's views; as an inner class, its click handler reads the adapter's
     * language, rows and listener directly.
     */
    public class CategoryViewHolder extends RecyclerView.ViewHolder {

        public ImageView iconView;
        public TextView titleView;
        public TextView descriptionView;
        public TextView headerView;
        public View dividerView;

        public CategoryViewHolder(View view) {
            super(view);
            iconView = (ImageView) view.findViewById(R.id.image);
            titleView = (TextView) view.findViewById(R.id.title);
            headerView = (TextView) view.findViewById(R.id.mainHeader);
            descriptionView = (TextView) view.findViewById(R.id.mainDescription);
            dividerView = view.findViewById(R.id.divider);
            // The row is looked up with getAdapterPosition when the click happens, not at bind
            // time, so it follows moves in the list. The name passed to openCategory follows the
            // same language rule as binding.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (language.equals("ENGLISH")) {
                        ((MainActivity) listener).openCategory(((SearchCategoryItem) rows.get(getAdapterPosition())).categoryId, ((SearchCategoryItem) rows.get(getAdapterPosition())).englishName);
                    } else {
                        ((MainActivity) listener).openCategory(((SearchCategoryItem) rows.get(getAdapterPosition())).categoryId, ((SearchCategoryItem) rows.get(getAdapterPosition())).localName);

                    }

                }
            });
        }
    }

    /**
     * Holds an app row's views; clicks go to a PlayStoreLauncher given this holder, which reaches
     * the adapter's lists and host through getAdapter.
     */
    public class MoreAppViewHolder extends RecyclerView.ViewHolder {
        public TextView headerText;
        public ImageView iconView;
        public TextView titleView;
        public View dividerView;

        public MoreAppViewHolder(View view) {
            super(view);
            headerText = (TextView) view.findViewById(R.id.moreApp_header);
            iconView = (ImageView) view.findViewById(R.id.image);
            titleView = (TextView) view.findViewById(R.id.title);
            dividerView = view.findViewById(R.id.divider);
            view.setOnClickListener(new PlayStoreLauncher(this));
        }

        // Adapter that owns this holder
        ItemAdapter getAdapter() {
            return ItemAdapter.this;
        }
    }
}
