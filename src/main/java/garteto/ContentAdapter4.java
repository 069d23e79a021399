/*
 * Drives a RecyclerView whose single Object list mixes contact entries (ContentItem3) with AdMob
 * unified native ads and Facebook native ads. getItemViewType maps each element's runtime class to
 * a view type, onCreateViewHolder inflates the layout for that type, and onBindViewHolder fills
 * it. Text sizes and colours come from the application object of the hosting FinalContentActivity,
 * so the context must be that activity. Row clicks and favourite taps in RowViewHolder cast the
 * stored listeners to FinalContentActivity. A row click counts toward an interstitial or house
 * promo before it opens the contact dialog. A favourite tap writes the flag to the database and
 * settings and then refreshes the list.
 */
package garteto;

import amar.police.phonebook.R;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;
import java.util.Random;

import kotlin.sequences.FinalContentActivity;

public class ContentAdapter4
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;

    /**
     * Elements are read by position, and their class alone picks the view type, so every element
     * that is not one of the two ad classes is cast to ContentItem3 when bound or clicked.
     */
    public ArrayList<Object> items;

    public ContentAdapterItemClickListener itemClickListener;

    public ContentAdapterLongClickListener longClickListener;
    /**
     * Only the exact string "ENGLISH" selects the English header and title; any other value,
     * including a different letter case, selects the local texts.
     */
    public String language;

    public ContentAdapter4(Context context, ArrayList<Object> items, ContentAdapterItemClickListener itemClickListener, ContentAdapterLongClickListener longClickListener, String language) {
        this.context = context;
        this.items = items;
        this.itemClickListener = itemClickListener;
        this.longClickListener = longClickListener;
        this.language = language;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // AdMob ads map to 1 and Facebook ads to 2; anything else maps to 0, for example a
        // ContentItem3 at position 0 followed by a UnifiedNativeAd at position 1 gives types 0 and
        // 1.
        if (this.items.get(position) instanceof UnifiedNativeAd) {
            return 1;
        }
        return this.items.get(position) instanceof NativeAd ? 2 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Any type other than 1 or 2 falls through to the contact row layout, matching the 0
        // default in getItemViewType.
        if (viewType != 1) {
            if (viewType != 2) {
                return new RowViewHolder(StringUtils.inflateLayout(viewGroup, R.layout.final_content_row, viewGroup, false));
            }
            return new FacebookAdHolder(StringUtils.inflateLayout(viewGroup, R.layout.facebook_native_ad_row, viewGroup, false));
        }
        return new AdMobHolder(StringUtils.inflateLayout(viewGroup, R.layout.ad_unified, viewGroup, false));
    }

    @Override
    @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables"})
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The type is recomputed from the element instead of the holder, so the holder casts below
        // hold only while both methods use the same class-to-type mapping.
        int itemViewType = getItemViewType(position);
        if (itemViewType != 1) {
            if (itemViewType == 2) {
                FacebookAdHolder nativeAdViewHolder = (FacebookAdHolder) viewHolder;
                NativeAd nativeAd = (NativeAd) this.items.get(position);
                // Unregistering detaches the ad from any view it was registered with earlier.
                // Clearing the layout and inflating a fresh row on each bind means a recycled
                // holder carries no views from a previous ad.
                nativeAd.unregisterView();
                NativeAdLayout nativeAdLayout = nativeAdViewHolder.adLayout;
                nativeAdLayout.removeAllViews();
                LinearLayout rowLayout = (LinearLayout) LayoutInflater.from(this.context).inflate(R.layout.fb_native_ad_row_layout, nativeAdLayout, false);
                nativeAdLayout.addView(rowLayout);
                LinearLayout choicesContainer = (LinearLayout) nativeAdLayout.findViewById(R.id.ad_choices_container);
                AdOptionsView adOptionsView = new AdOptionsView(this.context, nativeAd, nativeAdLayout);
                choicesContainer.removeAllViews();
                choicesContainer.addView(adOptionsView, 0);
                // The theme getters return strings holding a colour resource id; Integer.parseInt
                // turns each into the id passed to getColor, so a non-numeric value throws
                // NumberFormatException here and at every similar call below.
                choicesContainer.setBackgroundColor(this.context.getResources().getColor(Integer.parseInt(((FinalContentActivity) this.context).application.getTextColor())));
                LinearLayout adUnit = (LinearLayout) rowLayout.findViewById(R.id.ad_unit);
                View dividerStart = rowLayout.findViewById(R.id.dividerStart);
                View divider = rowLayout.findViewById(R.id.divider);
                AdIconView adIconView = (AdIconView) rowLayout.findViewById(R.id.native_ad_icon);
                TextView titleView = (TextView) rowLayout.findViewById(R.id.native_ad_title);
                TextView socialContextView = (TextView) rowLayout.findViewById(R.id.native_ad_social_context);
                TextView bodyView = (TextView) rowLayout.findViewById(R.id.native_ad_body);
                TextView sponsoredLabelView = (TextView) rowLayout.findViewById(R.id.native_ad_sponsored_label);
                Button callToActionButton = (Button) rowLayout.findViewById(R.id.native_ad_call_to_action);
                // A missing advertiser name hides the title. Otherwise the title is bold at the
                // base font size, while body and social context use the base size minus 4, for
                // example 18 and 14.
                if (nativeAd.getAdvertiserName() == null) {
                    titleView.setVisibility(View.GONE);
                } else {
                    titleView.setText(nativeAd.getAdvertiserName());
                    StringUtils.setTextColorFromKey(((FinalContentActivity) this.context).application, this.context.getResources(), titleView);
                    titleView.setTextSize(((FinalContentActivity) this.context).application.getFontSize());
                    titleView.setVisibility(View.VISIBLE);
                    titleView.setTypeface(null, Typeface.BOLD);
                }
                if (nativeAd.getAdBodyText() == null) {
                    bodyView.setVisibility(View.GONE);
                } else {
                    bodyView.setText(nativeAd.getAdBodyText());
                    StringUtils.setTextColorFromKey(((FinalContentActivity) this.context).application, this.context.getResources(), bodyView);
                    bodyView.setTextSize(((FinalContentActivity) this.context).application.getFontSize() - 4);
                    bodyView.setVisibility(View.VISIBLE);
                }
                if (nativeAd.getAdSocialContext() == null) {
                    socialContextView.setVisibility(View.GONE);
                } else {
                    socialContextView.setText(nativeAd.getAdSocialContext());
                    StringUtils.setTextColorFromKey(((FinalContentActivity) this.context).application, this.context.getResources(), socialContextView);
                    socialContextView.setTextSize(((FinalContentActivity) this.context).application.getFontSize() - 4);
                    socialContextView.setVisibility(View.VISIBLE);
                }
                // The sponsored label is made visible even when no translation is given, so it
                // keeps the text from the freshly inflated layout.
                if (nativeAd.getSponsoredTranslation() != null) {
                    sponsoredLabelView.setText(nativeAd.getSponsoredTranslation());
                    StringUtils.setTextColorFromKey(((FinalContentActivity) this.context).application, this.context.getResources(), sponsoredLabelView);
                    sponsoredLabelView.setTextSize(((FinalContentActivity) this.context).application.getFontSize() - 4);
                }
                sponsoredLabelView.setVisibility(View.VISIBLE);
                // Both dividers of the Facebook row use the theme's primary colour, whereas the
                // contact row divider uses the text colour.
                dividerStart.setBackgroundColor(this.context.getResources().getColor(Integer.parseInt(((FinalContentActivity) this.context).application.getThemePrimaryColor())));
                divider.setBackgroundColor(this.context.getResources().getColor(Integer.parseInt(((FinalContentActivity) this.context).application.getThemePrimaryColor())));
                // The icon, title, body, social context and call-to-action button take clicks; the
                // sponsored label, the dividers and the choices container are left out.
                ArrayList<View> clickableViews = new ArrayList<>();
                clickableViews.add(adIconView);
                clickableViews.add(titleView);
                clickableViews.add(bodyView);
                clickableViews.add(socialContextView);
                clickableViews.add(callToActionButton);
                nativeAd.registerViewForInteraction(rowLayout, adIconView, clickableViews);
            } else {
                RowViewHolder rowViewHolder = (RowViewHolder) viewHolder;
                // The drawable is looked up by name: an imageName of " badge " becomes
                // "@drawable/badge" resolved in this app's package. getIdentifier returns 0 when
                // no such drawable exists, and the launcher icon is then used instead.
                int identifier = this.context.getResources().getIdentifier(StringUtils.newBuilder("@drawable/").append(((ContentItem3) this.items.get(position)).imageName.trim()).toString(), null, this.context.getPackageName());
                if (identifier == 0) {
                    ImageView imageView = rowViewHolder.image;
                    StringUtils.setImageFromResource(this.context, R.drawable.ic_launcherss, imageView);
                } else {
                    ImageView imageView2 = rowViewHolder.image;
                    StringUtils.setImageFromResource(this.context, identifier, imageView2);
                }
                if (this.language.equals("ENGLISH")) {
                    rowViewHolder.header.setText(Html.fromHtml(((ContentItem3) this.items.get(position)).headerEnglish));
                    rowViewHolder.title.setText(Html.fromHtml(((ContentItem3) this.items.get(position)).titleEnglish));
                } else {
                    rowViewHolder.header.setText(Html.fromHtml(((ContentItem3) this.items.get(position)).headerLocal));
                    rowViewHolder.title.setText(Html.fromHtml(((ContentItem3) this.items.get(position)).titleLocal));
                }
                // Whether the header shows depends on headerEnglish even when the local header is
                // displayed; a blank or whitespace-only English header hides it in both languages.
                if (((ContentItem3) this.items.get(position)).headerEnglish.trim().equals("")) {
                    rowViewHolder.header.setVisibility(View.GONE);
                } else {
                    rowViewHolder.header.setVisibility(View.VISIBLE);
                    rowViewHolder.header.setTextColor(this.context.getResources().getColor(R.color.white));
                    // A visible header gets white text three points above the base font size on a
                    // primary-colour background.
                    rowViewHolder.header.setTextSize(((FinalContentActivity) this.context).application.getFontSize() + 3);
                    rowViewHolder.header.setBackgroundColor(this.context.getResources().getColor(Integer.parseInt(((FinalContentActivity) this.context).application.getThemePrimaryColor())));
                }
                StringUtils.setTextColorFromKey(((FinalContentActivity) this.context).application, this.context.getResources(), rowViewHolder.title);
                rowViewHolder.title.setTextSize(((FinalContentActivity) this.context).application.getFontSize());
                // A description that is blank after trimming is hidden; otherwise it is rendered
                // as HTML at the base size minus 4.
                if (((ContentItem3) this.items.get(position)).description.trim().equals("")) {
                    rowViewHolder.description.setVisibility(View.GONE);
                } else {
                    rowViewHolder.description.setVisibility(View.VISIBLE);
                    rowViewHolder.description.setText(Html.fromHtml(((ContentItem3) this.items.get(position)).description));
                    StringUtils.setTextColorFromKey(((FinalContentActivity) this.context).application, this.context.getResources(), rowViewHolder.description);
                    rowViewHolder.description.setTextSize(((FinalContentActivity) this.context).application.getFontSize() - 4);
                }
                // The mobile line is always shown with a bold "Mob : " prefix, even when the
                // number is blank; unlike the lines below, it does not depend on the value being
                // present.
                rowViewHolder.mobile.setVisibility(View.VISIBLE);
                rowViewHolder.mobile.setText(Html.fromHtml(StringUtils.newBuilder("<b>Mob : </b>").append(((ContentItem3) this.items.get(position)).mobile.trim()).toString()));
                StringUtils.setTextColorFromKey(((FinalContentActivity) this.context).application, this.context.getResources(), rowViewHolder.mobile);
                rowViewHolder.mobile.setTextSize(((FinalContentActivity) this.context).application.getFontSize() - 4);
                // Telephone, fax and email follow one pattern: a blank value after trimming hides
                // the view; otherwise the untrimmed value goes to StringUtils.appendHtmlText with
                // a bold label, and the view is styled at the base size minus 4.
                if (((ContentItem3) this.items.get(position)).telephone.trim().equals("")) {
                    rowViewHolder.telephone.setVisibility(View.GONE);
                } else {
                    rowViewHolder.telephone.setVisibility(View.VISIBLE);
                    TextView textView5 = rowViewHolder.telephone;
                    StringUtils.appendHtmlText(StringUtils.newBuilder("<b>Tel : </b>"), ((ContentItem3) this.items.get(position)).telephone, textView5);
                    StringUtils.setTextColorFromKey(((FinalContentActivity) this.context).application, this.context.getResources(), rowViewHolder.telephone);
                    rowViewHolder.telephone.setTextSize(((FinalContentActivity) this.context).application.getFontSize() - 4);
                }
                if (((ContentItem3) this.items.get(position)).fax.trim().equals("")) {
                    rowViewHolder.fax.setVisibility(View.GONE);
                } else {
                    rowViewHolder.fax.setVisibility(View.VISIBLE);
                    TextView textView6 = rowViewHolder.fax;
                    StringUtils.appendHtmlText(StringUtils.newBuilder("<b>Fax : </b>"), ((ContentItem3) this.items.get(position)).fax, textView6);
                    StringUtils.setTextColorFromKey(((FinalContentActivity) this.context).application, this.context.getResources(), rowViewHolder.fax);
                    rowViewHolder.fax.setTextSize(((FinalContentActivity) this.context).application.getFontSize() - 4);
                }
                if (((ContentItem3) this.items.get(position)).email.trim().equals("")) {
                    rowViewHolder.email.setVisibility(View.GONE);
                } else {
                    rowViewHolder.email.setVisibility(View.VISIBLE);
                    TextView textView7 = rowViewHolder.email;
                    StringUtils.appendHtmlText(StringUtils.newBuilder("<b>Email : </b>"), ((ContentItem3) this.items.get(position)).email, textView7);
                    StringUtils.setTextColorFromKey(((FinalContentActivity) this.context).application, this.context.getResources(), rowViewHolder.email);
                    rowViewHolder.email.setTextSize(((FinalContentActivity) this.context).application.getFontSize() - 4);
                }
                // Only a favorite value of "1" after trimming shows the filled icon; any other
                // value, such as "0" or "", shows the empty one.
                if (((ContentItem3) this.items.get(position)).favorite.trim().equals("1")) {
                    rowViewHolder.favorite.setImageDrawable(this.context.getResources().getDrawable(R.drawable.favorite_icon));
                } else {
                    rowViewHolder.favorite.setImageDrawable(this.context.getResources().getDrawable(R.drawable.unfavorite_icon));
                }
                rowViewHolder.divider.setBackgroundColor(this.context.getResources().getColor(Integer.parseInt(((FinalContentActivity) this.context).application.getTextColor())));
            }
        } else {
            // Each AdMob asset is set from the ad. Views whose asset is null are set to GONE, so a
            // recycled holder does not show the previous ad's text or rating.
            AdMobHolder unifiedAdViewHolder = (AdMobHolder) viewHolder;
            UnifiedNativeAd adItem = (UnifiedNativeAd) this.items.get(position);
            UnifiedNativeAdView unifiedNativeAdView = unifiedAdViewHolder.adView;
            ((TextView) unifiedNativeAdView.getHeadlineView()).setText(adItem.getHeadline());
            ((TextView) unifiedNativeAdView.getHeadlineView()).setTextColor(this.context.getResources().getColor(Integer.parseInt(((FinalContentActivity) this.context).application.getTextColor())));
            ((TextView) unifiedNativeAdView.getHeadlineView()).setTextSize(((FinalContentActivity) this.context).application.getFontSize());
            ((TextView) unifiedNativeAdView.getHeadlineView()).setTypeface(null, Typeface.BOLD);

            ((TextView) unifiedNativeAdView.getBodyView()).setText(adItem.getBody());
            ((TextView) unifiedNativeAdView.getBodyView()).setTextColor(this.context.getResources().getColor(Integer.parseInt(((FinalContentActivity) this.context).application.getTextColor())));
            ((TextView) unifiedNativeAdView.getBodyView()).setTextSize(((FinalContentActivity) this.context).application.getFontSize() - 4);
            unifiedNativeAdView.getBodyView().setVisibility(View.VISIBLE);

            // The call-to-action view is made visible by StringUtils.setCallToActionVisibility and
            // then given the ad's text; price and store below use the same pattern with their own
            // helpers.
            if (adItem.getCallToAction() == null) {
                unifiedNativeAdView.getCallToActionView().setVisibility(View.GONE);
            } else {
                ((Button) StringUtils.setCallToActionVisibility(unifiedNativeAdView, View.VISIBLE)).setText(adItem.getCallToAction());
            }
            com.google.android.gms.ads.formats.NativeAd.Image icon = adItem.getIcon();
            if (icon != null) {
                ((ImageView) unifiedNativeAdView.getIconView()).setImageDrawable(icon.getDrawable());
            }
            // An ad without an icon hides the icon view, so a recycled view does not show the
            // previous ad's icon.
            unifiedNativeAdView.getIconView().setVisibility(icon == null ? View.GONE : View.VISIBLE);

            if (adItem.getPrice() == null) {
                unifiedNativeAdView.getPriceView().setVisibility(View.GONE);
            } else {
                ((TextView) StringUtils.setPriceVisibility(unifiedNativeAdView, View.VISIBLE)).setText(adItem.getPrice());
                ((TextView) unifiedNativeAdView.getPriceView()).setTextColor(this.context.getResources().getColor(Integer.parseInt(((FinalContentActivity) this.context).application.getTextColor())));
                ((TextView) unifiedNativeAdView.getPriceView()).setTextSize(((FinalContentActivity) this.context).application.getFontSize() - 4);
            }
            if (adItem.getStore() == null) {
                unifiedNativeAdView.getStoreView().setVisibility(View.GONE);
            } else {
                ((TextView) StringUtils.setStoreVisibility(unifiedNativeAdView, View.VISIBLE)).setText(adItem.getStore());
                ((TextView) unifiedNativeAdView.getStoreView()).setTextColor(this.context.getResources().getColor(Integer.parseInt(((FinalContentActivity) this.context).application.getTextColor())));
                ((TextView) unifiedNativeAdView.getStoreView()).setTextSize(((FinalContentActivity) this.context).application.getFontSize() - 4);
            }
            // The rating is applied only when present, and 0 and 8 are the values of View.VISIBLE
            // and View.GONE.
            if (adItem.getStarRating() != null) {
                ((RatingBar) unifiedNativeAdView.getStarRatingView()).setRating(adItem.getStarRating().floatValue());
            }
            unifiedNativeAdView.getStarRatingView().setVisibility(adItem.getStarRating() != null ? 0 : 8);
            if (adItem.getAdvertiser() == null) {
                unifiedNativeAdView.getAdvertiserView().setVisibility(View.GONE);
            } else {
                ((TextView) unifiedNativeAdView.getAdvertiserView()).setText(adItem.getAdvertiser());
                ((TextView) unifiedNativeAdView.getAdvertiserView()).setTextColor(this.context.getResources().getColor(Integer.parseInt(((FinalContentActivity) this.context).application.getTextColor())));
                ((TextView) unifiedNativeAdView.getAdvertiserView()).setTextSize(((FinalContentActivity) this.context).application.getFontSize() - 4);
                unifiedNativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
            }

            // The ad is attached only after all asset views are filled, so the view is registered
            // with its final content.
            unifiedNativeAdView.setNativeAd(adItem);
            // The container background uses the text colour, the same colour the AdMob text views
            // get above.
            unifiedAdViewHolder.container.setBackgroundColor(this.context.getResources().getColor(Integer.parseInt(((FinalContentActivity) this.context).application.getTextColor())));
        }
    }

    /**
     * Neither listener interface declares methods; the click handlers cast the stored listener to
     * FinalContentActivity, so the object passed in must be that activity.
     */
    public interface ContentAdapterItemClickListener {
    }

    public interface ContentAdapterLongClickListener {
    }

    /**
     * Holds the contact row's views and installs two click handlers: one on the whole row and one
     * on the favourite icon.
     */
    public class RowViewHolder extends RecyclerView.ViewHolder {
        public TextView header;
        public ImageView image;
        public TextView title;
        public TextView description;
        public TextView mobile;
        public TextView telephone;
        public TextView fax;
        public TextView email;
        public View divider;
        public ImageView favorite;

        public RowViewHolder(View view) {
            super(view);
            this.header = (TextView) view.findViewById(R.id.finalHeader);
            this.image = (ImageView) view.findViewById(R.id.image);
            this.title = (TextView) view.findViewById(R.id.title);
            this.description = (TextView) view.findViewById(R.id.finalDescription);
            // Mobile, telephone, fax and email are bound to the views with ids finalDemo,
            // finalExtra, finalData and finalStatus, and onBindViewHolder fills them with the
            // matching contact fields.
            this.mobile = (TextView) view.findViewById(R.id.finalDemo);
            this.telephone = (TextView) view.findViewById(R.id.finalExtra);
            this.fax = (TextView) view.findViewById(R.id.finalData);
            this.email = (TextView) view.findViewById(R.id.finalStatus);
            this.divider = view.findViewById(R.id.divider);
            this.favorite = (ImageView) view.findViewById(R.id.favorite);
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Clicks are ignored while getAdapterPosition() is negative.
                    if (ContentAdapter4.RowViewHolder.this.getAdapterPosition() >= 0) {
                        ContentAdapter4.RowViewHolder rowViewHolder = ContentAdapter4.RowViewHolder.this;
                        ContentAdapterItemClickListener contentAdapterItemClickListener = rowViewHolder.getOuter().itemClickListener;
                        // The contact id is captured now because every path that ends in the
                        // contact dialog passes it on.
                        String contactId = ((ContentItem3) ContentAdapter4.RowViewHolder.this.getOuter().items.get(ContentAdapter4.RowViewHolder.this.getAdapterPosition())).id;
                        ContentItem3 item = (ContentItem3) rowViewHolder.getOuter().items.get(ContentAdapter4.RowViewHolder.this.getAdapterPosition());
                        for (int i = 0; i < rowViewHolder.getOuter().items.size(); i++) {
                            if ((rowViewHolder.getOuter().items.get(i) instanceof ContentItem3) && ((ContentItem3) rowViewHolder.getOuter().items.get(i)).id.equals(item.id)) {
                                break;
                            }
                        }
                        FinalContentActivity finalContentActivity = (FinalContentActivity) contentAdapterItemClickListener;
                        // Each row click raises the activity's counter. Only an exact match with
                        // the configured click count resets it and tries an ad, so with a count of
                        // 3 every third click after a reset does so and the others go straight to
                        // the dialog.
                        finalContentActivity.pendingCount++;
                        if (finalContentActivity.pendingCount == finalContentActivity.database.getAdsClickCount()) {
                            finalContentActivity.pendingCount = 0;
                            // AdMob is tried first and Facebook second, each only when enabled and
                            // loaded; showing either returns without opening the contact dialog.
                            if (finalContentActivity.database.isAdmobEnabled() && finalContentActivity.isAdReady()) {
                                finalContentActivity.adHelper.show();
                                return;

                            }

                            if (finalContentActivity.database.isFbEnabled() && finalContentActivity.isInterstitialLoaded()) {
                                finalContentActivity.interstitialAd.show();
                                return;
                            }

                            // With no network, no ad or promo is attempted and control falls
                            // through to the contact dialog at the end.
                            if (finalContentActivity.isNetworkConnected()) {
                                // Any developer status other than "0" tries a house promo from the
                                // more-apps cursor; "0" opens the contact dialog and returns.
                                if (!finalContentActivity.database.getDeveloperStatus().equals("0")) {
                                    Cursor moreApps = finalContentActivity.database.getMoreApps();
                                    // With no promoted apps there is no promo, so the contact
                                    // dialog is shown for this click.
                                    if (moreApps.getCount() <= 0) {
                                        moreApps.close();
                                        finalContentActivity.showContactDialog(contactId);
                                        return;
                                    }
                                    // nextInt(count) picks a row index from 0 to count minus 1, so
                                    // with 4 promoted apps one of rows 0 to 3 is shown.
                                    moreApps.moveToPosition(new Random().nextInt(moreApps.getCount()));
                                    String packageName = moreApps.getString(5);
                                    PackageManager packageManager = finalContentActivity.getPackageManager();
                                    boolean installed = true;
                                    try {
                                        // getPackageInfo throws NameNotFoundException for a
                                        // package that is not installed, which is how installed
                                        // becomes false.
                                        packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
                                    } catch (PackageManager.NameNotFoundException e) {
                                        installed = false;
                                    }
                                    // Only an app that is not installed is promoted; if it is
                                    // installed, the cursor is closed and the click ends at the
                                    // contact dialog.
                                    if (!installed) {
                                        // The cursor stays open on this path and is handed to
                                        // AdClickListener2 together with the dialog.
                                        final Dialog dialog = new Dialog(finalContentActivity, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
                                        dialog.setContentView(R.layout.dialog_interstitial_ads);
                                        dialog.show();
                                        ((ImageView) dialog.findViewById(R.id.CrossButton)).setOnClickListener(new CrossClickListener2(finalContentActivity, dialog));
                                        ImageView imageRes = (ImageView) dialog.findViewById(R.id.NewApps_Image);
                                        // Column 4 of the chosen row holds the Base64 image bytes,
                                        // which are decoded into the promo's bitmap; columns 2 and
                                        // 6 fill the name and description views through
                                        // StringUtils.setTextAndFindView.
                                        byte[] imageBytes = Base64.decode(moreApps.getString(4), Base64.DEFAULT);
                                        imageRes.setImageBitmap(BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length));
                                        ((RelativeLayout) StringUtils.setTextAndFindView(moreApps, 6,
                                                (TextView) StringUtils.setTextAndFindView(moreApps, 2, (TextView) dialog.findViewById(R.id.Ads_AppName),
                                                        dialog, R.id.Ads_App_Des), dialog, R.id.FullScreenAds))
                                                .setOnClickListener(new AdClickListener2(finalContentActivity, moreApps, dialog));
                                        // Returning here makes the promo take the place of the
                                        // contact dialog for this click.
                                        return;
                                    }
                                    moreApps.close();
                                } else {
                                    finalContentActivity.showContactDialog(contactId);
                                    if (finalContentActivity.database.getAdmobReward().length() < 1) {
                                        finalContentActivity.database.getFbReward().length();
                                        return;
                                    }
                                    return;
                                }
                            }
                        }
                        // The dialog is reached when the click count is not met, the device is
                        // offline, or the promoted app is already installed.
                        finalContentActivity.showContactDialog(contactId);
                    }
                }
            });

            this.favorite.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    ContentAdapter4.RowViewHolder rowViewHolder = ContentAdapter4.RowViewHolder.this;
                    rowViewHolder.getAdapterPosition();
                    // Taps are ignored while getAdapterPosition() is negative, the same guard the
                    // row click uses.
                    if (ContentAdapter4.RowViewHolder.this.getAdapterPosition() >= 0) {
                        ContentAdapter4.RowViewHolder rowViewHolder2 = ContentAdapter4.RowViewHolder.this;
                        ContentAdapterLongClickListener contentAdapterLongClickListener = rowViewHolder2.getOuter().longClickListener;
                        ContentItem3 item = (ContentItem3) rowViewHolder2.getOuter().items.get(ContentAdapter4.RowViewHolder.this.getAdapterPosition());
                        FinalContentActivity finalContentActivity = (FinalContentActivity) contentAdapterLongClickListener;
                        if (item.favorite.equals("1")) {
                            // Clearing a favourite writes "0" to the database, removes the entry
                            // from settings and updates the item in memory, so the rebind shows
                            // the empty icon.
                            finalContentActivity.database.setFavorite("0", item.id);
                            finalContentActivity.settings.removeFavorite(item.id);
                            item.favorite = "0";
                        } else {
                            finalContentActivity.database.setFavorite("1", item.id);
                            item.favorite = "1";
                            // Setting a favourite looks up main_title_bangla for the activity's
                            // mainId, so the stored favourite carries both the main title and that
                            // category title.
                            Cursor cursor = finalContentActivity.database.database.rawQuery("SELECT main_title_bangla FROM main_category WHERE main_id = ?",
                                    new String[]{finalContentActivity.mainId});
                            cursor.moveToFirst();
                            finalContentActivity.settings.addFavorite(item, finalContentActivity.mainTitle, cursor.getString(0));
                            cursor.close();
                        }
                        // notifyDataSetChanged on the activity's adapter rebinds every row, not
                        // only the tapped one.
                        finalContentActivity.adapter.notifyDataSetChanged();
                    }
                }
            });
        }

        /**
         * Lets the anonymous click handlers reach the enclosing adapter's items and listeners.
         */
        final ContentAdapter4 getOuter() {
            return ContentAdapter4.this;
        }
    }
}
