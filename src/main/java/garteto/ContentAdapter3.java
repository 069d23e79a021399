/*
 * Feeds a RecyclerView with one list that mixes content rows, two kinds of native ads and a
 * trailing run of app entries. Positions below rows.size() come from rows, and getItemViewType
 * picks each one's type from the runtime class of its element. Positions at or past that size are
 * app entries, read through StringUtils.getFromSecondList with rows, position and items.
 * onCreateViewHolder inflates a layout per type and onBindViewHolder fills it, using language to
 * choose the text fields and the context, cast to SubCategoryActivity4, for font size and color
 * keys. getItemCount adds both list sizes, so the two lists together set the list's length.
 */
package garteto;

import amar.police.phonebook.R;

import android.annotation.SuppressLint;
import android.content.Context;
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

import kotlin.sequences.SubCategoryActivity4;

public class ContentAdapter3 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Mixed list holding ItemRecord, UnifiedNativeAd or any other object, which is bound as a
     * Facebook NativeAd; its size is the first position given to app entries.
     */
    public ArrayList<Object> rows;
    /**
     * App entries shown after every row of rows; it starts empty and is counted by getItemCount,
     * so adding entries lengthens the list without touching rows.
     */
    public ArrayList<AppItem> items = new ArrayList<>();

    public ItemClickListener clickListener;
    public ItemLongClickListener actionListener;

    /**
     * Must be a SubCategoryActivity4, because binding casts it to read text size and color values
     * from its application field.
     */
    public Context context;
    /**
     * Compared exactly with "ENGLISH", case included, so "english" or any other value selects the
     * local fields; a null value makes binding a type 0 row throw.
     */
    public String language;

    /**
     * Declares no methods; the adapter only stores the instance it is given.
     */
    public interface ItemClickListener {
    }

    public interface ItemLongClickListener {
    }

    /**
     * rows is kept by reference, so later changes to the caller's list show up here once the
     * RecyclerView is notified of them.
     */
    public ContentAdapter3(Context context, ArrayList<Object> rows, ItemClickListener clickListener, ItemLongClickListener actionListener, String language) {
        this.context = context;
        this.rows = rows;
        this.clickListener = clickListener;
        this.actionListener = actionListener;
        this.language = language;

    }


    /**
     * Binds by view type. Colors come from getTextColor() and getThemePrimaryColor(), which are
     * parsed as integers and used as color resource ids, so those strings must be numeric.
     */
    @Override
    @SuppressLint("UseCompatLoadingForDrawables")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The type is recomputed from position, and each case casts holder to the class that
        // onCreateViewHolder builds for that type.
        switch (getItemViewType(position)) {
            case 0:
                SubCategoryViewHolder subCategoryViewHolder = (SubCategoryViewHolder) holder;
                // Builds a resource name from the trimmed imageName, e.g. " icon_a " becomes
                // "@drawable/icon_a", which getIdentifier resolves within this app's package.
                String adubstrict = "@drawable/";
                String mDrawableName = adubstrict + ((ItemRecord)rows.get(position)).imageName.trim();
                int resId = context.getResources().getIdentifier(mDrawableName, null,
                        context.getPackageName());
                // getIdentifier returns 0 when no resource has that name, so a missing image falls
                // back to the launcher drawable.
                if (resId == 0) {
                    StringUtils.setImageFromResource(context, R.drawable.ic_launcherss, subCategoryViewHolder.imageView);
                } else {
                    StringUtils.setImageFromResource(context, resId, subCategoryViewHolder.imageView);
                }
                // Only the header and title depend on language; the description below reads the
                // same field in both modes.
                if(language.equals("ENGLISH"))
                {
                    subCategoryViewHolder.subHeaderView.setText(Html.fromHtml(((ItemRecord)(rows.get(position))).headerEnglish));
                    subCategoryViewHolder.titleView.setText(Html.fromHtml(((ItemRecord)(rows.get(position))).titleEnglish));

                }else
                {
                    subCategoryViewHolder.subHeaderView.setText(Html.fromHtml(((ItemRecord)(rows.get(position))).headerLocal));
                    subCategoryViewHolder.titleView.setText(Html.fromHtml(((ItemRecord)(rows.get(position))).titleLocal));

                }
                // Visibility depends on headerEnglish even in local mode, so a blank English
                // header hides the sub-header whatever headerLocal holds. Both branches set
                // visibility because holders are reused, and a header hidden for one row must be
                // shown again for the next.
                if (((ItemRecord)(rows.get(position))).headerEnglish.trim().equals("")) {
                    subCategoryViewHolder.subHeaderView.setVisibility(View.GONE);
                }
                else
                {
                    subCategoryViewHolder.subHeaderView.setVisibility(View.VISIBLE);
                    subCategoryViewHolder.subHeaderView.setTextColor(context.getResources().getColor(R.color.white));
                    subCategoryViewHolder.subHeaderView.setTextSize(((SubCategoryActivity4) context).application.getFontSize());
                    // A theme color string that is not a valid int makes Integer.parseInt throw
                    // NumberFormatException while binding.
                    subCategoryViewHolder.subHeaderView.setBackgroundColor(context.getResources().getColor(Integer.parseInt(((SubCategoryActivity4) context).application.getThemePrimaryColor())));
                }


                StringUtils.setTextColorFromKey(((SubCategoryActivity4) context).application, context.getResources(), subCategoryViewHolder.titleView);
                subCategoryViewHolder.titleView.setTextSize(((SubCategoryActivity4) context).application.getFontSize());
                // The description is the same field whatever the language, and it takes its color
                // from the same key as the title.
                subCategoryViewHolder.subDescriptionView.setText(Html.fromHtml(((ItemRecord)(rows.get(position))).description));
                StringUtils.setTextColorFromKey(((SubCategoryActivity4) context).application, context.getResources(), subCategoryViewHolder.subDescriptionView);

                subCategoryViewHolder.dividerView.setBackgroundColor(context.getResources().getColor(Integer.parseInt(((SubCategoryActivity4) context).application.getTextColor())));
                break;
            case 1:
                // Type 1 rows hold a Google UnifiedNativeAd, filled into the UnifiedNativeAdView
                // that AdMobHolder keeps.
                AdMobHolder nativeAdHolder = (AdMobHolder) holder;
                UnifiedNativeAd item = (UnifiedNativeAd) rows.get(position);
                UnifiedNativeAdView adView = nativeAdHolder.adView;
                ((TextView) adView.getHeadlineView()).setText(item.getHeadline());
                ((TextView) adView.getHeadlineView()).setTextColor(context.getResources().getColor(Integer.parseInt(((SubCategoryActivity4) context).application.getTextColor())));
                ((TextView) adView.getHeadlineView()).setTextSize(((SubCategoryActivity4) context).application.getFontSize());
                ((TextView) adView.getHeadlineView()).setTypeface(null,Typeface.BOLD);
                ((TextView) adView.getBodyView()).setText(item.getBody());
                ((TextView) adView.getBodyView()).setVisibility(View.GONE);
                ((TextView) adView.getBodyView()).setTextColor(context.getResources().getColor(Integer.parseInt(((SubCategoryActivity4) context).application.getTextColor())));
                ((TextView) adView.getBodyView()).setTextSize(((SubCategoryActivity4) context).application.getFontSize() - 4);
                // A null call to action hides its view; otherwise the view returned by
                // StringUtils.setCallToActionVisibility is cast to Button and given the text.
                if (item.getCallToAction() == null) {
                    adView.getCallToActionView().setVisibility(View.GONE);
                } else {
                    ((Button) StringUtils.setCallToActionVisibility(adView, View.VISIBLE)).setText(item.getCallToAction());
                }

                com.google.android.gms.ads.formats.NativeAd.Image icon = item.getIcon();
                if (icon != null) {
                    ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
                }
                // An ad without an icon hides the icon view.
                adView.getIconView().setVisibility(icon == null ? View.GONE : View.VISIBLE);
                // Price and store follow one pattern: a null value hides the view, otherwise the
                // view returned by the StringUtils helper gets text, color and the reduced size.
                if (item.getPrice() == null) {
                    adView.getPriceView().setVisibility(View.GONE);
                } else {
                    ((TextView) StringUtils.setPriceVisibility(adView, View.GONE)).setText(item.getPrice());
                    ((TextView) adView.getPriceView()).setTextColor(context.getResources().getColor(Integer.parseInt(((SubCategoryActivity4) context).application.getTextColor())));
                    ((TextView) adView.getPriceView()).setTextSize(((SubCategoryActivity4) context).application.getFontSize() - 4);
                }
                if (item.getStore() == null) {
                    adView.getStoreView().setVisibility(View.GONE);
                } else {
                    ((TextView) StringUtils.setStoreVisibility(adView, View.GONE)).setText(item.getStore());
                    ((TextView) adView.getStoreView()).setTextColor(context.getResources().getColor(Integer.parseInt(((SubCategoryActivity4) context).application.getTextColor())));
                    ((TextView) adView.getStoreView()).setTextSize(((SubCategoryActivity4) context).application.getFontSize() - 4);
                }
                // The rating is copied when present, yet its view is hidden in every case; the
                // advertiser view below is treated the same way.
                if (item.getStarRating() != null) {
                    ((RatingBar) adView.getStarRatingView()).setRating(item.getStarRating().floatValue());
                }
                adView.getStarRatingView().setVisibility(View.GONE);
                if (item.getAdvertiser() != null) {
                    ((TextView) adView.getAdvertiserView()).setText(item.getAdvertiser());
                    ((TextView) adView.getAdvertiserView()).setTextColor(context.getResources().getColor(Integer.parseInt(((SubCategoryActivity4) context).application.getTextColor())));
                    ((TextView) adView.getAdvertiserView()).setTextSize(((SubCategoryActivity4) context).application.getFontSize() - 4);
                }
                adView.getAdvertiserView().setVisibility(View.GONE);
                // setNativeAd comes after all asset views are filled, so the ad is attached to a
                // populated view.
                adView.setNativeAd(item);
                // Divider color comes from the text color key, parsed as an int like the other
                // colors.
                nativeAdHolder.divider.setBackgroundColor(context.getResources().getColor(Integer.parseInt(((SubCategoryActivity4) context).application.getTextColor())));

                break;
            case 2:
                FacebookAdHolder facebookAdHolder = (FacebookAdHolder) holder;
                // Any row that is neither ItemRecord nor UnifiedNativeAd reaches this case, so an
                // object of another class here throws ClassCastException.
                NativeAd nativeAd = (NativeAd) rows.get(position);

                // Unregister last ad
                nativeAd.unregisterView();

                // Setup the ad view
                NativeAdLayout adView_ = facebookAdHolder.adLayout;
                // Clearing the layout first keeps a reused holder from stacking a new row on top
                // of the old one; a fresh row is inflated on every bind.
                adView_.removeAllViews();
                // Inflated with attachToRoot false and then added by hand, so the row is added
                // exactly once.
                LinearLayout rowLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.fb_native_ad_row_layout, adView_, false);
                adView_.addView(rowLayout);

                // Create native UI using the ad metadata.
                LinearLayout adOptionsContainer = adView_.findViewById(R.id.ad_choices_container);
                // A new AdOptionsView is built per bind and placed at index 0 after the container
                // is cleared, so it holds exactly one.
                AdOptionsView adOptionsView = new AdOptionsView(context, nativeAd, adView_);
                adOptionsContainer.removeAllViews();
                adOptionsContainer.addView(adOptionsView, 0);
                adOptionsContainer.setBackgroundColor(context.getResources().getColor(Integer.parseInt(((SubCategoryActivity4) context).application.getTextColor())));

                LinearLayout adUnit = rowLayout.findViewById(R.id.ad_unit);

                View dividerStart = rowLayout.findViewById(R.id.dividerStart);
                View divider = rowLayout.findViewById(R.id.divider);
                AdIconView nativeAdIcon = rowLayout.findViewById(R.id.native_ad_icon);
                TextView nativeAdTitle = rowLayout.findViewById(R.id.native_ad_title);
                TextView nativeAdSocialContext = rowLayout.findViewById(R.id.native_ad_social_context);
                TextView nativeAdBody = rowLayout.findViewById(R.id.native_ad_body);
                TextView sponsoredLabel = rowLayout.findViewById(R.id.native_ad_sponsored_label);
                Button nativeAdCallToAction = rowLayout.findViewById(R.id.native_ad_call_to_action);

                // Set the Text.
                if (nativeAd.getAdvertiserName() == null) {
                    // A null advertiser name hides the title; otherwise it is shown bold at full
                    // font size.
                    nativeAdTitle.setVisibility(View.GONE);
                } else {
                    nativeAdTitle.setText(nativeAd.getAdvertiserName());
                    StringUtils.setTextColorFromKey(((SubCategoryActivity4) context).application, context.getResources(), nativeAdTitle);
                    nativeAdTitle.setTextSize(((SubCategoryActivity4) context).application.getFontSize());
                    nativeAdTitle.setVisibility(View.VISIBLE);
                    nativeAdTitle.setTypeface(null,Typeface.BOLD);
                }


                // Body and social context are filled when present but hidden on every bind, as the
                // GONE calls after each block show.
                if (nativeAd.getAdBodyText() != null) {
                    nativeAdBody.setText(nativeAd.getAdBodyText());
                    StringUtils.setTextColorFromKey(((SubCategoryActivity4) context).application, context.getResources(), nativeAdBody);
                    nativeAdBody.setTextSize(((SubCategoryActivity4) context).application.getFontSize() - 4);
                }
                nativeAdBody.setVisibility(View.GONE);

                if (nativeAd.getAdSocialContext() != null) {
                    nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                    StringUtils.setTextColorFromKey(((SubCategoryActivity4) context).application, context.getResources(), nativeAdSocialContext);
                    nativeAdSocialContext.setTextSize(((SubCategoryActivity4) context).application.getFontSize() - 4);
                }
                nativeAdSocialContext.setVisibility(View.GONE);

                if (nativeAd.getSponsoredTranslation() != null) {
                    sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
                    StringUtils.setTextColorFromKey(((SubCategoryActivity4) context).application, context.getResources(), sponsoredLabel);
                    sponsoredLabel.setTextSize(((SubCategoryActivity4) context).application.getFontSize() - 4);
                }
                // The sponsored label is shown even when no translation exists, keeping whatever
                // text the layout gives it.
                sponsoredLabel.setVisibility(View.VISIBLE);
                // Both dividers use the theme primary color, unlike the options container, which
                // uses the text color.
                dividerStart.setBackgroundColor(context.getResources().getColor(Integer.parseInt(((SubCategoryActivity4) context).application.getThemePrimaryColor())));
                divider.setBackgroundColor(context.getResources().getColor(Integer.parseInt(((SubCategoryActivity4) context).application.getThemePrimaryColor())));
                // Register the icon, the texts and the CTA button to listen for clicks.
                ArrayList<View> clickableViews = new ArrayList<>();
                // The clickable list includes the body and social-context views even though they
                // are hidden, along with the icon, title and call-to-action button.
                clickableViews.add(nativeAdIcon);
                clickableViews.add(nativeAdTitle);
                clickableViews.add(nativeAdBody);
                clickableViews.add(nativeAdSocialContext);
                clickableViews.add(nativeAdCallToAction);

                // Registers the freshly inflated row; the unregisterView call at the top of this
                // case first drops any view this ad was registered to.
                nativeAd.registerViewForInteraction(rowLayout, nativeAdIcon, clickableViews);


                break;
            case 3:
                MoreAppsViewHolder moreAppsViewHolder = (MoreAppsViewHolder) holder;
                // Only the first app entry shows the header: with 5 rows, position 5 gives 5 - 5 =
                // 0 and shows it, while positions 6 and later hide it.
                if (position - rows.size() == 0) {
                    moreAppsViewHolder.headerText.setVisibility(View.VISIBLE);
                    moreAppsViewHolder.headerText.setBackgroundColor(context.getResources().getColor(Integer.parseInt(((SubCategoryActivity4) context).application.getThemePrimaryColor())));
                    moreAppsViewHolder.headerText.setTextSize(((SubCategoryActivity4) context).application.getFontSize());
                } else {
                    moreAppsViewHolder.headerText.setVisibility(View.GONE);

                }
                // The entry is looked up twice, once for the title and once for the image, each
                // through StringUtils.getFromSecondList.
                moreAppsViewHolder.titleView.setText(Html.fromHtml(((AppItem) StringUtils.getFromSecondList(rows, position, items)).getAppTitle()));
                StringUtils.setTextColorFromKey(((SubCategoryActivity4) context).application, context.getResources(), moreAppsViewHolder.titleView);
                moreAppsViewHolder.titleView.setTextSize(((SubCategoryActivity4) context).application.getFontSize());
                // getAppImage() holds Base64 text; Base64.decode throws IllegalArgumentException
                // on bad input, and decodeByteArray returns null for bytes that are not an image,
                // which leaves the icon empty.
                byte[] imageAsBytes = Base64.decode(((AppItem) StringUtils.getFromSecondList(rows, position, items)).getAppImage(), Base64.DEFAULT);

                Bitmap imageBitmap = BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length);

                moreAppsViewHolder.iconView.setImageBitmap(imageBitmap);
                moreAppsViewHolder.dividerView.setBackgroundColor(context.getResources().getColor(Integer.parseInt(((SubCategoryActivity4) context).application.getTextColor())));

                break;
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Positions past the last index of rows are app entries; with an empty rows list every
        // position is type 3.
        if (position > rows.size() - 1) {
            return 3;
        } else if (rows.get(position) instanceof ItemRecord) {

            return 0;
        } else if (rows.get(position) instanceof UnifiedNativeAd) {
            return 1;
        } else {
            return 2;
        }

    }


    @Override
    public int getItemCount() {

        // E.g. 10 rows and 3 app entries give 13 positions, of which 10 to 12 are app entries.
        return rows.size() + items.size();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Type 3 and any unknown type take the default branch and get a MoreAppsViewHolder.
        switch (viewType) {
            case 0:
                view = StringUtils.inflateLayout(parent, R.layout.sub_category_row, parent, false);
                return new SubCategoryViewHolder(view);
            case 1:
                view = StringUtils.inflateLayout(parent, R.layout.ad_unified, parent, false);
                return new AdMobHolder(view);
            case 2:
                view = StringUtils.inflateLayout(parent, R.layout.facebook_native_ad_row, parent, false);
                return new FacebookAdHolder(view);
            default:
                view = StringUtils.inflateLayout(parent, R.layout.more_apps_row, parent, false);
                return new MoreAppsViewHolder(view);
        }
    }

    /**
     * Looks up the row's views once per holder so binding can reuse them without repeated
     * findViewById calls.
     */
    public class SubCategoryViewHolder extends RecyclerView.ViewHolder {
        public TextView subHeaderView;
        public TextView titleView;
        public TextView subDescriptionView;
        public ImageView imageView;

        public View dividerView;


        public SubCategoryViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image);
            titleView = itemView.findViewById(R.id.title);
            subDescriptionView = itemView.findViewById(R.id.subDescription);
            subHeaderView = itemView.findViewById(R.id.subHeader);

            dividerView = itemView.findViewById(R.id.divider);

            // The click listener receives this holder, set once at creation and kept across
            // rebinds.
            itemView.setOnClickListener(new SubCategoryClickListener2(this));
        }
    }

    /**
     * Holder for app entry rows; its header view is shown only on the first entry, as chosen at
     * bind time.
     */
    public class MoreAppsViewHolder extends RecyclerView.ViewHolder {
        public TextView headerText;
        public ImageView iconView;
        public TextView titleView;
        public View dividerView;

        public MoreAppsViewHolder(View itemView) {
            super(itemView);

            headerText = itemView.findViewById(R.id.moreApp_header);
            iconView = itemView.findViewById(R.id.image);
            titleView = itemView.findViewById(R.id.title);
            dividerView = itemView.findViewById(R.id.divider);

            // As with content rows, the listener is given this holder once, at creation.
            itemView.setOnClickListener(new MoreAppClickListener(this));

        }
    }
}
