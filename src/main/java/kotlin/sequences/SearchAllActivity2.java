/*
 * Loads contact records from AppDatabase page by page into a RecyclerView, mixes native ad objects
 * in among the rows, and opens an action dialog for one contact. SearchResultsTask loads a first
 * page. It uses an empty query at startup or when the search view detaches, and the lower-cased
 * text when a search is submitted. It then builds a fresh adapter and either inserts ads already
 * held or requests new ones; the ad callbacks receive this activity. The scroll listener advances
 * offset by pageSize and runs MoreResultsTask, which inserts ads into the new page and appends it
 * to the adapter's list. offset, pageSize, adCount, items and loadedItems are shared by the tasks
 * and the listener, and adCount has to count every inserted ad because the next-page trigger
 * position depends on it.
 */
package kotlin.sequences;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.SearchManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.BaseActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdsManager;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import garteto.AdManager;
import garteto.AdsManagerCallback;
import garteto.StringUtils;
import garteto.ContactRecord;
import garteto.AdLoadListener;
import garteto.ActivityListener;
import garteto.NativeAdCallback;
import garteto.SearchResultAdapter;
import garteto.DialogItem;
import garteto.DialogItemAdapter;
import garteto.BannerAdLoader;
import garteto.AppDatabase;

/**
 * Implements SearchResultAdapter.SearchCallback and SearchHost because the adapter is given this
 * activity for both roles, and OnQueryTextListener because onCreateOptionsMenu registers it on the
 * search view.
 */
public class SearchAllActivity2 extends BaseActivity implements SearchResultAdapter.SearchCallback, SearchResultAdapter.SearchHost, SearchView.OnQueryTextListener {
    public static final int DEFAULT_AD_INDEX = 0;
    /**
     * The list shown in the list view; it holds ContactRecord rows and native ad objects side by
     * side, which is why its element type is Object.
     */
    public ArrayList<Object> items = new ArrayList<>();
    public SearchView searchView;
    public AppDatabase database;
    public AdManager adManager;
    /**
     * Passed to getFinalDataPage by both load tasks; onQueryTextSubmit lower-cases it and the
     * search view's detach listener sets it back to empty.
     */
    public String query = "";
    // The newest list or page load; a new list load cancels it, so two loads that overlap don't both add their rows.
    public AsyncTask<String, Void, Boolean> loadTask;
    /**
     * offset is the first database row of the page to load, and pageSize is set back to 50 by each
     * task's onPreExecute. adCount is the number of ad objects inserted so far; the scroll
     * listener adds it to offset plus pageSize to find the last row in the list.
     */
    public int offset = 0, pageSize = 50, adCount = 0;
    /**
     * Holds the page MoreResultsTask reads on the worker thread. The scroll listener clears it
     * before each page load, so rows from an earlier page are not appended twice.
     */
    public ArrayList<Object> loadedItems = new ArrayList<>();
    public SearchResultAdapter adapter;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public int pendingCount = 0;
    public AdView adView;
    public FrameLayout admobContainer;
    public AdLoader adBanner;
    /* Ad Network*/
    public String admobNativeId;
    public String adNetwork = "";
    public LinearLayout ownBannerLayout;
    public ImageView bannerImage;
    public TextView bannerTitle;
    public TextView bannerDescription;
    /* List of ad items*/
    public List<UnifiedNativeAd> adSlots = new ArrayList<>();
    /* Facebook*/
    public String nativeAdPlacementId;
    /**
     * SearchResultsTask clears it before it requests a new batch of Facebook native ads.
     */
    public ArrayList<NativeAd> nativeAds = new ArrayList<>();
    public NativeAdsManager nativeAdsManager;

    public com.google.android.gms.ads.AdView adCache;

    /**
     * Inserts Facebook native ads into items, starting at index 5 and then every 6 positions (5,
     * 11, 17, …). With each pass, adCount goes up by one, and the index returned by
     * StringUtils.moveListItemAndSum becomes the next ad index.
     */
    public static void insertFacebookAds(SearchAllActivity2 mContext) {
        // Stops any fling before the list changes underneath the RecyclerView.
        mContext.recyclerView.stopScroll();
        if (mContext.nativeAds.size() > 0) {
            List<NativeAd> nativeAds = mContext.nativeAds;
            // Lists of 5 rows or fewer skip the loop and get one ad at the end. For example, with
            // 4 rows the first ad goes to index 4 and adCount rises by one.
            if (mContext.items.size() > 5) {
                int count = 5;
                int adIndex = 0;
                while (true) {
                    // The size is read again on each pass, so anything the call adds to items
                    // counts toward the limit. Because this check uses ">", a list of exactly 11
                    // still gets a pass at count 11, while insertAdmobAds stops there.
                    if (count > mContext.items.size())
                        break;

                    adIndex = StringUtils.moveListItemAndSum(nativeAds, adIndex, mContext.items, count, adIndex, 1);
                    // When the returned index reaches the number of ads held, it wraps to 0, so
                    // the same ads are reused in turn when there are more slots than ads.
                    if (adIndex == nativeAds.size())
                        adIndex = 0;

                    // The step of 6 puts five content rows between consecutive ad positions.
                    count = count + 6;
                    mContext.adCount++;

                }
            } else {
                mContext.items.add(mContext.items.size(), nativeAds.get(0));
                mContext.adCount++;
            }
            mContext.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Does the same spacing as insertFacebookAds with ads from adSlots, but its bounds are ">= 5"
     * and "count >= size". So a list of exactly 5 rows goes into the loop, finds 5 >= 5 at once
     * and gets no ad.
     */
    public static void insertAdmobAds(SearchAllActivity2 mContext) {
        mContext.recyclerView.stopScroll();
        if (mContext.adSlots.size() > 0) {
            List<UnifiedNativeAd> admobAdSlot = mContext.adSlots;
            if (mContext.items.size() >= 5) {
                int count = 5;
                int adIndex = 0;
                while (true) {
                    if (count >= mContext.items.size())
                        break;

                    adIndex = StringUtils.moveListItemAndSum(admobAdSlot, adIndex, mContext.items, count, adIndex, 1);
                    if (adIndex == admobAdSlot.size())
                        adIndex = 0;

                    count = count + 6;
                    mContext.adCount++;

                }
            } else {
                // Only lists of fewer than 5 rows reach here; they get the first ad appended as
                // the last row.
                mContext.items.add(mContext.items.size(), admobAdSlot.get(0));
                mContext.adCount++;
            }
            mContext.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Requests a batch of native ads for adSlots through a new AdLoader. The listeners it builds
     * receive this activity, and the loader is kept in adBanner so MoreResultsTask can check
     * isLoading() before inserting.
     */
    public static void loadAdmobBanner(SearchAllActivity2 myself) {

        // One ad is requested per 5 rows, kept between 1 and 5. For example, 50 rows give 10,
        // capped to 5; 17 rows give 3; 4 rows give 0, raised to 1.
        int adSize = myself.items.size() / 5;
        if ((adSize >= 5)) {
            adSize = 5;
        } else if (adSize == 0) {
            adSize = 1;
        }
        myself.adSlots.clear();
        String adUnitId = myself.admobNativeId;
        ActivityListener activityListener = new ActivityListener(myself);
        AdLoadListener adLoadListener = new AdLoadListener(myself);
        AdLoader adBanner = new AdLoader.Builder(myself, adUnitId).forUnifiedNativeAd(activityListener).withAdListener(adLoadListener).build();
        myself.adBanner = adBanner;
        // The request carries a test device id through addTestDevice; the number of ads asked for
        // is the adSize computed above.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
        // build() returns null when the loader cannot be built, and then no ads are requested.
        if (adBanner != null)
            adBanner.loadAds(adRequest, adSize);
    }

    /**
     * Shows a house banner for one of the developer's other apps, chosen at random from
     * getMoreApps. It only runs when isNetworkConnected() holds and the developer status is not "0".
     */
    public final void loadOwnBanner() {
        if (isNetworkConnected()) {
            if (!database.getDeveloperStatus().equals("0")) {
                Cursor cursor = database.getMoreApps();
                // With no rows in getMoreApps the method returns, leaving the banner layout as it
                // was.
                if (cursor.getCount() > 0) {
                    Random random = new Random();
                    // Picks a random row between 0 and getCount() minus 1. For example, 3 rows
                    // give positions 0, 1 or 2.
                    cursor.moveToPosition(random.nextInt(cursor.getCount()));
                    ownBannerLayout = findViewById(amar.police.phonebook.R.id.Own_Banner);
                    bannerImage = findViewById(amar.police.phonebook.R.id.Banner_Image);
                    bannerTitle = findViewById(amar.police.phonebook.R.id.BannerTitle);
                    bannerDescription = findViewById(amar.police.phonebook.R.id.BannerDescription);
                    boolean isPackageInstalled = false;
                    /*
                     * Checking if app is already installed.
                     */
                    PackageManager pm = getPackageManager();
                    // Column 5 is used as the package name both here and in the store links.
                    // getPackageInfo throws NameNotFoundException when that package is not on the
                    // device, which leaves isPackageInstalled false.
                    try {
                        pm.getPackageInfo(cursor.getString(5), PackageManager.GET_ACTIVITIES);
                        isPackageInstalled = true;
                    } catch (PackageManager.NameNotFoundException ignored) {
                    }
                    if (!isPackageInstalled) {
                        ownBannerLayout.setVisibility(View.VISIBLE);
                        // Column 4 holds the banner image as Base64 text, decoded to bytes and
                        // then into a Bitmap. Column 2 gives the title and column 6 the
                        // description.
                        byte[] encodeByte = Base64.decode(cursor.getString(4), Base64.DEFAULT);
                        Bitmap bitmap = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
                        /*Load image into banner ImageView*/
                        bannerImage.setImageBitmap(bitmap);
                        bannerTitle.setText(cursor.getString(2));
                        bannerTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                        // A TextView runs its marquee ellipsize only while it is selected, so
                        // setSelected(true) is what starts the title scrolling.
                        bannerTitle.setSelected(true);
                        bannerTitle.setSingleLine(true);
                        bannerDescription.setText(cursor.getString(6));
                        // The click listener reads the cursor when tapped, so the cursor has to
                        // stay open and on the chosen row while the banner is showing.
                        ownBannerLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + cursor.getString(5))));
                                } catch (ActivityNotFoundException e) {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + cursor.getString(5))));
                                }
                            }
                        });
                        return;
                    } else {
                        // An app that is already installed hides the banner, then the method goes
                        // on past the status check.
                        ownBannerLayout.setVisibility(View.GONE);
                    }
                } else {
                    return;
                }
            }
            database.getFbReward().length();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Reads one record through getFinalData(uID) and builds a dialog listing actions for it; if
     * the cursor has no row, no dialog is shown and the cursor is only closed.
     */
    public final void showContactDialog(String uID) {
        Cursor c = database.getFinalData(uID);
        if (c.getCount() > 0) {
            c.moveToFirst();
            String title;
            // The title column depends on the language setting: column 8 when it is "ENGLISH",
            // column 9 for anything else.
            if (application.getLanguage().equals("ENGLISH"))
                title = c.getString(8);
            else
                title = c.getString(9);
            // Columns 14 to 17 hold mobile, telephone, fax and email. Copying them into strings
            // first lets the cursor be closed at the end while the click handlers still use the
            // values.
            final String mobileNo = c.getString(14);
            final String telephoneNo = c.getString(15);
            final String fax = c.getString(16);
            final String email = c.getString(17);
            // Column 13 holds the contact's office, which "See Location Details" looks up on a map.
            final String location = c.getString(13);
            //Populate Items for The Dialog
            ArrayList<DialogItem> dialogItems = new ArrayList<DialogItem>();
            // The order of these entries sets the list positions 0 to 7 that the item click
            // listener tests, so adding, removing or moving an entry needs the same change in the
            // listener.
            dialogItems.add(new DialogItem(amar.police.phonebook.R.drawable.call_icon, StringUtils.concatTwo("Call : ", mobileNo)));
            dialogItems.add(new DialogItem(amar.police.phonebook.R.drawable.call_telephone, StringUtils.concatTwo("Call : ", telephoneNo)));
            dialogItems.add(new DialogItem(amar.police.phonebook.R.drawable.sms_icon, StringUtils.concatTwo("SMS : ", mobileNo)));
            dialogItems.add(new DialogItem(amar.police.phonebook.R.drawable.email_icon, StringUtils.concatTwo("Email : ", email)));
            dialogItems.add(new DialogItem(amar.police.phonebook.R.drawable.contact_icon, "Save Contact Details"));
            dialogItems.add(new DialogItem(amar.police.phonebook.R.drawable.share_icon, "Send Contact Details"));
            dialogItems.add(new DialogItem(amar.police.phonebook.R.drawable.location_icon, "See Location Details"));
            dialogItems.add(new DialogItem(amar.police.phonebook.R.drawable.more_apps, "See More Option"));

            // The dialog's list uses the dialog_component row layout for each DialogItem.
            DialogItemAdapter adapter = new DialogItemAdapter(SearchAllActivity2.this, amar.police.phonebook.R.layout.dialog_component, dialogItems);

            final Dialog dialog = new Dialog(SearchAllActivity2.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // With no title bar and a transparent window background, only the dialog_listview
            // layout's own background shows.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(amar.police.phonebook.R.layout.dialog_listview);

            ListView listView = dialog.findViewById(amar.police.phonebook.R.id.component_list);
            listView.setAdapter(adapter);

            ImageView imageView = dialog.findViewById(amar.police.phonebook.R.id.Title_Image);
            String image = c.getString(12);
            String drawableName = StringUtils.concatTwo("@drawable/", image);
            // Column 12 names a drawable; getIdentifier returns 0 when no drawable has that name,
            // and the launcher icon is shown instead.
            int resID = getResources().getIdentifier(drawableName, null, getPackageName());
            imageView.setImageDrawable(resID == 0 ? getResources().getDrawable(amar.police.phonebook.R.drawable.ic_launcherss) : getResources().getDrawable(resID));


            TextView textView = dialog.findViewById(amar.police.phonebook.R.id.Title_Menu);
            String titleText = StringUtils.setHtmlAndGetText(title, textView);
            textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            textView.setSelected(true);
            textView.setSingleLine(true);
            // The values returned by StringUtils.setHtmlAndGetText are what the click handlers use, not the raw
            // column strings.
            final String mobileText = StringUtils.setHtmlAndGetText(mobileNo, dialog.findViewById(amar.police.phonebook.R.id.Mobile));
            final String telephoneText = StringUtils.setHtmlAndGetText(telephoneNo, dialog.findViewById(amar.police.phonebook.R.id.Telephone));
            final String faxText = StringUtils.setHtmlAndGetText(fax, dialog.findViewById(amar.police.phonebook.R.id.Fax));
            final String emailText = StringUtils.setHtmlAndGetText(email, dialog.findViewById(amar.police.phonebook.R.id.Email));
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Positions 0 and 1 open the dialer, filled in but not calling. A blank number
                    // after trimming shows a toast instead of starting an intent.
                    if (position == 0) {
                        if (mobileText.trim().length() > 0) {
                            Intent phoneIntent = new Intent(Intent.ACTION_DIAL);
                            phoneIntent.setData(Uri.parse("tel: " + mobileText.trim()));
                            startActivity(phoneIntent);
                        } else {
                            Toast.makeText(SearchAllActivity2.this, "Mobile Number Not Found", Toast.LENGTH_SHORT).show();
                        }
                    } else if (position == 1) {
                        if (telephoneText.trim().length() > 0) {
                            Intent phoneIntent = new Intent(Intent.ACTION_DIAL);
                            phoneIntent.setData(Uri.parse("tel: " + telephoneText.trim()));
                            startActivity(phoneIntent);
                        } else {
                            Toast.makeText(SearchAllActivity2.this, "Telephone Number Not Found", Toast.LENGTH_SHORT).show();
                        }
                    } else if (position == 2) {
                        if (mobileText.trim().length() > 0) {
                            // The SMS composer opens addressed to the mobile number with an empty
                            // body.
                            Uri sms_uri = Uri.parse("smsto:" + mobileText);
                            Intent sms_intent = new Intent(Intent.ACTION_SENDTO, sms_uri);
                            String message_body = "";
                            sms_intent.putExtra("sms_body", message_body);
                            startActivity(sms_intent);
                        } else {
                            Toast.makeText(SearchAllActivity2.this, "Mobile Number Not Found", Toast.LENGTH_SHORT).show();
                        }
                    } else if (position == 3) {
                        if (emailText.trim().length() > 0) {
                            // The mail address goes in EXTRA_EMAIL as a one-element array, as that
                            // extra expects.
                            Intent email = new Intent(Intent.ACTION_SEND);
                            email.setData(Uri.parse("mailto:"));
                            email.setType("text/plain");
                            email.putExtra(Intent.EXTRA_EMAIL, new String[]{emailText});
                            startActivity(email);
                        } else {
                            Toast.makeText(SearchAllActivity2.this, "E-Mail Address Not Found", Toast.LENGTH_SHORT).show();
                        }
                    } else if (position == 4) {
                        // Opens the system insert-contact screen prefilled with the name, both
                        // phone numbers and the email.
                        Intent intent = new Intent(Intent.ACTION_INSERT);
                        intent.setType(ContactsContract.Contacts.CONTENT_TYPE);
                        intent.putExtra(ContactsContract.Intents.Insert.NAME, titleText)
                                .putExtra(ContactsContract.Intents.Insert.PHONE, mobileText)
                                .putExtra(ContactsContract.Intents.Insert.SECONDARY_PHONE, telephoneText)
                                .putExtra(ContactsContract.Intents.Insert.EMAIL, emailText);
                        startActivity(intent);
                    } else if (position == 5) {
                        // Each line starts empty and is filled only for a field that is not blank,
                        // so missing fields leave no empty labels in the shared text.
                        String mobileLine = "";
                        String telephoneLine = "";
                        String faxLine = "";
                        String emailLine = "";
                        String message;
                        Intent msgShareIntent = new Intent(Intent.ACTION_SEND);
                        msgShareIntent.setType("text/plain");
                        if (mobileText.trim().length() > 0)
                            mobileLine = "\nMob: " + mobileText;
                        if (telephoneText.trim().length() > 0)
                            telephoneLine = "\nTel: " + telephoneText;
                        if (faxText.trim().length() > 0)
                            faxLine = "\nFax: " + faxText;
                        if (emailText.trim().length() > 0)
                            emailLine = "\nEmail: " + emailText;

                        // For example, a name of "OC" with only a mobile "123" gives "Name:
                        // OC\nMob: 123".
                        message = "Name: " + titleText + mobileLine + telephoneLine + faxLine + emailLine;
                        String shareBody = "Designation & Mobile Number";
                        msgShareIntent.putExtra(Intent.EXTRA_SUBJECT, shareBody);
                        msgShareIntent.putExtra(Intent.EXTRA_TEXT, message);
                        startActivity(Intent.createChooser(msgShareIntent, "Select Send Option"));
                    } else if (position == 6) {
                        // A geo:0,0 URI with a q parameter asks the map app to search for the
                        // location text, which Uri.encode makes fit for a URI.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(location))));
                    } else if (position == 7) {
                        // A developer status other than "0" searches the store by publisher name,
                        // falling back to the web store if no store app handles it. A status of
                        // "0" opens MoreApplicationActivity inside the app.
                        if (!database.getDeveloperStatus().equals("0")) {
                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + database.getDeveloperName())));
                            } catch (ActivityNotFoundException e) {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/search?q=" + database.getDeveloperName())));
                            }
                        } else {
                            startActivity(new Intent(SearchAllActivity2.this, MoreApplicationActivity.class));
                        }
                    }
                }
            });

            Button positiveButton = (Button) dialog.findViewById(amar.police.phonebook.R.id.positive_button);
            positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
        c.close();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(amar.police.phonebook.R.layout.activity_search_all2);
        LinearLayout llView = findViewById(amar.police.phonebook.R.id.llView);
        // application.getBgColor() is parsed as an integer colour resource id, so a non-numeric value will throw at
        // startup.
        llView.setBackgroundColor(this.getResources().getColor(Integer.parseInt(application.getBgColor())));
        //Setting Toolbar
        Toolbar toolbar = (Toolbar) findViewById(amar.police.phonebook.R.id.toolbar);
        toolbar.setTitle(getResources().getString(amar.police.phonebook.R.string.search_all));
        getDelegate().setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // Opening the database and the ad manager has to come before anything below reads settings
        // from them.
        database = AppDatabase.getInstance(this);
        database.openDatabase();
        adManager = AdManager.getInstance(SearchAllActivity2.this);
        adManager.open();
        if (!database.getFbReward().equals("")) {
            Integer.parseInt(database.getFbReward().toString());
        }

        // Both placement ids are read here so the later ad requests in SearchResultsTask and
        // loadAdmobBanner can use them.
        admobNativeId = database.getAdmobNative();
        nativeAdPlacementId = database.getFbNative();
        progressBar = findViewById(amar.police.phonebook.R.id.progress);
        recyclerView = findViewById(amar.police.phonebook.R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The first page loads only when the database has been downloaded; otherwise the list
        // stays empty until a search is submitted.
        if (application.isDatabaseDownloaded())
            new SearchResultsTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "");
        // Loads the next page when the visible position getLastVisiblePosition returns equals the last row already in
        // the list. That row is offset plus pageSize plus the inserted ads, minus one. Example:
        // offset 0, pageSize 50 and 8 ads trigger at position 57.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                int lastVisiblePosition = BaseActivity.getLastVisiblePosition(recyclerView);
                if (lastVisiblePosition == (offset + pageSize) + adCount - 1) {
                    offset = offset + pageSize;
                    loadedItems.clear();
                    new MoreResultsTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "");
                }
            }
        });
        adUnitId = database.getFbInterstitial();
        // Facebook takes precedence for native ads in the list. The interstitial and banner setups
        // below check AdMob first, so with both enabled the list uses Facebook ads and the other
        // slots use AdMob.
        if (database.isFbEnabled()) {
            adNetwork = "FB";
        } else if (database.isAdmobEnabled()) {
            adNetwork = "ADMOB";
        }

        /* -------------------------------Interstitial Ad---------------------------------------*/
        /* setup Admob ad*/
        if (database.isAdmobEnabled()) {
            // Interstitial setup goes through setupAds for AdMob and loadInterstitial for
            // Facebook; if neither network is enabled, no interstitial is prepared.
            setupAds(database.getAdmobInterstitial());
        } else if (database.isFbEnabled()){
            /* setup Facebook ad*/
            loadInterstitial(database.getFbInterstitial());
        }

        /* -------------------------------Banner Ad-------------------------------------------*/
        if (isNetworkConnected()) {
            // Banner choice depends on network access: AdMob first, then Facebook, then the house
            // banner. Without a connection no banner is set up here.
            if (database.isAdmobEnabled()) {
                if (database.isAdmobEnabled()) {
                    admobContainer = findViewById(amar.police.phonebook.R.id.admob_banner_view_container);
                    // post queues BannerAdLoader on the container's UI thread queue, so it runs
                    // after onCreate has returned.
                    admobContainer.post(new BannerAdLoader(this));
                }
            } else if (database.isFbEnabled()) {
                loadFanBanner();
            } else {
                loadOwnBanner();
            }
        }
    }


    /**
     * Shows a Facebook banner in fan_banner_view_container. If Facebook is disabled, or the banner
     * fails to load, it falls back to loadOwnBanner.
     */
    public final void loadFanBanner() {
        if (database.isFbEnabled()) {
            adView = new AdView(this, database.getFbBanner(), AdSize.BANNER_HEIGHT_50);
            final LinearLayout container = findViewById(amar.police.phonebook.R.id.fan_banner_view_container);
            container.addView(adView);
            AdListener adListener = new AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    // A failed banner hides its container so no empty space is left, then tries
                    // the house banner.
                    container.setVisibility(View.GONE);
                    loadOwnBanner();
                }
                
                @Override
                public void onAdLoaded(Ad ad) {
                    container.setVisibility(View.VISIBLE);
                }
                @Override
                public void onAdClicked(Ad ad) { }
                @Override
                public void onLoggingImpression(Ad ad) { }
            };
            // The listener is attached through the load config, so its callbacks apply to this
            // loadAd call.
            AdView.AdViewLoadConfig loadAdConfig = adView.buildLoadAdConfig().withAdListener(adListener).build();
            adView.loadAd(loadAdConfig);
        } else {
            loadOwnBanner();
        }
    }
    
    @Override
    public boolean onQueryTextChange(String query) {
        // Returning true marks each keystroke as handled, so nothing reloads while typing;
        // searches run only on submit.
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String searchStr) {
        // offset and adCount go back to zero so that page loading and the next-page trigger start
        // over for the new result list.
        offset = 0;
        adCount = 0;
        query = searchStr.toLowerCase();
        // Clearing items and notifying any current adapter empties the screen before the new
        // search task replaces the adapter.
        recyclerView.removeAllViews();
        items.clear();
        if (adapter != null)
            adapter.notifyDataSetChanged();
        loadedItems.clear();
        // The "SEARCH" action makes SearchResultsTask insert ads it already holds instead of
        // requesting new ones.
        new SearchResultsTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "SEARCH");
        // Returning false lets the SearchView carry on with its own submit handling after this
        // search has started.
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(amar.police.phonebook.R.menu.sub_category, menu);
        final SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchView = (SearchView) menu.findItem(amar.police.phonebook.R.id.action_search).getActionView();
        // Assumes current activity is the searchable activity
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setOnQueryTextListener(this);
        searchView.setSubmitButtonEnabled(true);
        // Replaces the icon on the search view's submit button, which setSubmitButtonEnabled(true)
        // made visible.
        ImageView searchViewIcon = (ImageView) searchView.findViewById(amar.police.phonebook.R.id.search_go_btn);
        searchViewIcon.setImageResource(amar.police.phonebook.R.drawable.ic_search);

        searchView.setIconifiedByDefault(true);
        // Only detaching matters here: when the search view leaves the window, the list is reset
        // and reloaded with an empty query.
        searchView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {

            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                offset = 0;
                adCount = 0;
                query = "";
                recyclerView.removeAllViews();
                items.clear();
                if (adapter != null)
                    adapter.notifyDataSetChanged();
                loadedItems.clear();
                // An empty action string makes SearchResultsTask request fresh ads for the
                // reloaded list.
                new SearchResultsTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "");
            }
        });
        return true;
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Loads a first page of results and installs a new adapter for it. It is used on startup, on
     * each submitted search and when the search view detaches.
     */
    @SuppressLint("StaticFieldLeak")
    public class SearchResultsTask extends AsyncTask<String, Void, Boolean> {
        /**
         * Set from params[0] in doInBackground and read in onPostExecute; "SEARCH" selects
         * inserting ads already held, and anything else selects requesting new ads.
         */
        public String action = "";
        // The page read on the worker thread; onPostExecute adds it to items on the UI thread.
        final ArrayList<Object> rows = new ArrayList<>();

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // cancel(false) does not interrupt a task that is already running, but AsyncTask then
            // calls onCancelled instead of onPostExecute for it, so its rows are never added to
            // items.
            if (loadTask != null) loadTask.cancel(false);
            loadTask = this;
            showWaitDialog();
            // Each load reads 50 rows starting at offset.
            pageSize = 50;
        }

        @Override
        public Boolean doInBackground(String... params) {
            boolean moreDataFound = false;
            action = params[0];
            // Each row's 21 columns, 0 to 20, are copied in order into a ContactRecord. Reordering
            // the getString arguments would swap fields in every record.
            Cursor c = database.getFinalDataPage(offset, pageSize, query);
            if (c.getCount() > 0) {
                c.moveToFirst();
                do {
                    ContactRecord item = new ContactRecord(
                            c.getString(0),
                            c.getString(1),
                            c.getString(2),
                            c.getString(3),
                            c.getString(4),
                            c.getString(5),
                            c.getString(6),
                            c.getString(7),
                            c.getString(8),
                            c.getString(9),
                            c.getString(10),
                            c.getString(11),
                            c.getString(12),
                            c.getString(13),
                            c.getString(14),
                            c.getString(15),
                            c.getString(16),
                            c.getString(17),
                            c.getString(18),
                            c.getString(19),
                            c.getString(20));
                    rows.add(item);
                } while (c.moveToNext());

                // The result is true only when the page had at least one row; an empty page leads
                // to the "no data" toast in onPostExecute.
                moreDataFound = true;
            }
            c.close();
            return moreDataFound;
        }

        @Override
        public void onPostExecute(Boolean moreDataFound) {
            super.onPostExecute(moreDataFound);
            // Rows are added to items here on the UI thread, even when the page was empty.
            items.addAll(rows);
            if (moreDataFound) {
                if (action.equals("SEARCH")) { /* if search operation performed*/
                    if (adNetwork.equals("FB")) {
                        insertFacebookAds(SearchAllActivity2.this);
                    }else if (adNetwork.equals("ADMOB")) {
                        insertAdmobAds(SearchAllActivity2.this);
                    }
                } else {
                    if (isNetworkConnected()) {
                        if (adNetwork.equals("FB")) {
                            // Create a native ads manager
                            int adSize = items.size() / 5;
                            // One Facebook ad is requested per 5 rows, kept between 1 and 10. For
                            // example, 50 rows give 10, 30 rows give 6, and 3 rows give 0, raised
                            // to 1.
                            if ((adSize >= 10)) {
                                adSize = 10;
                            } else if (adSize == 0) {
                                adSize = 1;
                            }
                            nativeAds.clear();
                            // A count of 1 loads a single NativeAd with NativeAdCallback; more
                            // than one uses a NativeAdsManager with AdsManagerCallback. Both
                            // callbacks receive this activity.
                            if (adSize == 1) {
                                NativeAd singleAd = new NativeAd(SearchAllActivity2.this, nativeAdPlacementId);
                                singleAd.setAdListener(new NativeAdCallback(SearchAllActivity2.this));
                                singleAd.loadAd();
                            } else {
                                nativeAdsManager = new NativeAdsManager(SearchAllActivity2.this, nativeAdPlacementId, adSize);
                                nativeAdsManager.setListener(new AdsManagerCallback(SearchAllActivity2.this));
                                nativeAdsManager.loadAds();
                            }
                        } else if (adNetwork.equals("ADMOB")) {
                            loadAdmobBanner(SearchAllActivity2.this);
                        }
                    }
                }
                // A new adapter is built over items and set on the RecyclerView, replacing any
                // earlier one; later pages from MoreResultsTask append to this adapter's list.
                adapter = new SearchResultAdapter(SearchAllActivity2.this, items, SearchAllActivity2.this, SearchAllActivity2.this, application.getLanguage());
                recyclerView.setAdapter(adapter);
            } else {
                // With no rows, only the toast shows, and the current adapter is left in place.
                Toast.makeText(application, "Sorry! No data found.", Toast.LENGTH_SHORT).show();
            }
            // The wait dialog is hidden in both cases.
            hideWaitDialog();
        }
    }

    /**
     * Loads the page at the current offset, inserts ads into it and appends it to the adapter's
     * list. It runs from the scroll listener once the last row comes into view.
     */
    @SuppressLint("StaticFieldLeak")
    public class MoreResultsTask extends AsyncTask<String, Void, Boolean> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // This task takes the loadTask slot without cancelling the task that held it, so the
            // next SearchResultsTask can cancel it.
            loadTask = this;
            progressBar.setVisibility(View.VISIBLE);
            pageSize = 50;
        }

        @Override
        public void onCancelled() {
            // A cancelled page load still hides the progress bar, because onPostExecute does not
            // run for it.
            progressBar.setVisibility(View.INVISIBLE);
        }

        @Override
        public Boolean doInBackground(String... params) {
            boolean moreDataFound = false;
            // Reads the page starting at the offset the scroll listener has already advanced, into
            // loadedItems.
            Cursor c = database.getFinalDataPage(offset, pageSize, query);
            if (c.getCount() > 0) {
                c.moveToFirst();
                do {
                    ContactRecord item = new ContactRecord(
                            c.getString(0),
                            c.getString(1),
                            c.getString(2),
                            c.getString(3),
                            c.getString(4),
                            c.getString(5),
                            c.getString(6),
                            c.getString(7),
                            c.getString(8),
                            c.getString(9),
                            c.getString(10),
                            c.getString(11),
                            c.getString(12),
                            c.getString(13),
                            c.getString(14),
                            c.getString(15),
                            c.getString(16),
                            c.getString(17),
                            c.getString(18),
                            c.getString(19),
                            c.getString(20));
                    loadedItems.add(item);
                } while (c.moveToNext());
            }
            c.close();
            // This returns true even when the page is empty. An empty page still reaches
            // onPostExecute, where nothing is appended unless the single-ad branch adds an ad.
            moreDataFound = true;
            return moreDataFound;
        }

        @Override
        public void onPostExecute(Boolean moreDataFound) {
            super.onPostExecute(moreDataFound);
            // Facebook ads go into the page only when nativeAdsManager exists and reports
            // isLoaded. After the single NativeAd path that field is not set by this activity, so
            // pages then get no ads.
            if (adNetwork.equals("FB")) {
                if (nativeAdsManager != null && nativeAdsManager.isLoaded()) {
                    recyclerView.stopScroll();
                    if (nativeAds.size() > 0) {
                        List<NativeAd> adItems = nativeAds;
                        // Within the page, positions 5, 11, 17 and so on get ads, with the same
                        // ">" bounds as insertFacebookAds. Each inserted ad raises adCount so the
                        // scroll trigger moves past the extra rows.
                        if (loadedItems.size() > 5) { /*if more than 5 items were loaded*/
                            int count = 5;
                            int adIndex = 0;
                            while (true) {
                                if (count > loadedItems.size())
                                    break;
                                adIndex = StringUtils.moveListItemAndSum(adItems, adIndex, loadedItems, count, adIndex, 1);
                                if (adIndex == adItems.size())
                                    adIndex = 0;
                                count = count + 6; adCount++;
                            }
                        } else {
                            loadedItems.add(loadedItems.size(), adItems.get(0));
                            adCount++;
                        }
                    }
                }
            }else if (adNetwork.equals("ADMOB")) {
                // Admob slots are inserted only when adBanner exists and isLoading() is false.
                if (adBanner != null && !adBanner.isLoading()) {
                    recyclerView.stopScroll();
                    if (adSlots.size() > 0) {
                        List<UnifiedNativeAd> adItems = adSlots;
                        // The AdMob branch uses the ">=" bounds of insertAdmobAds; a page of
                        // exactly 5 rows therefore gets no ad.
                        if (loadedItems.size() >= 5) { /*if at least 5 items were loaded*/
                            int count = 5;
                            int adIndex = 0;
                            while (true) {
                                if (count >= loadedItems.size())
                                    break;
                                adIndex = StringUtils.moveListItemAndSum(adItems, adIndex, loadedItems, count, adIndex, 1);
                                if (adIndex == adItems.size())
                                    adIndex = 0;
                                count = count + 6;adCount++;
                            }
                        } else {
                            loadedItems.add(loadedItems.size(), adItems.get(0));
                            adCount++;
                        }
                    }
                }
            }
            // This appends to the existing adapter list and notifies through notifyDataSetChanged instead of
            // resetting the adapter, which keeps the scroll position.
            adapter.items.addAll(loadedItems);
            adapter.notifyDataSetChanged();
            // The progress bar shown in onPreExecute is hidden once the page is in the list.
            progressBar.setVisibility(View.INVISIBLE);
        }
    }
}
