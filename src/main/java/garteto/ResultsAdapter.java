/*
 * Feeds a RecyclerView with one list that mixes content rows, AdMob native ads and Facebook native
 * ads, followed by rows from a second list of apps. Positions below dataList's size map to
 * dataList and the rest map to items. getItemViewType picks a type from that split and from the
 * element's class, onCreateViewHolder inflates a matching layout, and onBindViewHolder fills it.
 * Colors and font size come from the application held by the context, which every bind branch
 * casts to SubCategoryActivity5.
 */
package garteto;

import amar.police.phonebook.R;

import android.annotation.SuppressLint;
import android.content.Context;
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

import kotlin.sequences.SubCategoryActivity5;

public class ResultsAdapter extends RecyclerView.Adapter {
    public AdItemListener adListener;
    public Context context;
    /**
     * Holds the mixed rows shown first: ContentItem, UnifiedNativeAd, or any other object, which
     * is bound as a Facebook NativeAd.
     */
    public ArrayList<Object> dataList;
    /**
     * App rows shown after all of dataList. Each bind reads an AppItem's title and its Base64
     * image string.
     */
    public ArrayList<AppItem> items;
    public ItemClickListener callback;
    /**
     * Compared with "ENGLISH" to choose between the English and local texts. It must not be null,
     * since equals is called on it.
     */
    public String language;

    public ResultsAdapter(Context context, ArrayList<Object> dataList,
                          AdItemListener listener, ItemClickListener itemClickListener, String language) {
        // The app list starts empty, so until it is filled the adapter shows only dataList.
        this.items = new ArrayList<>();
        this.context = context;
        this.dataList = dataList;
        this.adListener = listener;
        this.callback = itemClickListener;
        this.language = language;
    }

    @Override
    public int getItemCount() {
        // With 5 data rows and 3 apps this gives 8 positions: 0 to 4 come from dataList and 5 to 7
        // from items.
        return this.dataList.size() + this.items.size();
    }

    @Override
    public int getItemViewType(int i) {
        // Positions past the last dataList index are app rows (type 3). With 5 data rows that is
        // position 5 and above.
        if (i > this.dataList.size() - 1) {
            return 3;
        }
        // The element's class decides the type, because content and ads share one untyped list.
        if (this.dataList.get(i) instanceof ContentItem) {
            return 0;
        }
        // Any element that is neither a ContentItem nor a UnifiedNativeAd becomes type 2 and is
        // cast to a Facebook NativeAd in onBindViewHolder. An element of any other class would
        // fail that cast.
        return this.dataList.get(i) instanceof UnifiedNativeAd ? 1 : 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflateLayout;
        // These type numbers must match getItemViewType: 0 is content, 1 is AdMob, 2 is Facebook,
        // and anything else is the more-apps row.
        if (i == 0) {
            inflateLayout = StringUtils.inflateLayout(viewGroup, R.layout.sub_category_row, viewGroup, false);
            return new SubCategoryViewHolder(inflateLayout);
        } else if (i == 1) {
            inflateLayout = StringUtils.inflateLayout(viewGroup, R.layout.ad_unified, viewGroup, false);
            return new AdMobHolder(inflateLayout);
        } else if (i == 2) {
            inflateLayout = StringUtils.inflateLayout(viewGroup, R.layout.facebook_native_ad_row, viewGroup, false);
            return new FacebookAdHolder(inflateLayout);
        } else {
            inflateLayout = StringUtils.inflateLayout(viewGroup, R.layout.more_apps_row, viewGroup, false);
            return new MoreAppsViewHolder(inflateLayout);
        }
    }

    /**
     * Fills the holder for position i according to its type. Every branch except the Facebook one
     * picks a view that is painted with the text color at the end.
     */
    @Override
    @SuppressLint({"UseCompatLoadingForDrawables"})
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        View view;
        // The type is recomputed from the position, so the holder passed in must have been created
        // for that same type, or the casts below fail.
        int viewType = getItemViewType(i);
        if (viewType == 0) {
            SubCategoryViewHolder subCategoryViewHolder = (SubCategoryViewHolder) holder;
            StringBuilder drawableName = StringUtils.newBuilder("@drawable/");
            drawableName.append(((ContentItem) this.dataList.get(i)).iconName.trim());
            // When no drawable matches the name built from the trimmed iconName, getIdentifier
            // returns 0 and the launcher icon is used instead.
            int identifier = this.context.getResources().getIdentifier(drawableName.toString(), null, this.context.getPackageName());
            if (identifier == 0) {
                StringUtils.setImageFromResource(this.context, R.drawable.ic_launcherss, subCategoryViewHolder.icon);
            } else {
                StringUtils.setImageFromResource(this.context, identifier, subCategoryViewHolder.icon);
            }
            // Any language other than exactly "ENGLISH" uses the local title and sub-header.
            if (this.language.equals("ENGLISH")) {
                subCategoryViewHolder.subHeader.setText(Html.fromHtml(((ContentItem) this.dataList.get(i)).subHeaderEnglish));
                subCategoryViewHolder.title.setText(Html.fromHtml(((ContentItem) this.dataList.get(i)).titleEnglish));
            } else {
                subCategoryViewHolder.subHeader.setText(Html.fromHtml(((ContentItem) this.dataList.get(i)).subHeaderLocal));
                subCategoryViewHolder.title.setText(Html.fromHtml(((ContentItem) this.dataList.get(i)).titleLocal));
            }
            // Visibility follows the English sub-header even when the local text is shown, so a
            // blank English value hides the sub-header in both languages.
            if (((ContentItem) this.dataList.get(i)).subHeaderEnglish.trim().equals("")) {
                subCategoryViewHolder.subHeader.setVisibility(View.GONE);
            } else {
                subCategoryViewHolder.subHeader.setVisibility(View.VISIBLE);
                // A visible sub-header gets white text on the theme's primary color, at the same
                // font size as the title.
                subCategoryViewHolder.subHeader.setTextColor(this.context.getResources().getColor(R.color.white));
                subCategoryViewHolder.subHeader.setTextSize(((SubCategoryActivity5) this.context).application.getFontSize());
                // The application returns the theme and text colors as strings that hold a color
                // resource id, parsed with Integer.parseInt. A non-numeric value throws
                // NumberFormatException.
                subCategoryViewHolder.subHeader.setBackgroundColor(this.context.getResources().getColor(Integer.parseInt(((SubCategoryActivity5) this.context).application.getThemePrimaryColor())));
            }
            StringUtils.setTextColorFromKey(((SubCategoryActivity5) this.context).application, this.context.getResources(), subCategoryViewHolder.title);
            subCategoryViewHolder.title.setTextSize(((SubCategoryActivity5) this.context).application.getFontSize());
            subCategoryViewHolder.description.setText(Html.fromHtml(((ContentItem) this.dataList.get(i)).description));
            StringUtils.setTextColorFromKey(((SubCategoryActivity5) this.context).application, this.context.getResources(), subCategoryViewHolder.description);
            // For content rows the divider is the view colored at the end of the method.
            view = subCategoryViewHolder.divider;
        } else if (viewType == 1) {
            AdMobHolder adMobHolder = (AdMobHolder) holder;
            UnifiedNativeAd adItem = (UnifiedNativeAd) this.dataList.get(i);
            UnifiedNativeAdView unifiedNativeAdView = adMobHolder.adView;
            ((TextView) unifiedNativeAdView.getHeadlineView()).setText(adItem.getHeadline());
            ((TextView) unifiedNativeAdView.getHeadlineView()).setTextColor(this.context.getResources().getColor(Integer.parseInt(((SubCategoryActivity5) this.context).application.getTextColor())));
            ((TextView) unifiedNativeAdView.getHeadlineView()).setTextSize(((SubCategoryActivity5) this.context).application.getFontSize());
            ((TextView) unifiedNativeAdView.getHeadlineView()).setTypeface(null, Typeface.BOLD);
            ((TextView) unifiedNativeAdView.getBodyView()).setText(adItem.getBody());
            unifiedNativeAdView.getBodyView().setVisibility(View.GONE);
            ((TextView) unifiedNativeAdView.getBodyView()).setTextColor(this.context.getResources().getColor(Integer.parseInt(((SubCategoryActivity5) this.context).application.getTextColor())));
            ((TextView) unifiedNativeAdView.getBodyView()).setTextSize(((SubCategoryActivity5) this.context).application.getFontSize() - 4);
            // With no call to action the button is hidden; otherwise it shows the text.
            if (adItem.getCallToAction() == null) {
                unifiedNativeAdView.getCallToActionView().setVisibility(View.GONE);
            } else {
                ((Button) StringUtils.setCallToActionVisibility(unifiedNativeAdView, View.VISIBLE)).setText(adItem.getCallToAction());
            }
            com.google.android.gms.ads.formats.NativeAd.Image icon = adItem.getIcon();
            if (icon != null) {
                ((ImageView) unifiedNativeAdView.getIconView()).setImageDrawable(icon.getDrawable());
            }
            // An ad without an icon hides the icon view instead of keeping its previous drawable.
            unifiedNativeAdView.getIconView().setVisibility(icon == null ? View.GONE : View.VISIBLE);
            if (adItem.getPrice() == null) {
                unifiedNativeAdView.getPriceView().setVisibility(View.GONE);
            } else {
                ((TextView) StringUtils.setPriceVisibility(unifiedNativeAdView, View.GONE)).setText(adItem.getPrice());
                ((TextView) unifiedNativeAdView.getPriceView()).setTextColor(this.context.getResources().getColor(Integer.parseInt(((SubCategoryActivity5) this.context).application.getTextColor())));
                ((TextView) unifiedNativeAdView.getPriceView()).setTextSize(((SubCategoryActivity5) this.context).application.getFontSize() - 4);
            }
            if (adItem.getStore() == null) {
                unifiedNativeAdView.getStoreView().setVisibility(View.GONE);
            } else {
                ((TextView) StringUtils.setStoreVisibility(unifiedNativeAdView, View.GONE)).setText(adItem.getStore());
                ((TextView) unifiedNativeAdView.getStoreView()).setTextColor(this.context.getResources().getColor(Integer.parseInt(((SubCategoryActivity5) this.context).application.getTextColor())));
                ((TextView) unifiedNativeAdView.getStoreView()).setTextSize(((SubCategoryActivity5) this.context).application.getFontSize() - 4);
            }
            if (adItem.getStarRating() != null) {
                ((RatingBar) unifiedNativeAdView.getStarRatingView()).setRating(adItem.getStarRating().floatValue());
            }
            unifiedNativeAdView.getStarRatingView().setVisibility(View.GONE);
            if (adItem.getAdvertiser() != null) {
                ((TextView) unifiedNativeAdView.getAdvertiserView()).setText(adItem.getAdvertiser());
                ((TextView) unifiedNativeAdView.getAdvertiserView()).setTextColor(this.context.getResources().getColor(Integer.parseInt(((SubCategoryActivity5) this.context).application.getTextColor())));
                ((TextView) unifiedNativeAdView.getAdvertiserView()).setTextSize(((SubCategoryActivity5) this.context).application.getFontSize() - 4);
            }
            unifiedNativeAdView.getAdvertiserView().setVisibility(View.GONE);
            unifiedNativeAdView.setNativeAd(adItem);
            // For AdMob rows the final background color goes on the container rather than on a
            // divider.
            view = adMobHolder.container;
        } else if (viewType != 2) {
            if (viewType == 3) {
                MoreAppsViewHolder moreAppsViewHolder = (MoreAppsViewHolder) holder;
                // Only the first app row shows the header, at position dataList.size(). With 5
                // data rows that is position 5, and positions 6 and up hide the header.
                if (i - this.dataList.size() == 0) {
                    moreAppsViewHolder.header.setVisibility(View.VISIBLE);
                    // The header takes the theme color as its background and the main font size,
                    // like the content sub-header.
                    moreAppsViewHolder.header.setBackgroundColor(this.context.getResources().getColor(Integer.parseInt(((SubCategoryActivity5) this.context).application.getThemePrimaryColor())));
                    moreAppsViewHolder.header.setTextSize(((SubCategoryActivity5) this.context).application.getFontSize());
                } else {
                    moreAppsViewHolder.header.setVisibility(View.GONE);
                }
                moreAppsViewHolder.title.setText(Html.fromHtml(((AppItem) StringUtils.getFromSecondList(this.dataList, i, this.items)).getAppTitle()));
                StringUtils.setTextColorFromKey(((SubCategoryActivity5) this.context).application, this.context.getResources(), moreAppsViewHolder.title);
                moreAppsViewHolder.title.setTextSize(((SubCategoryActivity5) this.context).application.getFontSize());
                // If the bytes are not an image, the decoder returns
                // null and the icon is cleared.
                byte[] decode = Base64.decode(((AppItem) StringUtils.getFromSecondList(this.dataList, i, this.items)).getAppImage(), Base64.DEFAULT);
                // An image string that is not valid Base64 makes Base64.decode throw
                // IllegalArgumentException before this point.
                moreAppsViewHolder.icon.setImageBitmap(BitmapFactory.decodeByteArray(decode, 0, decode.length));
                view = moreAppsViewHolder.divider;
            } else {
                return;
            }
        } else {
            FacebookAdHolder facebookAdHolder = (FacebookAdHolder) holder;
            NativeAd nativeAd = (NativeAd) this.dataList.get(i);
            // This ad is unregistered from any view it was bound to earlier, before it is
            // registered again below.
            nativeAd.unregisterView();
            NativeAdLayout nativeAdLayout = facebookAdHolder.adLayout;
            // Clearing the layout drops the row from an earlier bind, so each bind builds a fresh
            // row inside the reused holder.
            nativeAdLayout.removeAllViews();
            // The row is inflated with attachToRoot false and then added by hand, so it takes the
            // layout's params without being attached twice.
            LinearLayout rowLayout = (LinearLayout) LayoutInflater.from(this.context).inflate(R.layout.fb_native_ad_row_layout, nativeAdLayout, false);
            nativeAdLayout.addView(rowLayout);
            LinearLayout choicesContainer = (LinearLayout) nativeAdLayout.findViewById(R.id.ad_choices_container);
            AdOptionsView adOptionsView = new AdOptionsView(this.context, nativeAd, nativeAdLayout);
            // The choices container is emptied before the new AdOptionsView goes in at index 0, so
            // repeated binds leave only one options view.
            choicesContainer.removeAllViews();
            choicesContainer.addView(adOptionsView, 0);
            choicesContainer.setBackgroundColor(this.context.getResources().getColor(Integer.parseInt(((SubCategoryActivity5) this.context).application.getTextColor())));
            LinearLayout adUnit = (LinearLayout) rowLayout.findViewById(R.id.ad_unit);
            View dividerStart = rowLayout.findViewById(R.id.dividerStart);
            View divider = rowLayout.findViewById(R.id.divider);
            AdIconView adIconView = (AdIconView) rowLayout.findViewById(R.id.native_ad_icon);
            TextView titleView = (TextView) rowLayout.findViewById(R.id.native_ad_title);
            TextView socialContextView = (TextView) rowLayout.findViewById(R.id.native_ad_social_context);
            TextView bodyView = (TextView) rowLayout.findViewById(R.id.native_ad_body);
            TextView sponsoredLabelView = (TextView) rowLayout.findViewById(R.id.native_ad_sponsored_label);
            Button callToActionButton = (Button) rowLayout.findViewById(R.id.native_ad_call_to_action);
            // A missing advertiser name hides the title. Otherwise the title shows in bold with
            // the configured color and font size.
            if (nativeAd.getAdvertiserName() == null) {
                titleView.setVisibility(View.GONE);
            } else {
                titleView.setText(nativeAd.getAdvertiserName());
                StringUtils.setTextColorFromKey(((SubCategoryActivity5) this.context).application, this.context.getResources(), titleView);
                titleView.setTextSize(((SubCategoryActivity5) this.context).application.getFontSize());
                titleView.setVisibility(View.VISIBLE);
                titleView.setTypeface(null, Typeface.BOLD);
            }
            if (nativeAd.getAdBodyText() != null) {
                bodyView.setText(nativeAd.getAdBodyText());
                StringUtils.setTextColorFromKey(((SubCategoryActivity5) this.context).application, this.context.getResources(), bodyView);
                bodyView.setTextSize(((SubCategoryActivity5) this.context).application.getFontSize() - 4);
            }
            bodyView.setVisibility(View.GONE);
            if (nativeAd.getAdSocialContext() != null) {
                socialContextView.setText(nativeAd.getAdSocialContext());
                StringUtils.setTextColorFromKey(((SubCategoryActivity5) this.context).application, this.context.getResources(), socialContextView);
                socialContextView.setTextSize(((SubCategoryActivity5) this.context).application.getFontSize() - 4);
            }
            socialContextView.setVisibility(View.GONE);
            if (nativeAd.getSponsoredTranslation() != null) {
                sponsoredLabelView.setText(nativeAd.getSponsoredTranslation());
                StringUtils.setTextColorFromKey(((SubCategoryActivity5) this.context).application, this.context.getResources(), sponsoredLabelView);
                sponsoredLabelView.setTextSize(((SubCategoryActivity5) this.context).application.getFontSize() - 4);
            }
            sponsoredLabelView.setVisibility(View.VISIBLE);
            dividerStart.setBackgroundColor(this.context.getResources().getColor(Integer.parseInt(((SubCategoryActivity5) this.context).application.getThemePrimaryColor())));
            divider.setBackgroundColor(this.context.getResources().getColor(Integer.parseInt(((SubCategoryActivity5) this.context).application.getThemePrimaryColor())));
            // Only these five views answer clicks on the ad; the sponsored label and the dividers
            // are left out.
            ArrayList<View> clickableViews = new ArrayList<>();
            clickableViews.add(adIconView);
            clickableViews.add(titleView);
            clickableViews.add(bodyView);
            clickableViews.add(socialContextView);
            clickableViews.add(callToActionButton);
            // Registers the whole row as the ad view and adIconView as its icon.
            nativeAd.registerViewForInteraction(rowLayout, adIconView, clickableViews);
            // Returns early, so the Facebook row skips the shared background coloring at the end.
            return;
        }
        // Paints the divider or container chosen above with the text color, not the theme color.
        view.setBackgroundColor(this.context.getResources().getColor(Integer.parseInt(((SubCategoryActivity5) this.context).application.getTextColor())));
    }

    public interface AdItemListener {
    }

    public interface ItemClickListener {
    }

    /**
     * Holds the views of one more-apps row, looked up once when the holder is created. Clicks on
     * the whole row go to a BrowserOpenClickListener built with this holder.
     */
    public class MoreAppsViewHolder extends RecyclerView.ViewHolder {
        public TextView header;
        public ImageView icon;
        public TextView title;
        public View divider;

        public MoreAppsViewHolder(View view) {
            super(view);
            this.header = (TextView) view.findViewById(R.id.moreApp_header);
            this.icon = (ImageView) view.findViewById(R.id.image);
            this.title = (TextView) view.findViewById(R.id.title);
            this.divider = view.findViewById(R.id.divider);
            view.setOnClickListener(new BrowserOpenClickListener(this));
        }
    }

    /**
     * Holds the views of one content row, looked up once when the holder is created and reused on
     * every bind. Clicks on the row go to a SubCategoryClickListener built with this holder.
     */
    public class SubCategoryViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView title;
        public TextView description;
        public TextView subHeader;
        public View divider;

        public SubCategoryViewHolder(View view) {
            super(view);
            this.icon = (ImageView) view.findViewById(R.id.image);
            this.title = (TextView) view.findViewById(R.id.title);
            this.description = (TextView) view.findViewById(R.id.subDescription);
            this.subHeader = (TextView) view.findViewById(R.id.subHeader);
            this.divider = view.findViewById(R.id.divider);
            view.setOnClickListener(new SubCategoryClickListener(this));
        }
    }
}
