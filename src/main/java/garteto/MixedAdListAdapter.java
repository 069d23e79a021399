/*
 * Feeds a RecyclerView from one list that mixes contact records, AdMob unified native ads and
 * Facebook native ads. getItemViewType maps each element's runtime type to 0, 1 or 2,
 * onCreateViewHolder inflates the layout for that type, and onBindViewHolder fills it. Text
 * colors, sizes and backgrounds come from the hosting activity's application settings. Row clicks
 * count toward an ad threshold on the activity, and reaching it shows an interstitial, a promo
 * dialog or the contact dialog. The favorite button writes to two database helpers and then
 * rebinds the activity's adapter. The context, host and actionListener are all cast to
 * MainActivity, so each must be that activity.
 */
package garteto;

import amar.police.phonebook.R;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.text.Html;
import android.text.TextUtils;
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

import kotlin.sequences.MainActivity;

public class MixedAdListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Elements must be ContactRecord, UnifiedNativeAd or Facebook NativeAd; any other type gets
     * view type 0 and fails the ContactRecord cast on bind. The constructor stores the caller's
     * list itself, so changes made by the caller show up here once notified.
     */
    public ArrayList<Object> arrayList;
    public Context context;
    /**
     * Cast to MainActivity by the row click handler to reach the click counter, ad objects and
     * dialogs.
     */
    public HostCallback host;
    /**
     * Compared with "GRID" for marquee text and background colors, and with "ENGLISH" for the
     * field language; any other value, including "GRID", binds the Bangla header and title.
     */
    public String mode;
    /**
     * Cast to MainActivity by the favorite handler to reach both database helpers and the adapter
     * it refreshes.
     */
    public ActionListener actionListener;
    /**
     * Holds one contact row's views, styles the title once at creation, and installs the row and
     * favorite click listeners that read the bound item by adapter position.
     */
    public class RowViewHolder extends RecyclerView.ViewHolder {
        public ImageView favoriteButton, imageView;
        public TextView descriptionView, mainTitleView, demoView, titleView, headerView, extraView, dataView, statusView;
        public View dividerView;

        public RowViewHolder(View view) {
            super(view);

            this.headerView = (TextView) view.findViewById(R.id.finalHeader);
            this.imageView = (ImageView) view.findViewById(R.id.image);
            this.titleView = (TextView) view.findViewById(R.id.title);
            this.mainTitleView = (TextView) view.findViewById(R.id.mainTitle);
            // This cast ties the adapter to a MainActivity context; any other Context throws
            // ClassCastException here while the first row is created.
            StringUtils.setTextColorFromKey(((MainActivity) MixedAdListAdapter.this.context).application, MixedAdListAdapter.this.context.getResources(), this.titleView);
            this.titleView.setTextSize(((MainActivity) MixedAdListAdapter.this.context).application.getFontSize());
            this.descriptionView = (TextView) view.findViewById(R.id.finalDescription);
            this.demoView = (TextView) view.findViewById(R.id.finalDemo);
            this.extraView = (TextView) view.findViewById(R.id.finalExtra);
            this.dataView = (TextView) view.findViewById(R.id.finalData);
            this.statusView = (TextView) view.findViewById(R.id.finalStatus);
            this.favoriteButton = (ImageView) view.findViewById(R.id.favorite);
            this.dividerView = (View) view.findViewById(R.id.divider);

            // The background color setting is kept as a decimal string of a color resource id, so
            // it is parsed with Integer.parseInt and resolved with getColor. A non-numeric value
            // throws NumberFormatException.
            if (MixedAdListAdapter.this.mode.equals("GRID")) {
                LinearLayout llView = (LinearLayout) view.findViewById(R.id.llView);
                llView.setBackgroundColor(context.getResources().getColor(Integer
                        .parseInt(((MainActivity)context).application.getBgColor())));
                enableMarquee(titleView);
                enableMarquee(descriptionView);
            } else {
                this.dividerView = (View) view.findViewById(R.id.divider);
            }

            // Only row holders install this listener, so the item at the clicked position is
            // expected to be a ContactRecord.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MixedAdListAdapter mixedAdListAdapter = RowViewHolder.this.getOuter();
                    ContactRecord contactRecord = (ContactRecord) mixedAdListAdapter.arrayList.get(RowViewHolder.this.getAdapterPosition());
                    for (int index = 0; index < mixedAdListAdapter.arrayList.size(); index++) {
                        if (mixedAdListAdapter.arrayList.get(index) instanceof ContactRecord && ((ContactRecord) mixedAdListAdapter.arrayList.get(index)).finalId.equals(contactRecord.finalId)) {
                            break;
                        }
                    }
                    MainActivity mainActivity = (MainActivity) mixedAdListAdapter.host;
                    // Every few clicks an ad is shown instead of opening the contact
                    mainActivity.clickCount = mainActivity.clickCount + 1;
                    if (mainActivity.clickCount == mainActivity.dbHelper.getAdsClickCount()) {
                        mainActivity.clickCount = 0;
                        // Fallback order: AdMob when enabled and ready, then the Facebook
                        // interstitial when enabled and loaded, then a house promo when online,
                        // and finally the contact dialog. When an ad is shown, this click does not
                        // open the contact.
                        if (mainActivity.dbHelper.isAdmobEnabled() && mainActivity.isAdReady()) {
                            mainActivity.adHelper.show();
                        } else {
                            if (mainActivity.dbHelper.isFbEnabled() && mainActivity.isInterstitialLoaded()) {
                                mainActivity.interstitialAd.show();
                            } else {
                                if (mainActivity.isNetworkConnected()) {
                                    // While saveAppsTask exists and has not reached FINISHED, the
                                    // promo branch is skipped and the contact dialog opens
                                    // instead.
                                    if (!(mainActivity.saveAppsTask == null || mainActivity.saveAppsTask.getStatus() == AsyncTask.Status.FINISHED)) {
                                        mainActivity.showContactDialog(contactRecord.finalId);
                                    } else {
                                        // A developer status of "0" turns house promos off, so the
                                        // contact dialog opens directly.
                                        boolean promosOff = mainActivity.dbHelper.getDeveloperStatus().equals("0");
                                        int installed = 1;
                                        if (promosOff) {
                                            mainActivity.showContactDialog(contactRecord.finalId);
                                            if (mainActivity.dbHelper.getAdmobReward().length() < 1) {
                                                mainActivity.dbHelper.getFbReward().length();
                                            }
                                        } else {
                                            Cursor cursor = mainActivity.dbHelper.getMoreApps();
                                            // With an empty promo cursor the contact dialog opens.
                                            if (cursor.getCount() > 0) {
                                                // Picks a uniformly random promo row. With 4 rows,
                                                // nextInt(4) yields a position from 0 to 3, and
                                                // column 5 of that row is read as a package name.
                                                cursor.moveToPosition(new Random().nextInt(cursor.getCount()));
                                                String packageName = cursor.getString(5);
                                                PackageManager packageManager = mainActivity.getPackageManager();
                                                try {
                                                    // Only the exception matters here:
                                                    // NameNotFoundException means the package is not
                                                    // installed and clears the installed flag.
                                                    packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
                                                } catch (PackageManager.NameNotFoundException e) {
                                                    installed = 0;
                                                }
                                                // Promote the app only when it is not installed yet
                                                if (installed == 0) {
                                                    // Shows a fullscreen promo. The image is
                                                    // Base64-decoded from cursor column 4, and columns 2
                                                    // and 6 go through StringUtils.setTextAndFindView
                                                    // into the dialog's name and description views. The
                                                    // cursor stays open and is handed to
                                                    // PromoAppClickListener with the dialog.
                                                    Dialog dialog = new Dialog(mainActivity, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
                                                    dialog.setContentView(R.layout.dialog_interstitial_ads);
                                                    dialog.show();
                                                    ((ImageView) dialog.findViewById(R.id.CrossButton)).setOnClickListener(new DialogDismissListener(mainActivity, dialog));
                                                    ((ImageView) dialog.findViewById(R.id.NewApps_Image)).setImageBitmap(BitmapFactory.decodeByteArray(Base64.decode(cursor.getString(4), Base64.DEFAULT), 0, Base64.decode(cursor.getString(4), Base64.DEFAULT).length));
                                                    ((RelativeLayout) StringUtils.setTextAndFindView(cursor, 6, (TextView) StringUtils.setTextAndFindView(cursor, 2, (TextView) dialog.findViewById(R.id.Ads_AppName), dialog, R.id.Ads_App_Des), dialog, R.id.FullScreenAds)).setOnClickListener(new PromoAppClickListener(mainActivity, cursor, dialog));

                                                } else {
                                                    // An installed app is not promoted; the cursor is
                                                    // closed here because this path no longer needs it.
                                                    cursor.close();
                                                    mainActivity.showContactDialog(contactRecord.finalId);
                                                }
                                            } else {
                                                // An empty promo table falls back to the contact,
                                                // closing the cursor first.
                                                cursor.close();
                                                mainActivity.showContactDialog(contactRecord.finalId);
                                            }
                                        }
                                    }
                                } else {
                                    mainActivity.showContactDialog(contactRecord.finalId);
                                }
                            }
                        }
                    } else {
                        mainActivity.showContactDialog(contactRecord.finalId);
                    }
                }
            });
            // Toggles the favorite state of the clicked record in memory and in both stores.
            this.favoriteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MixedAdListAdapter mixedAdListAdapter = RowViewHolder.this.getOuter();
                    ContactRecord contactRecord = (ContactRecord) mixedAdListAdapter.arrayList.get(RowViewHolder.this.getAdapterPosition());
                    MainActivity mainActivity = (MainActivity) mixedAdListAdapter.actionListener;
                    // Only the exact string "1" counts as favorited; any other value is treated as
                    // not favorited and becomes "1".
                    if (contactRecord.favorite.equals("1")) {
                        // Unfavoriting clears the flag in the main table and deletes the copy kept
                        // by favoriteDbHelper.
                        mainActivity.dbHelper.setFavorite("0", contactRecord.finalId);
                        mainActivity.favoriteDbHelper.removeFavorite(contactRecord.finalId);
                        contactRecord.favorite = "0";
                    } else {
                        // Favoriting sets the main table flag, then inserts a full copy of the
                        // record so the favorites table can list it on its own.
                        mainActivity.dbHelper.setFavorite("1", contactRecord.finalId);
                        contactRecord.favorite = "1";
                        AdManager adManager = mainActivity.favoriteDbHelper;
                        // Column keys mirror the record's fields one for one, with the favorite
                        // column forced to "1". No check for an existing favorite row with the
                        // same final_id is made here.
                        ContentValues values = new ContentValues();
                        values.put("final_id", contactRecord.finalId);
                        values.put("final_manual_id", contactRecord.finalManualId);
                        values.put("main_id", contactRecord.mainId);
                        values.put("sub_id", contactRecord.subId);
                        values.put("sub_id_2", contactRecord.subId2);
                        values.put("sub_id_3", contactRecord.subId3);
                        values.put("sub_id_4", contactRecord.subId4);
                        values.put("sub_id_5", contactRecord.subId5);
                        values.put("final_title", contactRecord.finalTitle);
                        values.put("final_title_bangla", contactRecord.finalTitleBangla);
                        values.put("final_header", contactRecord.finalHeader);
                        values.put("final_header_bangla", contactRecord.finalHeaderBangla);
                        values.put("final_image", contactRecord.finalImage);
                        values.put("final_description", contactRecord.finalDescription);
                        values.put("final_demo", contactRecord.finalDemo);
                        values.put("final_extra", contactRecord.finalExtra);
                        values.put("final_data", contactRecord.finalData);
                        values.put("final_status", contactRecord.finalStatus);
                        values.put("favorite", "1");
                        values.put("main_title", contactRecord.mainTitle);
                        values.put("main_title_bangla", contactRecord.mainTitleBangla);
                        adManager.database.insert("favorite", null, values);
                    }
                    // Rebinds every item of the activity's adapter so the favorite icon is redrawn
                    // from contactRecord.favorite.
                    mainActivity.adapter.notifyDataSetChanged();
                }
            });
        }

        /**
         * Gives the anonymous listeners a named handle on the enclosing adapter.
         */
        final MixedAdListAdapter getOuter() {
            return MixedAdListAdapter.this;
        }
    }
    @Override
    @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables"})
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            int itemViewType = getItemViewType(i);
        if (itemViewType == 1) {
            // AdMob branch: fills each asset view, hides views whose asset is null, and attaches
            // the ad last.
            final AdMobHolder unifiedAdViewHolder = (AdMobHolder) viewHolder;
            UnifiedNativeAd adItem = (UnifiedNativeAd) this.arrayList.get(i);
            UnifiedNativeAdView unifiedNativeAdView = unifiedAdViewHolder.adView;

            ((TextView) unifiedNativeAdView.getHeadlineView()).setText(adItem.getHeadline());
            ((TextView) unifiedNativeAdView.getHeadlineView()).setTextColor(context.getResources().getColor(Integer.parseInt(((MainActivity)context).application.getTextColor())));
            ((TextView) unifiedNativeAdView.getHeadlineView()).setTextSize(((MainActivity)context).application.getFontSize());

            if (mode.equals("GRID")) {
                unifiedAdViewHolder.container.setBackgroundColor(context.getResources().getColor(Integer
                        .parseInt(((MainActivity)context).application.getBgColor())));
                enableMarquee(((TextView) unifiedNativeAdView.getHeadlineView()));
            }
            ((TextView) unifiedNativeAdView.getBodyView()).setText(adItem.getBody());
            ((TextView) unifiedNativeAdView.getBodyView()).setTextColor(context.getResources().getColor(Integer
                    .parseInt(((MainActivity)context).application.getTextColor())));
            ((TextView) unifiedNativeAdView.getBodyView()).setTextSize(((MainActivity)context).application.getFontSize() - 4);
            unifiedNativeAdView.getBodyView().setVisibility(View.VISIBLE);

            if (adItem.getCallToAction() == null) {
                unifiedNativeAdView.getCallToActionView().setVisibility(View.GONE);
            } else {
                ((Button) StringUtils.setCallToActionVisibility(unifiedNativeAdView, View.VISIBLE)).setText(adItem.getCallToAction());
            }

            com.google.android.gms.ads.formats.NativeAd.Image iconImage = adItem.getIcon();
            if (iconImage != null) {
                ((ImageView) unifiedNativeAdView.getIconView()).setImageDrawable(iconImage.getDrawable());
            }
            // An ad without an icon hides the icon view, so a recycled view does not show the
            // previous ad's icon.
            unifiedNativeAdView.getIconView().setVisibility(iconImage == null ? View.GONE : View.VISIBLE);

            if (adItem.getPrice() == null) {
                unifiedNativeAdView.getPriceView().setVisibility(View.GONE);
            } else {
                ((TextView) StringUtils.setPriceVisibility(unifiedNativeAdView, View.GONE)).setText(adItem.getPrice());
                ((TextView) unifiedNativeAdView.getPriceView()).setTextColor(context.getResources().getColor(Integer.parseInt(((MainActivity)context).application.getTextColor())));
                ((TextView) unifiedNativeAdView.getPriceView()).setTextSize(((MainActivity)context).application.getFontSize()-4);
            }

            if (adItem.getStore() == null) {
                unifiedNativeAdView.getStoreView().setVisibility(View.GONE);
            } else {
                ((TextView) StringUtils.setStoreVisibility(unifiedNativeAdView, View.GONE)).setText(adItem.getStore());
                ((TextView) unifiedNativeAdView.getStoreView()).setTextColor(context.getResources().getColor(Integer.parseInt(((MainActivity)context).application.getTextColor())));
                ((TextView) unifiedNativeAdView.getStoreView()).setTextSize(((MainActivity)context).application.getFontSize()-4);
            }

            // The rating is copied into the RatingBar when present, but the next statement hides
            // that view in every case.
            if (adItem.getStarRating() != null) {
                ((RatingBar) unifiedNativeAdView.getStarRatingView()).setRating(adItem.getStarRating().floatValue());
            }
            unifiedNativeAdView.getStarRatingView().setVisibility(View.GONE);

            if (adItem.getAdvertiser() == null) {
                unifiedNativeAdView.getAdvertiserView().setVisibility(View.GONE);
            } else {
                ((TextView) unifiedNativeAdView.getAdvertiserView()).setText(adItem.getAdvertiser());
                ((TextView) unifiedNativeAdView.getAdvertiserView()).setTextColor(context.getResources().getColor(Integer.parseInt(((MainActivity)context).application.getTextColor())));
                ((TextView) unifiedNativeAdView.getAdvertiserView()).setTextSize(((MainActivity)context).application.getFontSize()-4);
                unifiedNativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
            }
            // Called after every asset view is filled, so the SDK tracks the ad against the
            // finished view.
            unifiedNativeAdView.setNativeAd(adItem);

            unifiedAdViewHolder.divider.setBackgroundColor(context.getResources().getColor(Integer.parseInt(((MainActivity)context).application.getTextColor())));

            return;
        } else if (itemViewType == 2) {
            // Facebook branch: the ad is first detached from any view it was registered on, and
            // the layout is rebuilt from scratch on every bind so a recycled holder keeps nothing
            // from a previous ad.
            FacebookAdHolder facebookAdHolder = (FacebookAdHolder) viewHolder;
            NativeAd nativeAd = (NativeAd) arrayList.get(i);
            nativeAd.unregisterView();
            NativeAdLayout nativeAdLayout = facebookAdHolder.adLayout;
            nativeAdLayout.removeAllViews();
            LinearLayout adView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.fb_native_ad_row_layout, nativeAdLayout, false);
            nativeAdLayout.addView(adView);

            LinearLayout adChoicesContainer = nativeAdLayout.findViewById(R.id.ad_choices_container);
            // The container is cleared before the options view is added at index 0, so rebinding
            // never stacks a second options view.
            AdOptionsView adOptionsView = new AdOptionsView(this.context, nativeAd, nativeAdLayout);
            adChoicesContainer.removeAllViews();
            adChoicesContainer.addView(adOptionsView, 0);

            adChoicesContainer.setBackgroundColor(context.getResources().getColor(Integer
                    .parseInt(((MainActivity)context).application.getTextColor())));

            LinearLayout llView = adView.findViewById(R.id.llView);

            LinearLayout adUnit = adView.findViewById(R.id.ad_unit);
            AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);

            TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
            TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
            TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
            TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
            Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

            // The advertiser name serves as the bold title; with no name the title is hidden.
            if (nativeAd.getAdvertiserName() == null) {
                nativeAdTitle.setVisibility(View.GONE);
            } else {
                nativeAdTitle.setText(nativeAd.getAdvertiserName());
                StringUtils.setTextColorFromKey(((MainActivity)context).application, context.getResources(),nativeAdTitle);
                nativeAdTitle.setTextSize(((MainActivity)context).application.getFontSize());
                nativeAdTitle.setVisibility(View.VISIBLE);
                nativeAdTitle.setTypeface(null, Typeface.BOLD);
            }

            if (nativeAd.getAdBodyText() != null) {
                nativeAdBody.setText(nativeAd.getAdBodyText());
                StringUtils.setTextColorFromKey(((MainActivity)context).application, context.getResources(),nativeAdBody);
                nativeAdBody.setTextSize(((MainActivity)context).application.getFontSize() - 4);
            }
            // Body and social context text are filled when present, but both views end up hidden
            // in every case.
            nativeAdBody.setVisibility(View.GONE);

            if (nativeAd.getAdSocialContext() != null) {
                nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                StringUtils.setTextColorFromKey(((MainActivity)context).application, context.getResources(),nativeAdSocialContext);
                nativeAdSocialContext.setTextSize(((MainActivity)context).application.getFontSize() - 4);
            }
            nativeAdSocialContext.setVisibility(View.GONE);

            if (nativeAd.getSponsoredTranslation() != null) {
                sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
                StringUtils.setTextColorFromKey(((MainActivity)context).application, context.getResources(),sponsoredLabel);
                sponsoredLabel.setTextSize(((MainActivity)context).application.getFontSize() - 4);
            }
            // The sponsored label is always shown; with a null translation it keeps whatever text
            // the inflated layout gives it.
            sponsoredLabel.setVisibility(View.VISIBLE);

            if (mode.equals("GRID")) {
                enableMarquee(nativeAdTitle);
                enableMarquee(sponsoredLabel);
                llView.setBackgroundColor(context.getResources().getColor(Integer
                        .parseInt(((MainActivity)context).application.getBgColor())));
            } else {
                // In list mode both divider lines take the theme primary color, read the same way
                // as the other color settings.
                adView.findViewById(R.id.dividerStart).setBackgroundColor(context.getResources().getColor(Integer
                        .parseInt(((MainActivity)context).application.getThemePrimaryColor())));
                adView.findViewById(R.id.divider).setBackgroundColor(context.getResources().getColor(Integer
                        .parseInt(((MainActivity)context).application.getThemePrimaryColor())));
            }

            // Clicks on any of these views go to the ad, including the body and social context
            // views hidden above.
            ArrayList<View> clickableViews = new ArrayList<>();
            clickableViews.add(nativeAdIcon);
            clickableViews.add(nativeAdTitle);
            clickableViews.add(nativeAdBody);
            clickableViews.add(nativeAdSocialContext);
            clickableViews.add(nativeAdCallToAction);

            // The icon view is passed as the ad's icon; the whole inflated row is the registered
            // ad view.
            nativeAd.registerViewForInteraction(adView, nativeAdIcon, clickableViews);
            return;
        } else {
            // Contact branch: every field is read from the ContactRecord at position i.
            RowViewHolder rowViewHolder = (RowViewHolder) viewHolder;
        StringBuilder sb = new StringBuilder();
        sb.append("@drawable/");
        sb.append(((ContactRecord) this.arrayList.get(i)).finalImage.trim());
        // Looks up a drawable by name in the app package. For example, finalImage " police " trims
        // to "@drawable/police". getIdentifier returns 0 when no such drawable exists, which
        // selects the launcher image.
        int identifier = this.context.getResources().getIdentifier(sb.toString(), null, this.context.getPackageName());
        if (identifier == 0) {
            StringUtils.setImageFromResource(this.context,R.drawable.ic_launcherss, rowViewHolder.imageView);
        } else {
            StringUtils.setImageFromResource(this.context,identifier,rowViewHolder.imageView);
        }
        // "ENGLISH" selects the English header and title; every other mode shows the Bangla ones.
        if (mode.equals("ENGLISH")) {
            rowViewHolder.headerView.setText(Html.fromHtml(((ContactRecord) this.arrayList.get(i)).finalHeader));
            rowViewHolder.titleView.setText(Html.fromHtml(((ContactRecord) this.arrayList.get(i)).finalTitle));
        } else {
            rowViewHolder.headerView.setText(Html.fromHtml(((ContactRecord) this.arrayList.get(i)).finalHeaderBangla));
            rowViewHolder.titleView.setText(Html.fromHtml(((ContactRecord) this.arrayList.get(i)).finalTitleBangla));
        }
        // Visibility follows the English header even when the Bangla text is shown. A header of "
        // " trims to "" and hides the view.
        if (((ContactRecord) this.arrayList.get(i)).finalHeader.trim().equals("")) {
            rowViewHolder.headerView.setVisibility(View.GONE);
        }else{
            rowViewHolder.headerView.setVisibility(View.VISIBLE);
            StringUtils.setTextColorFromKey(((MainActivity)this.context).application, this.context.getResources(),rowViewHolder.headerView);
            rowViewHolder.headerView.setTextSize(((MainActivity)this.context).application.getFontSize());
            // A visible header gets the theme primary color as its background.
            rowViewHolder.headerView.setBackgroundColor(this.context.getResources().getColor(Integer
                    .parseInt(((MainActivity)this.context).application.getThemePrimaryColor())));
        }
        StringUtils.setTextColorFromKey(((MainActivity)this.context).application, this.context.getResources(),rowViewHolder.titleView);
        rowViewHolder.titleView.setTextSize(((MainActivity)this.context).application.getFontSize());
        rowViewHolder.mainTitleView.setText(Html.fromHtml(((ContactRecord) this.arrayList.get(i)).mainTitle));
        StringUtils.setTextColorFromKey(((MainActivity)this.context).application, this.context.getResources(),rowViewHolder.mainTitleView);
        rowViewHolder.mainTitleView.setTextSize(((MainActivity)this.context).application.getFontSize()-4);
        if(((ContactRecord) this.arrayList.get(i)).finalDescription.trim().equals("")) {
            rowViewHolder.descriptionView.setVisibility(View.GONE);
        }else{
            rowViewHolder.descriptionView.setVisibility(View.VISIBLE);
            rowViewHolder.descriptionView.setText(Html.fromHtml(((ContactRecord) this.arrayList.get(i)).finalDescription));
            StringUtils.setTextColorFromKey(((MainActivity)this.context).application, this.context.getResources(),rowViewHolder.descriptionView);
            rowViewHolder.descriptionView.setTextSize(((MainActivity)this.context).application.getFontSize()-4);
        }
        // The mobile line is always shown with its "Mob : " label, even when the number is blank.
        rowViewHolder.demoView.setVisibility(View.VISIBLE);
        rowViewHolder.demoView.setText(Html.fromHtml("<b>Mob : </b>" + ((ContactRecord) this.arrayList.get(i)).finalDemo.trim()));
        StringUtils.setTextColorFromKey(((MainActivity)this.context).application, this.context.getResources(),rowViewHolder.demoView);
        rowViewHolder.demoView.setTextSize(((MainActivity)this.context).application.getFontSize()-4);
        // Tel, Fax and Email lines follow one rule: hidden when the field trims to empty,
        // otherwise shown with a bold label from StringUtils.appendHtmlText and secondary styling.
        if (((ContactRecord) this.arrayList.get(i)).finalExtra.trim().equals("")) {
            rowViewHolder.extraView.setVisibility(View.GONE);
        }else{
            rowViewHolder.extraView.setVisibility(View.VISIBLE);
            StringUtils.appendHtmlText(StringUtils.newBuilder("<b>Tel : </b>"), ((ContactRecord) this.arrayList.get(i)).finalExtra, rowViewHolder.extraView);
            StringUtils.setTextColorFromKey(((MainActivity)this.context).application, this.context.getResources(),rowViewHolder.extraView);
            rowViewHolder.extraView.setTextSize(((MainActivity)this.context).application.getFontSize()-4);
        }
        if (((ContactRecord) this.arrayList.get(i)).finalData.trim().equals("")) {
            rowViewHolder.dataView.setVisibility(View.GONE);
        }else{
            rowViewHolder.dataView.setVisibility(View.VISIBLE);
            StringUtils.appendHtmlText(StringUtils.newBuilder("<b>Fax : </b>"), ((ContactRecord) this.arrayList.get(i)).finalData, rowViewHolder.dataView);
            StringUtils.setTextColorFromKey(((MainActivity)this.context).application, this.context.getResources(),rowViewHolder.dataView);
            rowViewHolder.dataView.setTextSize(((MainActivity)this.context).application.getFontSize()-4);
        }
        if (((ContactRecord) this.arrayList.get(i)).finalStatus.trim().equals("")) {
            rowViewHolder.statusView.setVisibility(View.GONE);
        }else{
            rowViewHolder.statusView.setVisibility(View.VISIBLE);
            StringUtils.appendHtmlText(StringUtils.newBuilder("<b>Email : </b>"),((ContactRecord) this.arrayList.get(i)).finalStatus, rowViewHolder.statusView);
            StringUtils.setTextColorFromKey(((MainActivity)this.context).application, this.context.getResources(),rowViewHolder.statusView);
            rowViewHolder.statusView.setTextSize(((MainActivity)this.context).application.getFontSize()-4);
        }
        // The icon compares the trimmed flag with "1", while the click handler compares the
        // untrimmed value.
        if (((ContactRecord) this.arrayList.get(i)).favorite.trim().equals("1")) {
            rowViewHolder.favoriteButton.setImageDrawable(this.context.getResources().getDrawable(R.drawable.favorite_icon));
        } else {
            rowViewHolder.favoriteButton.setImageDrawable(this.context.getResources().getDrawable(R.drawable.unfavorite_icon));
        }
        // The divider takes the text color. The view is looked up in the holder's constructor for
        // every mode.
        rowViewHolder.dividerView.setBackgroundColor(context.getResources().getColor(Integer
                .parseInt(((MainActivity)context).application.getTextColor())));
            return;}


    }
    /**
     * A marquee runs only for a single-line, horizontally scrolling view with MARQUEE ellipsizing
     * that is selected. A repeat limit of -1 repeats forever.
     */
    public final void enableMarquee(TextView textView) {
        textView.setHorizontallyScrolling(true);
        textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        textView.setMarqueeRepeatLimit(-1);
        textView.setSingleLine();
        textView.setSelected(true);
    }

    /**
     * Declares no methods; the adapter casts the supplied instance to MainActivity to use it.
     */
    public interface ActionListener {

    }

    /**
     * Declares no methods; the supplied instance is cast to MainActivity by the row click handler.
     */
    public interface HostCallback {
    }

    @Override
    public int getItemCount() {
        return this.arrayList.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (this.arrayList.get(position) instanceof UnifiedNativeAd) {
            return 1;
        }
        return arrayList.get(position) instanceof NativeAd ? 2 : 0;
    }


    /**
     * All five references are stored as given. Context, host and actionListener must be the
     * MainActivity, and mode must be non-null because equals is called on it.
     */
    public MixedAdListAdapter(Context context, String mode, ArrayList<Object> arrayList, HostCallback host, ActionListener actionListener) {
        this.context = context;
        this.mode = mode;
        this.arrayList = arrayList;
        this.host = host;
        this.actionListener = actionListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (viewType) {
            case 1:
                return new AdMobHolder(StringUtils.inflateLayout(viewGroup, R.layout.ad_unified, viewGroup, false));
            case 2:
                return new FacebookAdHolder(StringUtils.inflateLayout(viewGroup,R.layout.facebook_native_ad_row,viewGroup, false));
            default:
                return new RowViewHolder(StringUtils.inflateLayout(viewGroup,R.layout.all_search2_row, viewGroup, false));
        }
    }
}
