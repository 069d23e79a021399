/*
 * Feeds a RecyclerView list that shows the rows list, where sub-categories are mixed with AdMob
 * and Facebook native ads, followed by the items entries, each an app title with a Base64 icon.
 * getItemViewType picks a view type per position, onCreateViewHolder inflates the matching layout
 * and holder, and onBindViewHolder fills that holder from the same position, so all three must
 * agree on the type numbers. Colors and font sizes come from the application object of the
 * context, which every bind casts to SubCategoryActivity3. Sub-category text follows the language
 * field. Ad rows are re-registered with recycled views.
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

import kotlin.sequences.SubCategoryActivity3;

public class ContentAdapter2 extends RecyclerView.Adapter
{


    public ItemCallback callback;
    /**
     * Must be a SubCategoryActivity3, because every bind casts it to reach the application
     * settings. It also supplies resources and the package name.
     */
    public Context context;
    /**
     * Entries shown after all rows, each bound from its title and Base64 image; starts empty.
     */
    public ArrayList<AppItem> items = new ArrayList<>();

    /**
     * Exactly "ENGLISH" selects the English header and title, and any other value selects the
     * local ones. It must not be null, since each sub-category bind calls equals on it.
     */
    public String language;
    public ItemListener listener;
    /**
     * Kept as the caller's list, not copied, so later edits the caller makes change what the
     * adapter shows.
     */
    public ArrayList<Object> rows;


    @Override
    public int getItemCount()
    {
        // Rows come first, then items: with 5 rows and 3 items there are 8 positions, and
        // positions 5 to 7 are items.
        return rows.size() + items.size();
    }

    /**
     * View types are 0 sub-category, 1 UnifiedNativeAd, 2 anything else in rows (bound as a Facebook
     * NativeAd), 3 an entry from items; onCreateViewHolder must use the same numbers.
     */
    @Override
    public int getItemViewType(int position)
    {
        // Positions past the content rows show the "more apps" entries
        if (position > -1 + rows.size()) {
            // For example, with 4 rows, positions 4 and up are item entries.
            return 3;
        }
        // Any row that is neither SubCategory nor UnifiedNativeAd falls through to type 2 and is later cast
        // to NativeAd, so rows may only hold these three kinds.
        if ((rows.get(position) instanceof SubCategory)) {
            return 0;
        }
        if ((rows.get(position) instanceof UnifiedNativeAd)) {
            return 1;
        }
        return 2;
    }

    /**
     * Views of one items entry; a click is handled by a MoreAppsClickListener holding this holder.
     */
    public class MoreAppsViewHolder extends RecyclerView.ViewHolder
    {

        public ImageView image;
        public TextView title;
        public TextView header;
        public View divider;

        public MoreAppsViewHolder(View itemView)
        {
            super(itemView);
            // The section header, which onBindViewHolder shows only above the first entry.
            header = ((TextView) itemView.findViewById(R.id.moreApp_header));
            image = ((ImageView) itemView.findViewById(R.id.image));
            title = ((TextView) itemView.findViewById(R.id.title));
            divider = itemView.findViewById(R.id.divider);
            itemView.setOnClickListener(new MoreAppsClickListener(this));
        }

    }

    /**
     * Views of one SubCategory row; clicks go to a SubCategoryClickListener holding this holder.
     */
    public class SubCategoryViewHolder extends RecyclerView.ViewHolder
    {

        public ImageView image;
        public TextView title;
        public TextView subDescription;
        public TextView subHeader;
        public View divider;

        public SubCategoryViewHolder(View itemView)
        {
            super(itemView);
            image = ((ImageView) itemView.findViewById(R.id.image));
            title = ((TextView) itemView.findViewById(R.id.title));
            subDescription = ((TextView) itemView.findViewById(R.id.subDescription));
            subHeader = ((TextView) itemView.findViewById(R.id.subHeader));
            divider = itemView.findViewById(R.id.divider);
            itemView.setOnClickListener(new SubCategoryClickListener(this));
        }
    }

    @Override
    @SuppressLint("UseCompatLoadingForDrawables")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Switching on the same type that onCreateViewHolder used makes each cast below match the
        // holder class built for this position.
        switch (getItemViewType(position))
        {
            case 0:
                SubCategoryViewHolder subCategoryHolder = (SubCategoryViewHolder) holder;
                // Resolves the header image by name, so headerImage " map " becomes
                // "@drawable/map".
                StringBuilder imageNameBuilder = StringUtils.newBuilder("@drawable/").append(((SubCategory) rows.get(position)).headerImage.trim());
                int imageId = context.getResources().getIdentifier(imageNameBuilder.toString(), null, context.getPackageName());
                // getIdentifier returns 0 when no drawable has that name, so the launcher icon is
                // shown instead.
                if (imageId == 0)
                    StringUtils.setImageFromResource(context, R.drawable.ic_launcherss, subCategoryHolder.image);
                else
                    StringUtils.setImageFromResource(context, imageId, subCategoryHolder.image);

                if (language.equals("ENGLISH"))
                {
                    subCategoryHolder.subHeader.setText(Html.fromHtml(((SubCategory) rows.get(position)).headerEnglish));
                    subCategoryHolder.title.setText(Html.fromHtml(((SubCategory) rows.get(position)).titleEnglish));
                }
                else
                {
                    subCategoryHolder.subHeader.setText(Html.fromHtml(((SubCategory) rows.get(position)).headerLocal));
                    subCategoryHolder.title.setText(Html.fromHtml(((SubCategory) rows.get(position)).titleLocal));
                }

                // Visibility follows headerEnglish even when local text is shown, so a blank
                // English header also hides a local one.
                if (((SubCategory) rows.get(position)).headerEnglish.trim().equals(""))
                {
                    subCategoryHolder.subHeader.setVisibility(View.GONE);
                }
                else
                {
                    // A shown header gets white text, the app font size and the theme primary
                    // color as its background.
                    subCategoryHolder.subHeader.setVisibility(View.VISIBLE);
                    subCategoryHolder.subHeader.setTextColor(context.getResources().getColor(R.color.white));
                    subCategoryHolder.subHeader.setTextSize(((SubCategoryActivity3)context).application.getFontSize());
                    // Theme colors come back as strings holding a color resource id; a non-numeric
                    // string throws NumberFormatException.
                    subCategoryHolder.subHeader.setBackgroundColor(context.getResources().getColor(Integer.parseInt(((SubCategoryActivity3)context).application.getThemePrimaryColor())));
                }

                StringUtils.setTextColorFromKey(((SubCategoryActivity3)context).application, context.getResources(), subCategoryHolder.title);
                subCategoryHolder.title.setTextSize(((SubCategoryActivity3)context).application.getFontSize());
                subCategoryHolder.subDescription.setText(Html.fromHtml(((SubCategory) rows.get(position)).subDescription));
                StringUtils.setTextColorFromKey(((SubCategoryActivity3)context).application, context.getResources(), subCategoryHolder.subDescription);
                // The divider takes the text color, parsed the same way as the theme color.
                subCategoryHolder.divider.setBackgroundColor(context.getResources().getColor(Integer.parseInt(((SubCategoryActivity3)context).application.getTextColor())));
                return;
            case 1:
                AdMobHolder adMobHolder = (AdMobHolder)holder;
                UnifiedNativeAd adItem = (UnifiedNativeAd)rows.get(position);
                UnifiedNativeAdView nativeAdView = adMobHolder.adView;
                ((TextView)nativeAdView.getHeadlineView()).setText(adItem.getHeadline());
                ((TextView)nativeAdView.getHeadlineView()).setTextColor(context.getResources().getColor(Integer.parseInt(((SubCategoryActivity3)context).application.getTextColor())));
                ((TextView)nativeAdView.getHeadlineView()).setTextSize(((SubCategoryActivity3)context).application.getFontSize());
                ((TextView)nativeAdView.getHeadlineView()).setTypeface(null, Typeface.BOLD);
                ((TextView)nativeAdView.getBodyView()).setText(adItem.getBody());
                // The body text and style are still set, but the view stays hidden; the rating and
                // advertiser views below are handled the same way.
                nativeAdView.getBodyView().setVisibility(View.GONE);
                ((TextView)nativeAdView.getBodyView()).setTextColor(context.getResources().getColor(Integer.parseInt(((SubCategoryActivity3)context).application.getTextColor())));
                ((TextView)nativeAdView.getBodyView()).setTextSize(-4 + ((SubCategoryActivity3)context).application.getFontSize());
                // With no call to action the button is hidden. Otherwise the view returned by
                // StringUtils.setCallToActionVisibility with VISIBLE is given the text.
                if (adItem.getCallToAction() == null)
                {
                    nativeAdView.getCallToActionView().setVisibility(View.GONE);
                }
                else
                {
                    ((Button)StringUtils.setCallToActionVisibility(nativeAdView, View.VISIBLE)).setText(adItem.getCallToAction());
                }
                com.google.android.gms.ads.formats.NativeAd.Image icon = adItem.getIcon();
                // An ad without an icon hides the icon view, so a recycled view does not show the
                // previous ad's icon.
                if (icon != null)
                    ((ImageView)nativeAdView.getIconView()).setImageDrawable(icon.getDrawable());
                nativeAdView.getIconView().setVisibility(icon == null ? View.GONE : View.VISIBLE);
                // With no price the price view is hidden. Otherwise the price is set on the view
                // returned by StringUtils.setPriceVisibility and styled like other secondary text.
                if (adItem.getPrice() == null)
                {
                    nativeAdView.getPriceView().setVisibility(View.GONE);
                }
                else
                {
                    ((TextView)StringUtils.setPriceVisibility(nativeAdView, View.GONE)).setText(adItem.getPrice());
                    ((TextView)nativeAdView.getPriceView()).setTextColor(context.getResources().getColor(Integer.parseInt(((SubCategoryActivity3)context).application.getTextColor())));
                    ((TextView)nativeAdView.getPriceView()).setTextSize(-4 + ((SubCategoryActivity3)context).application.getFontSize());
                }

                // The store follows the same pattern as the price.
                if (adItem.getStore() == null)
                {
                    nativeAdView.getStoreView().setVisibility(View.GONE);
                }
                else
                {
                    ((TextView)StringUtils.setStoreVisibility(nativeAdView, View.GONE)).setText(adItem.getStore());
                    ((TextView)nativeAdView.getStoreView()).setTextColor(context.getResources().getColor(Integer.parseInt(((SubCategoryActivity3)context).application.getTextColor())));
                    ((TextView)nativeAdView.getStoreView()).setTextSize(-4 + ((SubCategoryActivity3)context).application.getFontSize());
                }

                if (adItem.getStarRating() != null)
                    ((RatingBar)nativeAdView.getStarRatingView()).setRating(adItem.getStarRating().floatValue());

                nativeAdView.getStarRatingView().setVisibility(View.GONE);
                if (adItem.getAdvertiser() != null)
                {
                    ((TextView)nativeAdView.getAdvertiserView()).setText(adItem.getAdvertiser());
                    ((TextView)nativeAdView.getAdvertiserView()).setTextColor(context.getResources().getColor(Integer.parseInt(((SubCategoryActivity3)context).application.getTextColor())));
                    ((TextView)nativeAdView.getAdvertiserView()).setTextSize(-4 + ((SubCategoryActivity3)context).application.getFontSize());
                }
                nativeAdView.getAdvertiserView().setVisibility(View.GONE);
                // Binds the ad to the view once its asset views hold the ad's content.
                nativeAdView.setNativeAd(adItem);
                adMobHolder.divider.setBackgroundColor(context.getResources().getColor(Integer.parseInt(((SubCategoryActivity3)context).application.getTextColor())));
                return;
            case 3:
                MoreAppsViewHolder moreAppsHolder = (MoreAppsViewHolder)holder;
                // Index into items: with 4 rows, position 4 gives 0, the first entry, and only
                // that entry shows the header.
                int j = position - rows.size();
                if (j == 0)
                {
                    moreAppsHolder.header.setVisibility(View.VISIBLE);
                    // The first entry's header gets the theme primary background and the app font
                    // size.
                    moreAppsHolder.header.setBackgroundColor(context.getResources().getColor(Integer.parseInt(((SubCategoryActivity3)context).application.getThemePrimaryColor())));
                    moreAppsHolder.header.setTextSize(((SubCategoryActivity3)context).application.getFontSize());
                }
                else
                {
                    moreAppsHolder.header.setVisibility(View.GONE);
                }
                // The entry is fetched through StringUtils.getFromSecondList with rows, position
                // and items, once for the title and again for the image.
                moreAppsHolder.title.setText(Html.fromHtml(((AppItem)StringUtils.getFromSecondList(rows, position, items)).getAppTitle()));
                StringUtils.setTextColorFromKey(((SubCategoryActivity3)context).application, context.getResources(), moreAppsHolder.title);
                moreAppsHolder.title.setTextSize(((SubCategoryActivity3)context).application.getFontSize());
                // getAppImage holds Base64 text. Base64.decode throws IllegalArgumentException on
                // malformed input, and decodeByteArray returns null for bytes that are not an
                // image, which leaves the ImageView empty.
                byte[] iconBytes = Base64.decode(((AppItem)StringUtils.getFromSecondList(rows, position, items)).getAppImage(), Base64.DEFAULT);
                Bitmap bitmap = BitmapFactory.decodeByteArray(iconBytes, 0, iconBytes.length);
                moreAppsHolder.image.setImageBitmap(bitmap);
                moreAppsHolder.divider.setBackgroundColor(context.getResources().getColor(Integer.parseInt(((SubCategoryActivity3)context).application.getTextColor())));
                return;
            case 2:
                FacebookAdHolder facebookAdHolder = (FacebookAdHolder)holder;
                NativeAd nativeAd = (NativeAd)rows.get(position);
                // A recycled holder may still be registered to an earlier ad (kept in the layout's
                // tag), so that ad and this one are unregistered before the views are rebuilt.
                if (facebookAdHolder.adLayout.getTag() instanceof NativeAd)
                    ((NativeAd)facebookAdHolder.adLayout.getTag()).unregisterView();
                facebookAdHolder.adLayout.setTag(nativeAd);
                nativeAd.unregisterView();
                NativeAdLayout adLayout = facebookAdHolder.adLayout;
                // Each bind clears the ad layout and inflates a fresh row, so no view from the
                // earlier ad remains.
                adLayout.removeAllViews();
                LinearLayout rowLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.fb_native_ad_row_layout, adLayout, false);
                adLayout.addView(rowLayout);
                LinearLayout choicesContainer = (LinearLayout)adLayout.findViewById(R.id.ad_choices_container);
                // A new AdOptionsView for this ad replaces whatever the choices container held, so
                // it holds exactly one.
                AdOptionsView adOptionsView = new AdOptionsView(context, nativeAd, adLayout);
                choicesContainer.removeAllViews();
                choicesContainer.addView(adOptionsView, 0);
                // The choices container background uses the text color, while both dividers below
                // use the theme primary color.
                choicesContainer.setBackgroundColor(context.getResources().getColor(Integer.parseInt(((SubCategoryActivity3)context).application.getTextColor())));
                LinearLayout adUnit = (LinearLayout)rowLayout.findViewById(R.id.ad_unit);
                View dividerStart = rowLayout.findViewById(R.id.dividerStart);
                View divider = rowLayout.findViewById(R.id.divider);
                AdIconView iconView = (AdIconView)rowLayout.findViewById(R.id.native_ad_icon);
                TextView titleView = (TextView)rowLayout.findViewById(R.id.native_ad_title);
                TextView socialContextView = (TextView)rowLayout.findViewById(R.id.native_ad_social_context);
                TextView bodyView = (TextView)rowLayout.findViewById(R.id.native_ad_body);
                TextView sponsoredLabelView = (TextView)rowLayout.findViewById(R.id.native_ad_sponsored_label);
                Button callToActionButton = (Button)rowLayout.findViewById(R.id.native_ad_call_to_action);
                // The advertiser name goes in the title view, which is hidden when the name is
                // null.
                if (nativeAd.getAdvertiserName() == null)
                {
                    titleView.setVisibility(View.GONE);
                }
                else
                {
                    titleView.setText(nativeAd.getAdvertiserName());
                    StringUtils.setTextColorFromKey(((SubCategoryActivity3)context).application, context.getResources(), titleView);
                    titleView.setTextSize(((SubCategoryActivity3)context).application.getFontSize());
                    titleView.setVisibility(View.VISIBLE);
                    titleView.setTypeface(null, Typeface.BOLD);
                }

                if (nativeAd.getAdBodyText() != null)
                {
                    bodyView.setText(nativeAd.getAdBodyText());
                    StringUtils.setTextColorFromKey(((SubCategoryActivity3)context).application, context.getResources(), bodyView);
                    bodyView.setTextSize(-4 + ((SubCategoryActivity3)context).application.getFontSize());
                }
                // Body and social context are filled when present but always hidden. The sponsored
                // label is always shown, even when no translation is present.
                bodyView.setVisibility(View.GONE);
                if (nativeAd.getAdSocialContext() != null)
                {
                    socialContextView.setText(nativeAd.getAdSocialContext());
                    StringUtils.setTextColorFromKey(((SubCategoryActivity3)context).application, context.getResources(), socialContextView);
                    socialContextView.setTextSize(-4 + ((SubCategoryActivity3)context).application.getFontSize());
                }
                socialContextView.setVisibility(View.GONE);
                if (nativeAd.getSponsoredTranslation() != null)
                {
                    sponsoredLabelView.setText(nativeAd.getSponsoredTranslation());
                    StringUtils.setTextColorFromKey(((SubCategoryActivity3)context).application, context.getResources(), sponsoredLabelView);
                    sponsoredLabelView.setTextSize(-4 + ((SubCategoryActivity3)context).application.getFontSize());
                }
                sponsoredLabelView.setVisibility(View.VISIBLE);
                dividerStart.setBackgroundColor(context.getResources().getColor(Integer.parseInt(((SubCategoryActivity3)context).application.getThemePrimaryColor())));
                divider.setBackgroundColor(context.getResources().getColor(Integer.parseInt(((SubCategoryActivity3)context).application.getThemePrimaryColor())));
                // Icon, title, body, social context and call-to-action become the click targets.
                // registerViewForInteraction links them and rowLayout to this ad, with iconView as
                // the icon.
                ArrayList<View> clickableViews = new ArrayList<>();
                clickableViews.add(iconView);
                clickableViews.add(titleView);
                clickableViews.add(bodyView);
                clickableViews.add(socialContextView);
                clickableViews.add(callToActionButton);
                nativeAd.registerViewForInteraction(rowLayout, iconView, clickableViews);
                return;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each type number maps to one layout and holder class, matching getItemViewType.
        switch(viewType) {
            case 0:
                return new ContentAdapter2.SubCategoryViewHolder(StringUtils.inflateLayout(parent, R.layout.sub_category_row, parent, false));
            case 1:
                return new AdMobHolder(StringUtils.inflateLayout(parent, R.layout.ad_unified, parent, false));
            case 2:
                return new FacebookAdHolder(StringUtils.inflateLayout(parent, R.layout.facebook_native_ad_row, parent, false));
            case 3:
                return new ContentAdapter2.MoreAppsViewHolder(StringUtils.inflateLayout(parent, R.layout.more_apps_row, parent, false));
        }
        // Any other type, which getItemViewType never returns, also gets a more-apps row.
        return new ContentAdapter2.MoreAppsViewHolder(StringUtils.inflateLayout(parent, R.layout.more_apps_row, parent, false));
    }

    public ContentAdapter2(Context context, ArrayList<Object> rows, ItemCallback callback, ItemListener listener, String language)
    {
        this.context = context;
        this.rows = rows;
        this.callback = callback;
        this.listener = listener;
        this.language = language;
    }

    /**
     * Marker interface with no methods, stored as the adapter's callback.
     */
    public static abstract interface ItemCallback
    {
    }

    /**
     * Marker interface with no methods, stored as the adapter's listener.
     */
    public static abstract interface ItemListener
    {

    }
}
