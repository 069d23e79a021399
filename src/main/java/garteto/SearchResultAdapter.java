/*
 * Feeds a RecyclerView from a shared list that mixes contact records with AdMob and Facebook
 * native ads, choosing a row layout by each element's runtime class and styling every row from the
 * hosting activity's application settings. A click on a contact row advances a click counter on
 * the activity. Once the configured count is reached, it tries an AdMob ad, then a Facebook
 * interstitial, then a random house-app promotion before opening the contact dialog. The star icon
 * toggles a record's favorite flag in the database and in memory. The context, callback and host
 * must all be the SearchAllActivity2 instance, because every path casts them to it.
 */
package garteto;

import amar.police.phonebook.R;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.BitmapFactory;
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

import java.util.ArrayList;
import java.util.Random;

import kotlin.sequences.SearchAllActivity2;

/**
 * RecyclerView adapter for a mixed search list: ContactRecord rows, UnifiedNativeAd rows and NativeAd rows.
 * The view type comes from the runtime class of each element in items.
 */
public class SearchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Declares no methods. The row click handler casts this callback to SearchAllActivity2, so any
     * value passed in must be that activity or the click throws ClassCastException.
     */
    public interface SearchCallback {
    }

    /**
     * Declares no methods. The favorite button handler casts the host to SearchAllActivity2, so
     * the same requirement as for the callback applies.
     */
    public interface SearchHost {
    }

    public SearchCallback callback;
    public Context context;
    public SearchHost host;
    /**
     * The constructor stores the caller's list reference, so positions index straight into the
     * owner's list. Anyone who adds or removes elements must notify the adapter before the next
     * bind or click.
     */
    public ArrayList<Object> items;
    /**
     * Compared with "ENGLISH" exactly in onBindViewHolder. Any other value, including a different
     * letter case, selects the Bangla header and title fields.
     */
    public String language;

    /**
     * Holds the views of the contact row layout and installs both click listeners once per holder.
     * The listeners look up the record at click time through getAdapterPosition, so a recycled
     * holder acts on whichever record it currently shows.
     */
    public class SearchRowHolder extends RecyclerView.ViewHolder {
        public TextView description;
        public TextView header;
        public TextView status;
        public TextView title;
        public TextView demo,extra,data;
        public TextView mainTitle;
        public ImageView image;
        public ImageView favoriteButton;
        public View divider;

        public SearchRowHolder(View view) {
            super(view);
            this.header = (TextView) view.findViewById(R.id.finalHeader);
            this.image = (ImageView) view.findViewById(R.id.image);
            this.title = (TextView) view.findViewById(R.id.title);
            this.mainTitle = (TextView) view.findViewById(R.id.mainTitle);
            TextView textView = this.title;
            // Colour and size are applied here once per holder and again on every bind. The
            // context must be a SearchAllActivity2, or this cast throws while the holder is being
            // created.
            Resources resources = SearchResultAdapter.this.context.getResources();
            StringUtils.setTextColorFromKey(((SearchAllActivity2) SearchResultAdapter.this.context).application, resources, textView);
            this.title.setTextSize(((SearchAllActivity2) SearchResultAdapter.this.context).application.getFontSize());
            this.description = (TextView) view.findViewById(R.id.finalDescription);
            this.demo = (TextView) view.findViewById(R.id.finalDemo);
            this.extra = (TextView) view.findViewById(R.id.finalExtra);
            this.data = (TextView) view.findViewById(R.id.finalData);
            this.status = (TextView) view.findViewById(R.id.finalStatus);
            this.favoriteButton = (ImageView) view.findViewById(R.id.favorite);
            this.divider = view.findViewById(R.id.divider);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads items through the enclosing adapter at click time, so the list
                    // contents at the moment of the click decide which record is used.
                    SearchResultAdapter outer = SearchRowHolder.this.getOuter();
                    SearchCallback callback = outer.callback;
                    ContactRecord customNumberRecord = (ContactRecord) outer.items.get(SearchRowHolder.this.getAdapterPosition());

                    // scans for the clicked record; the position found is not used
                    for (int j = 0; j < outer.items.size()
                            && (!(outer.items.get(j) instanceof ContactRecord)
                            || !((ContactRecord) outer.items.get(j)).finalId.equals(customNumberRecord.finalId)); j++) {
                    }

                    // Because the callback is cast, the click counter, database, ad objects and
                    // dialog all come from the one activity instance.
                    SearchAllActivity2 activity = (SearchAllActivity2) callback;

                    // pendingCount lives on the activity, so every row shares one counter. With an
                    // ads click count of 3, the first and second clicks open the contact dialog,
                    // and the third resets the counter to 0 and tries to show an ad.
                    activity.pendingCount++;
                    // The test is >=, so a frequency lowered below the current count shows an ad on
                    // the next click.
                    if (activity.pendingCount >= activity.database.getAdsClickCount()) {
                        activity.pendingCount = 0;
                        // Checked in priority order: a ready AdMob ad first, then a loaded
                        // Facebook interstitial. In these two branches this method shows the ad
                        // and does not itself open the contact dialog.
                        if (activity.database.isAdmobEnabled() && activity.isAdReady()) {
                            activity.adHelper.show();
                        } else if (activity.database.isFbEnabled() && activity.isInterstitialLoaded()) {
                            activity.interstitialAd.show();
                        } else if (!activity.isNetworkConnected()) {
                            activity.showContactDialog(customNumberRecord.finalId);
                        } else {
                            // A developer status of "0" opens the contact dialog, and the
                            // house-app promotion is not considered.
                            if (activity.database.getDeveloperStatus().equals("0")) {
                                activity.showContactDialog(customNumberRecord.finalId);
                                if (activity.database.getAdmobReward().length() < 1) {
                                    activity.database.getFbReward().length();
                                }
                            } else {
                                // The house-app cursor is closed in every branch that does not
                                // show the promotion dialog.
                                Cursor customOneAppSearchCursor = activity.database.getMoreApps();
                                // With an empty house-ads cursor the contact dialog opens instead.
                                if (customOneAppSearchCursor.getCount() > 0) {
                                    // nextInt(count) picks a row from 0 to count-1. For example,
                                    // with 3 rows it moves to row 0, 1 or 2. The count > 0 guard
                                    // above matters because nextInt(0) throws
                                    // IllegalArgumentException.
                                    customOneAppSearchCursor.moveToPosition(new Random().nextInt(customOneAppSearchCursor.getCount()));
                                    boolean checkPackageIsExistInDevice = false;
                                    // Column 5 holds the package name. getPackageInfo throws
                                    // NameNotFoundException when that package is not installed,
                                    // which leaves the flag false.
                                    String packageName = customOneAppSearchCursor.getString(5);
                                    PackageManager packageManager = activity.getPackageManager();
                                    try {
                                        packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
                                        checkPackageIsExistInDevice = true;
                                    } catch (PackageManager.NameNotFoundException e){

                                    }
                                    // Only apps that are not installed on the device are promoted.
                                    // An installed pick falls through to the contact dialog.
                                    if(!checkPackageIsExistInDevice) {
                                        // A full-screen, no-action-bar dialog shows the promotion
                                        // over the search screen.
                                        final Dialog dialog = new Dialog(activity, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
                                        dialog.setContentView(R.layout.dialog_interstitial_ads);
                                        dialog.show();
                                        ((ImageView) dialog.findViewById(R.id.CrossButton)).setOnClickListener(new CrossClickListener(activity,dialog));
                                        ((ImageView) dialog.findViewById(R.id.NewApps_Image)).setImageBitmap(BitmapFactory.decodeByteArray(Base64.decode(customOneAppSearchCursor.getString(4), Base64.DEFAULT), 0, Base64.decode(customOneAppSearchCursor.getString(4), Base64.DEFAULT).length));
                                        ((RelativeLayout) StringUtils.setTextAndFindView(customOneAppSearchCursor, 6, (TextView) StringUtils.setTextAndFindView(customOneAppSearchCursor, 2, (TextView) dialog.findViewById(R.id.Ads_AppName), dialog, R.id.Ads_App_Des), dialog, R.id.FullScreenAds)).setOnClickListener(new AdClickListener(activity,customOneAppSearchCursor,dialog));
                                    } else {
                                        // The package is already installed, so the cursor is
                                        // released and the contact dialog opens instead.
                                        customOneAppSearchCursor.close();
                                        activity.showContactDialog(customNumberRecord.finalId);
                                    }
                                } else {
                                    customOneAppSearchCursor.close();
                                    activity.showContactDialog(customNumberRecord.finalId);
                                }
                            }
                        }
                    } else {
                        // The click count is still below the threshold, so the contact dialog
                        // opens without any ad.
                        activity.showContactDialog(customNumberRecord.finalId);
                    }
                }

            });

            // Toggles the favorite state of the row's record. The database, the in-memory record
            // and the favorites table are all updated before the list is redrawn.
            this.favoriteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SearchResultAdapter outer = SearchRowHolder.this.getOuter();
                    SearchHost host = outer.host;
                    ContactRecord customNumberRecord = (ContactRecord) outer.items.get(SearchRowHolder.this.getAdapterPosition());
                    // The host must be the same SearchAllActivity2, because its database,
                    // adManager and adapter are used directly.
                    SearchAllActivity2 activity = (SearchAllActivity2) host;
                    // Only the exact string "1" counts as a favorite here. Any other value takes
                    // the add branch.
                    if (customNumberRecord.favorite.equals("1")) {
                        activity.database.setFavorite("0", customNumberRecord.finalId);
                        // The record is cleared in the main table first and then removed from the
                        // favorites store by its finalId.
                        activity.adManager.removeFavorite(customNumberRecord.finalId);
                        // Updating the in-memory field lets the bind at the favorite-icon check
                        // draw the right icon without reloading the list.
                        customNumberRecord.favorite = "0";
                    } else {
                        activity.database.setFavorite("1", customNumberRecord.finalId);
                        customNumberRecord.favorite = "1";
                        AdManager adManager = activity.adManager;
                        String finalId = customNumberRecord.finalId;
                        String finalManualId = customNumberRecord.finalManualId;
                        String mainId = customNumberRecord.mainId;
                        String sub1 = customNumberRecord.subId;
                        String sub2 = customNumberRecord.subId2;
                        String sub3 = customNumberRecord.subId3;
                        String sub4 = customNumberRecord.subId4;
                        String sub5 = customNumberRecord.subId5;
                        String finalTitle = customNumberRecord.finalTitle;
                        String finalTitleBangla = customNumberRecord.finalTitleBangla;
                        String finalHeader = customNumberRecord.finalHeader;
                        String finalHeaderBangla = customNumberRecord.finalHeaderBangla;
                        String finalImage = customNumberRecord.finalImage;
                        String finalDescription = customNumberRecord.finalDescription;
                        String finalDemo = customNumberRecord.finalDemo;
                        String finalExtra = customNumberRecord.finalExtra;
                        String finalData = customNumberRecord.finalData;
                        String finalStatus = customNumberRecord.finalStatus;
                        String mainTitle = customNumberRecord.mainTitle;
                        String mainTitleBangla = customNumberRecord.mainTitleBangla;
                        // Copies every field of the record into a row for the "favorite" table,
                        // using the column names below. The favorite column is forced to "1"
                        // rather than read back from the record.
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("final_id", finalId);
                        contentValues.put("final_manual_id", finalManualId);
                        contentValues.put("main_id", mainId);
                        contentValues.put("sub_id", sub1);
                        contentValues.put("sub_id_2", sub2);
                        contentValues.put("sub_id_3", sub3);
                        contentValues.put("sub_id_4", sub4);
                        contentValues.put("sub_id_5", sub5);
                        contentValues.put("final_title", finalTitle);
                        contentValues.put("final_title_bangla", finalTitleBangla);
                        contentValues.put("final_header", finalHeader);
                        contentValues.put("final_header_bangla", finalHeaderBangla);
                        contentValues.put("final_image", finalImage);
                        contentValues.put("final_description", finalDescription);
                        contentValues.put("final_demo", finalDemo);
                        contentValues.put("final_extra", finalExtra);
                        contentValues.put("final_data", finalData);
                        contentValues.put("final_status", finalStatus);
                        contentValues.put("favorite", "1");
                        contentValues.put("main_title", mainTitle);
                        contentValues.put("main_title_bangla", mainTitleBangla);
                        // Inserts through the database held by adManager, not through
                        // activity.database, so both stores are touched on an add.
                        adManager.database.insert("favorite", null, contentValues);
                    }
                    // notifies the adapter's observers that the data changed
                    activity.adapter.notifyDataSetChanged();
                }
            });
        }

        /**
         * Lets the anonymous listeners reach the enclosing adapter's current fields at click time.
         */
        final SearchResultAdapter getOuter() {
            return SearchResultAdapter.this;
        }
    }

    /**
     * Stores references only. The context, callback and host are later cast to SearchAllActivity2,
     * and the list is shared with the caller.
     */
    public SearchResultAdapter(Context context, ArrayList<Object> items, SearchCallback callback, SearchHost host, String language) {
        this.context = context;
        this.items = items;
        this.callback = callback;
        this.host = host;
        this.language = language;
    }

    @Override
    public int getItemCount() {
        // Ad elements count as rows too, so the size includes every ad placed in the list.
        return this.items.size();
    }

    /**
     * 1 means an AdMob UnifiedNativeAd row, 2 means a Facebook NativeAd row, and 0 means anything else, which is
     * treated as a ContactRecord. onCreateViewHolder and onBindViewHolder rely on these same
     * numbers.
     */
    @Override
    public int getItemViewType(int position) {
        if (this.items.get(position) instanceof UnifiedNativeAd) {
            return 1;
        }
        if (this.items.get(position) instanceof NativeAd) {
            return 2;
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The view types from getItemViewType map to layouts here: 1 uses the AdMob layout and 2
        // uses the Facebook row.
        if(viewType == 1) {
            return new AdMobHolder(StringUtils.inflateLayout(viewGroup, R.layout.ad_unified, viewGroup, false));
        }
        if(viewType == 2){
            return new FacebookAdHolder(StringUtils.inflateLayout(viewGroup, R.layout.facebook_native_ad_row, viewGroup, false));
        }
        // Any other type, in practice 0, gets the contact row layout and a SearchRowHolder.
        return new SearchRowHolder(StringUtils.inflateLayout(viewGroup, R.layout.all_search2_row, viewGroup, false));
    }

    @Override
    @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables"})
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {
        // Recomputes the type with the same mapping used in onCreateViewHolder, so each cast
        // matches the holder that was created for that position.
        if(getItemViewType(i) == 1) {
            AdMobHolder adMobHolder = (AdMobHolder) holder;
            // Text colours come from getTextColor, which is parsed as an integer resource id and
            // passed to getColor, so a non-numeric value throws NumberFormatException. Secondary
            // text is 4 units smaller than the font size: a size of 18 gives 14.
            UnifiedNativeAd adItem = (UnifiedNativeAd) this.items.get(i);
            ((TextView) adMobHolder.adView.getHeadlineView()).setText(adItem.getHeadline());
            ((TextView) adMobHolder.adView.getHeadlineView()).setTextColor(SearchResultAdapter.this.context.getResources().getColor(Integer.parseInt(((SearchAllActivity2) SearchResultAdapter.this.context).application.getTextColor())));
            ((TextView) adMobHolder.adView.getHeadlineView()).setTextSize(((SearchAllActivity2) SearchResultAdapter.this.context).application.getFontSize());
            ((TextView) adMobHolder.adView.getBodyView()).setText(adItem.getBody());
            ((TextView) adMobHolder.adView.getBodyView()).setTextColor(SearchResultAdapter.this.context.getResources().getColor(Integer.parseInt(((SearchAllActivity2) SearchResultAdapter.this.context).application.getTextColor())));
            ((TextView) adMobHolder.adView.getBodyView()).setTextSize(((SearchAllActivity2) SearchResultAdapter.this.context).application.getFontSize() - 4.0f);
            // The body view is set visible on every bind, even when the ad body is empty.
            adMobHolder.adView.getBodyView().setVisibility(View.VISIBLE);
            // When an optional asset is missing, its view is hidden (GONE) so a recycled
            // view does not keep stale content.
            if (adItem.getCallToAction() == null) {
                adMobHolder.adView.getCallToActionView().setVisibility(View.GONE);
            } else {
                ((Button) StringUtils.setCallToActionVisibility(adMobHolder.adView, View.VISIBLE)).setText(adItem.getCallToAction());
            }
            // The icon drawable is set only when present, and its visibility follows the null
            // check right below.
            com.google.android.gms.ads.formats.NativeAd.Image icon = adItem.getIcon();
            if (icon != null) {
                ((ImageView) adMobHolder.adView.getIconView()).setImageDrawable(icon.getDrawable());
            }
            // A missing icon hides the view, so a recycled row does not show another ad's icon.
            adMobHolder.adView.getIconView().setVisibility(icon == null ? View.GONE : View.VISIBLE);
            if (adItem.getPrice() == null) {
                adMobHolder.adView.getPriceView().setVisibility(View.GONE);
            } else {
                ((TextView) StringUtils.setPriceVisibility(adMobHolder.adView, View.VISIBLE)).setText(adItem.getPrice());
                ((TextView) adMobHolder.adView.getPriceView()).setTextColor(SearchResultAdapter.this.context.getResources().getColor(Integer.parseInt(((SearchAllActivity2) SearchResultAdapter.this.context).application.getTextColor())));
                ((TextView) adMobHolder.adView.getPriceView()).setTextSize(((SearchAllActivity2) SearchResultAdapter.this.context).application.getFontSize() - 4.0f);
            }
            if (adItem.getStore() == null) {
                adMobHolder.adView.getStoreView().setVisibility(View.GONE);
            } else {
                ((TextView) StringUtils.setStoreVisibility(adMobHolder.adView, View.VISIBLE)).setText(adItem.getStore());
                ((TextView) adMobHolder.adView.getStoreView()).setTextColor(SearchResultAdapter.this.context.getResources().getColor(Integer.parseInt(((SearchAllActivity2) SearchResultAdapter.this.context).application.getTextColor())));
                ((TextView) adMobHolder.adView.getStoreView()).setTextSize(((SearchAllActivity2) SearchResultAdapter.this.context).application.getFontSize() - 4.0f);
            }
            if (adItem.getStarRating() != null) {
                ((RatingBar) adMobHolder.adView.getStarRatingView()).setRating(adItem.getStarRating().floatValue());
            }
            adMobHolder.adView.getStarRatingView().setVisibility(View.GONE);
            // The advertiser line is shown and styled only when the ad provides one; otherwise it
            // is hidden.
            if (adItem.getAdvertiser() == null) {
                adMobHolder.adView.getAdvertiserView().setVisibility(View.GONE);
            } else {
                TextView advertiserView = (TextView) adMobHolder.adView.getAdvertiserView();
                advertiserView.setText(adItem.getAdvertiser());
                ((TextView) adMobHolder.adView.getAdvertiserView()).setTextColor(SearchResultAdapter.this.context.getResources().getColor(Integer.parseInt(((SearchAllActivity2) SearchResultAdapter.this.context).application.getTextColor())));
                ((TextView) adMobHolder.adView.getAdvertiserView()).setTextSize(((SearchAllActivity2) SearchResultAdapter.this.context).application.getFontSize() - 4.0f);
                adMobHolder.adView.getAdvertiserView().setVisibility(View.VISIBLE);
            }
            // Called after the asset views are filled, so the native ad view is registered with
            // the populated content.
            adMobHolder.adView.setNativeAd(adItem);
            // The divider uses the text colour, so it follows the same resource id parsing as the
            // text.
            adMobHolder.divider.setBackgroundColor(this.context.getResources().getColor(Integer.parseInt(((SearchAllActivity2) this.context).application.getTextColor())));
        }
        else if(getItemViewType(i) == 2){
            // A fresh row is inflated on every bind, and the old content is discarded before the
            // ad is attached again.
            FacebookAdHolder facebookAdHolder = (FacebookAdHolder) holder;
            NativeAd nativeAd = (NativeAd) this.items.get(i);
            // Detaches the ad from any earlier view before it is registered against the newly
            // inflated row.
            nativeAd.unregisterView();
            NativeAdLayout nativeAdLayout = facebookAdHolder.adLayout;
            // Clearing the layout first keeps repeated binds from stacking several inflated rows
            // in one holder.
            nativeAdLayout.removeAllViews();
            LinearLayout adView = (LinearLayout) LayoutInflater.from(this.context).inflate(R.layout.fb_native_ad_row_layout, nativeAdLayout, false);
            nativeAdLayout.addView(adView);
            // The options view is rebuilt each bind. Clearing the container and inserting at index
            // 0 keeps exactly one options view in it.
            LinearLayout linearLayout = (LinearLayout) nativeAdLayout.findViewById(R.id.ad_choices_container);
            AdOptionsView adOptionsView = new AdOptionsView(this.context, nativeAd, nativeAdLayout);
            linearLayout.removeAllViews();
            linearLayout.addView(adOptionsView, 0);
            // The ad choices strip is coloured with the text colour resource, parsed the same way
            // as on the AdMob path.
            linearLayout.setBackgroundColor(this.context.getResources().getColor(Integer.parseInt(((SearchAllActivity2) this.context).application.getTextColor())));

            LinearLayout nativeAdContainer = (LinearLayout) adView.findViewById(R.id.ad_unit);
            View dividerStart = (View) adView.findViewById(R.id.dividerStart);
            View divider = (View) adView.findViewById(R.id.divider);
            AdIconView nativeAdIcon = (AdIconView) adView.findViewById(R.id.native_ad_icon);
            TextView nativeAdTitle = (TextView) adView.findViewById(R.id.native_ad_title);
            TextView nativeAdSocialContext = (TextView) adView.findViewById(R.id.native_ad_social_context);
            TextView nativeAdBody = (TextView) adView.findViewById(R.id.native_ad_body);
            TextView sponsoredLabel = (TextView) adView.findViewById(R.id.native_ad_sponsored_label);
            Button nativeAdCallToAction = (Button) adView.findViewById(R.id.native_ad_call_to_action);

            // The advertiser name fills the title slot. When it is absent the title is hidden;
            // when present it is set visible again.
            if (nativeAd.getAdvertiserName() == null) {
                nativeAdTitle.setVisibility(View.GONE);
            } else {
                nativeAdTitle.setText(nativeAd.getAdvertiserName());
                StringUtils.setTextColorFromKey(((SearchAllActivity2) this.context).application, this.context.getResources(), nativeAdTitle);
                nativeAdTitle.setTextSize(((SearchAllActivity2) this.context).application.getFontSize());
                nativeAdTitle.setVisibility(View.VISIBLE);
            }

            // Body text is filled and given the secondary size only when the ad supplies it.
            if (nativeAd.getAdBodyText() != null) {
                nativeAdBody.setText(nativeAd.getAdBodyText());
                StringUtils.setTextColorFromKey(((SearchAllActivity2) this.context).application, this.context.getResources(), nativeAdBody);
                nativeAdBody.setTextSize(((SearchAllActivity2) this.context).application.getFontSize() - 4.0f);
            }

            nativeAdBody.setVisibility(View.GONE);

            // Social context is filled and styled only when present.
            if (nativeAd.getAdSocialContext() != null) {
                nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                StringUtils.setTextColorFromKey(((SearchAllActivity2) this.context).application, this.context.getResources(), nativeAdSocialContext);
                nativeAdSocialContext.setTextSize(((SearchAllActivity2) this.context).application.getFontSize() - 4.0f);
            }

            nativeAdSocialContext.setVisibility(View.GONE);


            // The sponsored label is filled when a translation exists, and it is set visible
            // whether or not it was filled.
            if (nativeAd.getSponsoredTranslation() != null) {
                sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
                StringUtils.setTextColorFromKey(((SearchAllActivity2) this.context).application, this.context.getResources(), sponsoredLabel);
                sponsoredLabel.setTextSize(((SearchAllActivity2) this.context).application.getFontSize() - 4.0f);
            }

            sponsoredLabel.setVisibility(View.VISIBLE);

            // Both dividers use the theme primary colour rather than the text colour, parsed the
            // same way as an integer resource id.
            dividerStart.setBackgroundColor(this.context.getResources().getColor(Integer.parseInt(((SearchAllActivity2) this.context).application.getThemePrimaryColor())));
            divider.setBackgroundColor(this.context.getResources().getColor(Integer.parseInt(((SearchAllActivity2) this.context).application.getThemePrimaryColor())));

            // These views are passed on as the clickable set of the ad.
            ArrayList<View> clickableViews = new ArrayList<>();
            clickableViews.add(nativeAdIcon);
            clickableViews.add(nativeAdTitle);
            clickableViews.add(nativeAdBody);
            clickableViews.add(nativeAdSocialContext);
            clickableViews.add(nativeAdCallToAction);

            // Registers the whole inflated row with the icon view and the clickable list, tying
            // clicks on those views to this ad.
            nativeAd.registerViewForInteraction(adView, nativeAdIcon, clickableViews);
        }
        else {
            // A contact row. Every field read below is dereferenced, so the record's strings must
            // be non-null.
            SearchRowHolder searchRowHolder = (SearchRowHolder) holder;
            // Builds a drawable name from the trimmed image field. For example, " police " becomes
            // "@drawable/police", which getIdentifier resolves within this app's package.
            StringBuilder stringBuilder = StringUtils.newBuilder("@drawable/");
            stringBuilder.append(((ContactRecord) this.items.get(i)).finalImage.trim());
            int identifier = this.context.getResources().getIdentifier(stringBuilder.toString(), null, this.context.getPackageName());
            // getIdentifier returns 0 when no drawable has that name, and the launcher drawable is
            // used instead.
            if (identifier == 0) {
                ImageView imageView = searchRowHolder.image;
                StringUtils.setImageFromResource(this.context, R.drawable.ic_launcherss, imageView);
            } else {
                ImageView imageView = searchRowHolder.image;
                StringUtils.setImageFromResource(this.context, identifier, imageView);
            }
            // Html.fromHtml renders markup stored in the fields, so tags such as <b> appear as
            // formatting.
            if (this.language.equals("ENGLISH")) {
                searchRowHolder.header.setText(Html.fromHtml(((ContactRecord) this.items.get(i)).finalHeader));
                searchRowHolder.title.setText(Html.fromHtml(((ContactRecord) this.items.get(i)).finalTitle));
            } else {
                searchRowHolder.header.setText(Html.fromHtml(((ContactRecord) this.items.get(i)).finalHeaderBangla));
                searchRowHolder.title.setText(Html.fromHtml(((ContactRecord) this.items.get(i)).finalTitleBangla));
            }
            // The trimmed check treats a whitespace-only header as empty.
            if (((ContactRecord) this.items.get(i)).finalHeader.trim().equals("")) {
                searchRowHolder.header.setVisibility(View.GONE);
            } else {
                searchRowHolder.header.setVisibility(View.GONE);
                TextView headerView = searchRowHolder.header;
                StringUtils.setTextColorFromKey(((SearchAllActivity2) this.context).application, this.context.getResources(), headerView);
                searchRowHolder.header.setTextSize(((SearchAllActivity2) this.context).application.getFontSize());
                searchRowHolder.header.setBackgroundColor(this.context.getResources().getColor(Integer.parseInt(((SearchAllActivity2) this.context).application.getThemePrimaryColor())));
            }
            // Title colour and size are reapplied on every bind, so a change to the application
            // settings shows up on the next redraw.
            TextView titleView = searchRowHolder.title;
            StringUtils.setTextColorFromKey(((SearchAllActivity2) this.context).application, this.context.getResources(), titleView);
            searchRowHolder.title.setTextSize(((SearchAllActivity2) this.context).application.getFontSize());
            // The main title is rendered from HTML and set 4 units smaller than the font size.
            searchRowHolder.mainTitle.setText(Html.fromHtml(((ContactRecord) this.items.get(i)).mainTitle));
            TextView mainTitleView = searchRowHolder.mainTitle;
            StringUtils.setTextColorFromKey(((SearchAllActivity2) this.context).application, this.context.getResources(), mainTitleView);
            searchRowHolder.mainTitle.setTextSize(((SearchAllActivity2) this.context).application.getFontSize() - 4.0f);
            // The description is shown only when it is not blank. VISIBLE is set explicitly
            // because a recycled holder may have been hidden by an earlier row.
            if (((ContactRecord) this.items.get(i)).finalDescription.trim().equals("")) {
                searchRowHolder.description.setVisibility(View.GONE);
            } else {
                searchRowHolder.description.setVisibility(View.VISIBLE);
                searchRowHolder.description.setText(Html.fromHtml(((ContactRecord) this.items.get(i)).finalDescription));
                TextView descriptionView = searchRowHolder.description;
                StringUtils.setTextColorFromKey(((SearchAllActivity2) this.context).application, this.context.getResources(), descriptionView);
                searchRowHolder.description.setTextSize(((SearchAllActivity2) this.context).application.getFontSize() - 4.0f);
            }
            // The mobile line is shown on every contact row, with a bold "Mob : " label, even when
            // the trimmed number is empty.
            searchRowHolder.demo.setVisibility(View.VISIBLE);
            searchRowHolder.demo.setText(Html.fromHtml(StringUtils.newBuilder("<b>Mob : </b>").append( ((ContactRecord) this.items.get(i)).finalDemo.trim()).toString()));
            TextView demoView = searchRowHolder.demo;
            StringUtils.setTextColorFromKey(((SearchAllActivity2) this.context).application, this.context.getResources(), demoView);
            searchRowHolder.demo.setTextSize(((SearchAllActivity2) this.context).application.getFontSize() - 4.0f);
            // The telephone line appears only for a non-blank value and is prefixed with a bold
            // "Tel : ".
            if (((ContactRecord) this.items.get(i)).finalExtra.trim().equals("")) {
                searchRowHolder.extra.setVisibility(View.GONE);
            } else {
                searchRowHolder.extra.setVisibility(View.VISIBLE);
                TextView extraView = searchRowHolder.extra;
                StringUtils.appendHtmlText(StringUtils.newBuilder("<b>Tel : </b>"), ((ContactRecord) this.items.get(i)).finalExtra, extraView);
                TextView extraStyled = searchRowHolder.extra;
                StringUtils.setTextColorFromKey(((SearchAllActivity2) this.context).application, this.context.getResources(), extraStyled);
                searchRowHolder.extra.setTextSize(((SearchAllActivity2) this.context).application.getFontSize() - 4.0f);
            }
            // The fax line follows the same show-or-hide rule, prefixed with a bold "Fax : ".
            if (((ContactRecord) this.items.get(i)).finalData.trim().equals("")) {
                searchRowHolder.data.setVisibility(View.GONE);
            } else {
                searchRowHolder.data.setVisibility(View.VISIBLE);
                TextView dataView = searchRowHolder.data;
                StringUtils.appendHtmlText(StringUtils.newBuilder("<b>Fax : </b>"), ((ContactRecord) this.items.get(i)).finalData, dataView);
                TextView dataStyled = searchRowHolder.data;
                StringUtils.setTextColorFromKey(((SearchAllActivity2) this.context).application, this.context.getResources(), dataStyled);
                searchRowHolder.data.setTextSize(((SearchAllActivity2) this.context).application.getFontSize() - 4.0f);
            }
            // The email line follows the same show-or-hide rule, prefixed with a bold "Email : ".
            if (((ContactRecord) this.items.get(i)).finalStatus.trim().equals("")) {
                searchRowHolder.status.setVisibility(View.GONE);
            } else {
                searchRowHolder.status.setVisibility(View.VISIBLE);
                TextView statusView = searchRowHolder.status;
                StringUtils.appendHtmlText(StringUtils.newBuilder("<b>Email : </b>"), ((ContactRecord) this.items.get(i)).finalStatus, statusView);
                TextView statusStyled = searchRowHolder.status;
                StringUtils.setTextColorFromKey(((SearchAllActivity2) this.context).application, this.context.getResources(), statusStyled);
                searchRowHolder.status.setTextSize(((SearchAllActivity2) this.context).application.getFontSize() - 4.0f);
            }
            // The value is trimmed before comparing, so " 1" also shows the filled favorite icon.
            if (((ContactRecord) this.items.get(i)).favorite.trim().equals("1")) {
                searchRowHolder.favoriteButton.setImageDrawable(this.context.getResources().getDrawable(R.drawable.favorite_icon));
            } else {
                searchRowHolder.favoriteButton.setImageDrawable(this.context.getResources().getDrawable(R.drawable.unfavorite_icon));
            }
            // The row divider uses the text colour resource, parsed from the application setting
            // as on the ad rows.
            searchRowHolder.divider.setBackgroundColor(this.context.getResources().getColor(Integer.parseInt(((SearchAllActivity2) this.context).application.getTextColor())));
        }
    }
}
