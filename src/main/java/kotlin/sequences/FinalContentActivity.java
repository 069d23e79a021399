/*
 * Shows a paged, searchable list of contact rows for one category picked by the intent extras,
 * with native ads mixed in, plus a contact action dialog and a bottom banner. LoadDataTask loads
 * the first page or a search result into items; it then either requests native ads from the chosen
 * network or, for a search, inserts ads it already holds. When the scroll listener sees the last
 * row, LoadMoreDataTask fetches the next pageSize rows, places ads into that page and appends it
 * to the adapter. offset, pageSize and insertedAdCount are shared by the scroll listener and both
 * tasks. The banner comes from AdMob, Facebook Audience Network or the app's own list of other
 * apps.
 */
package kotlin.sequences;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.SearchManager;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.RemoteException;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Menu;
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
import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import amar.police.phonebook.R;
import garteto.AdListenerImpl;
import garteto.AdManager;
import garteto.AdmobAdLoadedCallback;
import garteto.AdmobFailureCallback;
import garteto.AppDatabase;
import garteto.BannerPostRunnable;
import garteto.ContentAdapter4;
import garteto.ContentAdapter4.ContentAdapterItemClickListener;
import garteto.ContentAdapter4.ContentAdapterLongClickListener;
import garteto.ContentItem3;
import garteto.DialogItem;
import garteto.DialogItemAdapter;
import garteto.FbNativeAdsManagerListener;
import garteto.StringUtils;

public class FinalContentActivity extends BaseActivity implements ContentAdapterItemClickListener, ContentAdapterLongClickListener, SearchView.OnQueryTextListener {

    /**
     * Native ad unit read from the database in onCreate; loadAdmobAds builds its AdLoader with it.
     */
    public String admobNativeId;
    public String mainId = "";
    public String mainTitle = "";
    public String title = "";
    public String subId = "";
    public String subId2 = "";
    public String subId3 = "";
    public String subId4 = "";
    public String subId5 = "";
    /**
     * Rows the adapter shows: ContentItem3 rows mixed with native ad objects from either network.
     * A search or a new list load clears it and refills it.
     */
    public ArrayList<Object> items = new ArrayList<>();
    public AppDatabase database;
    public RecyclerView recyclerView;
    public ContentAdapter4 adapter;
    public com.google.android.gms.ads.AdView adHelper3;
    public AdManager settings;
    /**
     * "FB" or "ADMOB", chosen once in onCreate with Audience Network preferred; it stays empty
     * when neither is enabled, and then no native ads are requested or inserted.
     */
    public String adNetwork = "";
    public LinearLayout ownBannerLayout;
    public ImageView bannerImage;
    public TextView bannerTitle;
    public TextView bannerDescription;
    public SearchView searchView;
    /**
     * Debounce timer for search input; each keystroke cancels the pending one, so only the last
     * query within a second is searched.
     */
    public CountDownTimer searchTimer;
    public String searchQuery = "";
    // The newest list or page load; a new list load cancels it, so two loads that overlap don't both add their rows.
    public AsyncTask<String, String, Object> loadTask;
    public ProgressBar progressBar;
    /**
     * Database row offset of the current page. It grows by pageSize for each extra page and goes
     * back to 0 when a search starts.
     */
    public int offset = 0;
    /**
     * Rows per database page. Both tasks set it back to 50 in onPreExecute, and the scroll trigger
     * uses it to find the last row of a page.
     */
    public int pageSize = 50;
    /**
     * Number of ad rows placed in the list so far. The scroll listener adds it to offset +
     * pageSize because ads take adapter positions that aren't database rows.
     */
    public int insertedAdCount = 0;
    /**
     * Holds the native-ad AdLoader built by loadAdmobAds; LoadMoreDataTask only inserts AdMob ads
     * once isLoading() reports false.
     */
    public AdLoader admobInterstitialLoader;
    /**
     * Page buffer for LoadMoreDataTask. The scroll listener clears it before each fetch, and
     * onPostExecute appends it to the adapter.
     */
    public ArrayList<Object> loadedItems = new ArrayList<>();
    public int pendingCount = 0;
    /**
     * AdMob native ads available for insertion; loadAdmobAds clears it before each request.
     */
    public List<UnifiedNativeAd> admobAds = new ArrayList<>();
    /**
     * Audience Network native ads available for insertion; LoadDataTask clears it before
     * requesting new ones.
     */
    public ArrayList<NativeAd> fbNativeAds = new ArrayList<>();
    public NativeAdsManager nativeAdsManager;
    public FrameLayout admobBannerContainer;
    public AdView fbBannerView;
    public static final int initialAdIndex = 0;
    public String fbPlacementId;

    /**
     * Places Audience Network native ads from fbNativeAds into items and refreshes the adapter.
     * The list is left unchanged when no ads are held.
     */
    public static void insertFbAds(FinalContentActivity finalContentActivity) {
        // Scrolling is stopped before the list changes, so the RecyclerView isn't mid-fling when
        // the data is swapped under it.
        finalContentActivity.recyclerView.stopScroll();
        if (finalContentActivity.fbNativeAds.size() <= 0)
            return;

        int nativeAdIndex = 0;
        // With five or fewer rows, the first ad is appended at the end. With exactly five rows it
        // lands in the sixth position.
        if (finalContentActivity.items.size() <= 5) {
            finalContentActivity.items.add(finalContentActivity.items.size(), finalContentActivity.fbNativeAds.get(0));
            finalContentActivity.insertedAdCount += 1;
        } else {
            int nativeAdIndex2 = nativeAdIndex;
            // Positions 5, 11, 17 and so on, one in every six, leave five rows before each ad. The
            // bound uses <= and size() is re-read each pass, so a slot at the very end is also
            // filled. With 12 rows and no growth, slots 5 and 11 are visited.
            for (int index = 5; index <= finalContentActivity.items.size(); index = index + 6) {
                ArrayList<Object> arrayList = finalContentActivity.items;
                // The helper gets the ad list, the current ad index and the target position, and
                // its result becomes the next ad index to use.
                nativeAdIndex2 = StringUtils.moveItemAndSum(finalContentActivity.fbNativeAds, nativeAdIndex2, arrayList, index, nativeAdIndex2, 1);
                // Wraps back to the first ad once every ad has been used, so ads repeat when there
                // are more slots than ads.
                if (nativeAdIndex2 == finalContentActivity.fbNativeAds.size()) {
                    nativeAdIndex2 = 0;
                }
                finalContentActivity.insertedAdCount += 1;
            }

        }
        // A full refresh is used because rows may have been inserted at several positions.
        finalContentActivity.adapter.notifyDataSetChanged();
    }

    /**
     * AdMob version of insertFbAds, drawing from admobAds. Its bounds use strict < where the
     * Audience Network version uses <=.
     */
    public static void insertAdmobAds(FinalContentActivity finalContentActivity) {
        finalContentActivity.recyclerView.stopScroll();
        if (finalContentActivity.admobAds.size() <= 0)
            return;

        int nativeAdIndex = 0;
        // Only lists of fewer than five rows get a single ad appended. With exactly five rows the
        // loop below starts at 5, fails 5 < 5, and adds nothing.
        if (finalContentActivity.items.size() < 5) {
            finalContentActivity.items.add(finalContentActivity.items.size(), finalContentActivity.admobAds.get(0));
            finalContentActivity.insertedAdCount += 1;
        } else {
            int nativeAdIndex2 = nativeAdIndex;
            // Same every-sixth spacing as insertFbAds (5, 11, 17...), but a slot equal to the
            // current size is not filled.
            for (int index = 5; index < finalContentActivity.items.size(); index = index + 6) {
                ArrayList<Object> arrayList = finalContentActivity.items;
                nativeAdIndex2 = StringUtils.moveListItemAndSum(finalContentActivity.admobAds, nativeAdIndex2, arrayList, index, nativeAdIndex2, 1);
                if (nativeAdIndex2 == finalContentActivity.admobAds.size()) {
                    nativeAdIndex2 = 0;
                }
                finalContentActivity.insertedAdCount += 1;
            }

        }
        finalContentActivity.adapter.notifyDataSetChanged();
    }

    /**
     * Restarts a one-second timer on every text change, so the list is reloaded only after typing
     * pauses. Returning true marks the change as handled.
     */
    @Override
    public boolean onQueryTextChange(final String query) {
        if (searchTimer != null) {
            searchTimer.cancel();
        }

        // The 1000 ms total and 1000 ms interval give a single silent wait; onTick does nothing.
        searchTimer = new CountDownTimer(1000, 1000) {
            @Override
            public void onTick(long millisecond) {
            }

            @Override
            public void onFinish() {
                // Starting from offset 0 with no ads counted keeps the scroll trigger's position
                // maths correct for the new result set.
                offset = 0;
                insertedAdCount = 0;
                // The query is lowercased before it reaches getFinalDataByCategory, so typing
                // "Delhi" or "delhi" searches the same way.
                searchQuery = query.toLowerCase();
                // Items are cleared and the adapter notified before the reload, so old rows vanish
                // at once instead of staying until the query ends.
                recyclerView.removeAllViews();
                items.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                // "SEARCH" makes LoadDataTask reuse ads already held instead of requesting new
                // ones.
                new LoadDataTask().execute("SEARCH");
            }
        }.start();

        return true;
    }

    /**
     * Returning false lets SearchView run its default submit action; filtering already happens in
     * onQueryTextChange.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Wires the toolbar search item to this activity's query listener and to the searchable
     * configuration of this component.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.sub_category, menu);
        SearchManager searchManager = (SearchManager) getSystemService(SEARCH_SERVICE);
        searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setOnQueryTextListener(this);
        searchView.setIconifiedByDefault(true);
        return true;
    }

    /**
     * Reads the category keys from the intent and sets up the toolbar, database, ads, first data
     * load, paging listener and banner. The database must be opened before its ad ids and flags
     * are read below.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_final_content);

        LinearLayout rootLayout = findViewById(R.id.llView);
        // The background colour setting is stored as a string holding a colour resource id, which
        // is parsed and resolved here.
        rootLayout.setBackgroundColor(getResources().getColor(Integer.parseInt(application.getBgColor())));

        // Without extras, every id and title keeps its empty default, and the query runs with
        // empty keys.
        if (getIntent().getExtras() != null) {
            mainId = getIntent().getExtras().getString("MAIN_ID");
            mainTitle = getIntent().getExtras().getString("MAIN_TITLE");
            title = getIntent().getExtras().getString("TITLE");
            subId = getIntent().getExtras().getString("SUB_ID");
            subId2 = getIntent().getExtras().getString("SUB_ID_2");
            subId3 = getIntent().getExtras().getString("SUB_ID_3");
            subId4 = getIntent().getExtras().getString("SUB_ID_4");
            subId5 = getIntent().getExtras().getString("SUB_ID_5");
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(title);
        getDelegate().setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        database = AppDatabase.getInstance(this);
        database.openDatabase();

        settings = AdManager.getInstance(this);
        settings.open();
        if (database.getFbReward().length() > 0) {
            Integer.parseInt(database.getFbReward().toString());
        }

        // The native ad ids are captured now, so later ad loads don't query the database again.
        admobNativeId = database.getAdmobNative();
        fbPlacementId = database.getFbNative();

        progressBar = findViewById(R.id.progress);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adUnitId = database.getFbInterstitial();

        // Native ads prefer Audience Network, while the interstitial block below prefers AdMob.
        // When both networks are enabled, they come from different networks.
        if (database.isFbEnabled()) {
            adNetwork = "FB";
        } else if (database.isAdmobEnabled()) {
            adNetwork = "ADMOB";
        }

        if (database.isAdmobEnabled()) {
            setupAds(database.getAdmobInterstitial());
        } else if (database.isFbEnabled()) {
            loadInterstitial(database.getFbInterstitial());
        }

        // The first page is loaded only once the app reports its database as downloaded. Otherwise
        // items stays empty and no adapter is set.
        if (application.isDatabaseDownloaded()) {
            new LoadDataTask().execute("");
        }

        // Paging trigger: when scrolling stops or changes state, the last visible adapter position
        // is compared with the last position the loaded pages can hold.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView2, int i) {
                int lastVisiblePosition = BaseActivity.getLastVisiblePosition(recyclerView2);
                // Example: offset 0, pageSize 50 and 8 ads inserted put the last row at position
                // 57. Reaching it sets offset to 50 and loads rows 50 to 99.
                if (lastVisiblePosition == (offset + pageSize + insertedAdCount) - 1) {
                    offset = offset + pageSize;
                    // The buffer is emptied first, so the new page doesn't carry rows from the
                    // previous fetch.
                    loadedItems.clear();
                    new LoadMoreDataTask().execute("");
                }

            }
        });

        // Banners are skipped entirely offline. Otherwise AdMob is used first, then Audience
        // Network, then the app's own banner.
        if (isNetworkConnected()) {
            if (database.isAdmobEnabled()) {
                if (database.isAdmobEnabled()) {
                    admobBannerContainer = findViewById(R.id.admob_banner_view_container);
                    // Posting the runnable to the container defers the AdMob banner setup until
                    // the container is attached and the UI thread runs queued work.
                    admobBannerContainer.post(new BannerPostRunnable(this));
                }
            } else if (database.isFbEnabled()) {
                loadFbBanner();
            } else {
                loadOwnBanner();
            }
        }
    }

    /**
     * Opens a dialog for one contact row, fetched by id through getFinalData. Nothing happens when
     * the query returns no row, and the cursor is closed either way.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    public final void showContactDialog(String contactId) {
        Cursor cursor = database.getFinalData(contactId);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            String Name;
            // Column 8 holds the English name and column 9 the name shown for any other language
            // setting.
            if (application.getLanguage().equals("ENGLISH")) {
                Name = cursor.getString(8);
            } else {
                Name = cursor.getString(9);
            }
            // Columns 14 to 17 give mobile, telephone, fax and email. They are turned into display
            // text below, and that text, not the raw column, drives the actions.
            String Mobile = cursor.getString(14);
            String Telephone = cursor.getString(15);
            String Fax = cursor.getString(16);
            String Email = cursor.getString(17);
            // Column 13 holds the contact's office, which "See Location Details" looks up on a map.
            final String location = cursor.getString(13);

            // The order of these entries is the list position handled by the click switch below (0
            // call mobile ... 7 more apps). Adding or reordering an entry means changing the
            // matching case.
            ArrayList<DialogItem> arrayList = new ArrayList<>();
            arrayList.add(new DialogItem(R.drawable.call_icon, StringUtils.concatTwo("Call : ", Mobile)));
            arrayList.add(new DialogItem(R.drawable.call_telephone, StringUtils.concatTwo("Call : ", Telephone)));
            arrayList.add(new DialogItem(R.drawable.sms_icon, StringUtils.concatTwo("SMS : ", Mobile)));
            arrayList.add(new DialogItem(R.drawable.email_icon, StringUtils.concatTwo("Email : ", Email)));
            arrayList.add(new DialogItem(R.drawable.contact_icon, "Save Contact Details"));
            arrayList.add(new DialogItem(R.drawable.share_icon, "Send Contact Details"));
            arrayList.add(new DialogItem(R.drawable.location_icon, "See Location Details"));
            arrayList.add(new DialogItem(R.drawable.more_apps, "See More Option"));

            DialogItemAdapter dialogAdapter = new DialogItemAdapter(this, R.layout.dialog_component, arrayList);

            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = dialog.getWindow();
            assert window != null;
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_listview);

            ListView listView = dialog.findViewById(R.id.component_list);
            listView.setAdapter(dialogAdapter);

            ImageView imageView = dialog.findViewById(R.id.Title_Image);
            String Logo = cursor.getString(12);
            // Column 12 names a drawable. getIdentifier returns 0 when no drawable has that name,
            // and the launcher icon is shown instead.
            int id = getResources().getIdentifier(StringUtils.concatTwo("@drawable/", Logo), null, getPackageName());

            if (id == 0) {
                imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_launcherss));
            } else {
                imageView.setImageDrawable(getResources().getDrawable(id));
            }

            TextView textView = dialog.findViewById(R.id.Title_Menu);
            // Each field is rendered into its dialog TextView and the returned text is kept in a
            // final local. The click handler uses these strings, so closing the cursor at the end
            // doesn't affect them.
            final String TitleText = StringUtils.setHtmlAndGetText(Name, textView);
            // Marquee scrolling needs the view to be selected and single-line, so long names
            // scroll instead of wrapping.
            textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            textView.setSelected(true);
            textView.setSingleLine(true);

            final String MobileText = StringUtils.setHtmlAndGetText(Mobile, (TextView) dialog.findViewById(R.id.Mobile));
            final String TelephoneText = StringUtils.setHtmlAndGetText(Telephone, (TextView) dialog.findViewById(R.id.Telephone));
            final String FaxText = StringUtils.setHtmlAndGetText(Fax, (TextView) dialog.findViewById(R.id.Fax));
            final String EmailText = StringUtils.setHtmlAndGetText(Email, (TextView) dialog.findViewById(R.id.Email));

            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    String shareText;
                    switch (position) {
                        case 0:
                            if (MobileText.trim().length() > 0) {
                                // ACTION_DIAL only opens the dialer with the number filled in, so
                                // no call permission is needed. Blank numbers show a toast
                                // instead.
                                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                                callIntent.setData(Uri.parse("tel: " + MobileText.trim()));
                                startActivity(callIntent);
                            } else {
                                Toast.makeText(FinalContentActivity.this, "Mobile Number Not Found", Toast.LENGTH_SHORT).show();
                            }
                            break;
                        case 1:
                            if (TelephoneText.trim().length() > 0) {
                                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                                callIntent.setData(Uri.parse("tel: " + TelephoneText.trim()));
                                startActivity(callIntent);
                            } else {
                                Toast.makeText(FinalContentActivity.this, "Telephone Number Not Found", Toast.LENGTH_SHORT).show();
                            }
                            break;
                        case 2:
                            if (MobileText.trim().length() > 0) {
                                // The smsto: URI carries the mobile number, and the empty sms_body
                                // starts the message with no text.
                                Intent sendIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + MobileText));
                                sendIntent.putExtra("sms_body", "");
                                startActivity(sendIntent);
                            } else {
                                Toast.makeText(FinalContentActivity.this, "Mobile Number Not Found", Toast.LENGTH_SHORT).show();
                            }
                            break;
                        case 3:
                            if (EmailText.trim().length() > 0) {
                                // The address goes in EXTRA_EMAIL as a one-element array, the form
                                // that extra expects.
                                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                                emailIntent.setData(Uri.parse("mailto:"));
                                emailIntent.setType("text/plain");
                                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{EmailText});
                                startActivity(emailIntent);
                            } else {
                                Toast.makeText(FinalContentActivity.this, "E-Mail Address Not Found", Toast.LENGTH_SHORT).show();
                            }
                            break;
                        case 4:
                            // Opens the system contact editor prefilled with the name, mobile as
                            // the primary phone, telephone as the secondary phone, and email.
                            Intent intent = new Intent(Intent.ACTION_INSERT);
                            intent.setType(ContactsContract.Contacts.CONTENT_TYPE);
                            intent.putExtra(ContactsContract.Intents.Insert.NAME, TitleText);
                            intent.putExtra(ContactsContract.Intents.Insert.PHONE, MobileText);
                            intent.putExtra(ContactsContract.Intents.Insert.SECONDARY_PHONE, TelephoneText);
                            intent.putExtra(ContactsContract.Intents.Insert.EMAIL, EmailText);
                            startActivity(intent);
                            break;
                        case 5:
                            String MobileShare;
                            // Only non-blank fields get a labelled line. With no fax or email, the
                            // text is "Name: X\nMob: ...\nTel: ..." with no trailing empty labels.
                            if (MobileText.trim().length() > 0) {
                                MobileShare = "\nMob: " + MobileText;
                            } else {
                                MobileShare = "";
                            }

                            String TelephoneShare;
                            if (TelephoneText.trim().length() > 0) {
                                TelephoneShare = "\nTel: " + TelephoneText;
                            } else {
                                TelephoneShare = "";
                            }

                            String FaxShare;
                            if (FaxText.trim().length() > 0) {
                                FaxShare = "\nFax: " + FaxText;
                            } else {
                                FaxShare = "";
                            }

                            String EmailShare;
                            if (EmailText.trim().length() > 0) {
                                EmailShare = "\nEmail: " + EmailText;
                            } else {
                                EmailShare = "";
                            }

                            shareText = "Name: " + TitleText + MobileShare + TelephoneShare + FaxShare + EmailShare;
                            intent = new Intent(Intent.ACTION_SEND);
                            intent.setType("text/plain");
                            intent.putExtra(Intent.EXTRA_SUBJECT, "Designation & Mobile Number");
                            intent.putExtra(Intent.EXTRA_TEXT, shareText);
                            startActivity(Intent.createChooser(intent, "Select Send Option"));
                            break;
                        case 6:
                            // The location text is URL-encoded into a geo:0,0?q= query, which asks
                            // a maps app to search for that text instead of a coordinate.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(location))));
                            break;
                        case 7:
                            // A developer status other than "0" sends the user to a Play Store
                            // publisher search. Otherwise the in-app MoreApplicationActivity
                            // opens.
                            if (!database.getDeveloperStatus().equals("0")) {
                                try {
                                    startActivity(new Intent(Intent.ACTION_VIEW,
                                            Uri.parse("market://search?q=pub:" + database.getDeveloperName())));
                                } catch (ActivityNotFoundException anfe) {
                                    // Falls back to the web store search when no app handles the
                                    // market: scheme.
                                    startActivity(new Intent(Intent.ACTION_VIEW,
                                            Uri.parse("http://play.google.com/store/search?q=" + database.getDeveloperName())));
                                }
                            } else {
                                intent = new Intent(FinalContentActivity.this, MoreApplicationActivity.class);
                                startActivity(intent);
                            }
                            break;
                    }
                }
            });

            Button submitButton = dialog.findViewById(R.id.positive_button);
            submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
        // The cursor is closed whether or not a dialog was built.
        cursor.close();
    }

    /**
     * Adds an Audience Network banner to its container when the network is enabled, and falls back
     * to the own banner otherwise or when loading fails.
     */
    public final void loadFbBanner() {
        if (database.isFbEnabled()) {
            fbBannerView = new AdView(this, database.getFbBanner(), AdSize.BANNER_HEIGHT_50);
            final LinearLayout fanBannerContainer = findViewById(R.id.fan_banner_view_container);
            fanBannerContainer.addView(fbBannerView);

            AdListener adListener = new AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    // A failed load hides the empty container and tries the own banner in its
                    // place.
                    fanBannerContainer.setVisibility(View.GONE);
                    loadOwnBanner();
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    fanBannerContainer.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            };

            // The listener is attached through the load config built from the same AdView, so the
            // callbacks above belong to this banner.
            AdView.AdViewLoadConfig loadAdConfig = fbBannerView.buildLoadAdConfig()
                    .withAdListener(adListener)
                    .build();
            fbBannerView.loadAd(loadAdConfig);
        } else {
            loadOwnBanner();
        }
    }

    /**
     * Shows a randomly chosen other app from getMoreApps as a banner, but only online, when the
     * developer status isn't "0", and when that app isn't already installed.
     */
    public final void loadOwnBanner() {
        if (!isNetworkConnected()) {
            return;
        }
        if (!database.getDeveloperStatus().equals("0")) {
            final Cursor cursor = database.getMoreApps();
            if (cursor.getCount() <= 0) {
                cursor.close();
                return;
            }
            // nextInt(count) gives a row index from 0 to count-1. The empty case has already
            // returned, so count is at least 1 here.
            cursor.moveToPosition(new Random().nextInt(cursor.getCount()));
            ownBannerLayout = findViewById(R.id.Own_Banner);
            bannerImage = findViewById(R.id.Banner_Image);
            bannerTitle = findViewById(R.id.BannerTitle);
            bannerDescription = findViewById(R.id.BannerDescription);
            // Column 5 is the package name, used both for the installed check and for the store
            // link.
            final String PackageName = cursor.getString(5);
            PackageManager packageManager = getPackageManager();
            boolean installed = false;
            // getPackageInfo throws NameNotFoundException when the package is absent, which leaves
            // installed false.
            try {
                packageManager.getPackageInfo(PackageName, PackageManager.GET_ACTIVITIES);
                installed = true;
            } catch (PackageManager.NameNotFoundException e) {
            }
            // If the chosen app is installed, the banner is hidden instead of picking another row.
            if (!installed) {
                ownBannerLayout.setVisibility(View.VISIBLE);
                // Column 4 is a Base64 image decoded into a bitmap; columns 2 and 6 give the title
                // and description.
                byte[] imageData = Base64.decode(cursor.getString(4), Base64.DEFAULT);
                Bitmap bitmapImage = BitmapFactory.decodeByteArray(imageData, 0, imageData.length);
                bannerImage.setImageBitmap(bitmapImage);
                bannerTitle.setText(cursor.getString(2));
                bannerTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                bannerTitle.setSelected(true);
                bannerTitle.setSingleLine(true);
                bannerDescription.setText(cursor.getString(6));
                // The click handler reads column 5 from the cursor when tapped, so the cursor is
                // still open at that point and remains on the chosen row.
                ownBannerLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // The market: link opens the store app; when none can handle it, the
                            // same package id is opened on the web store.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + cursor.getString(5))));
                        } catch (ActivityNotFoundException anfe) {
                            startActivity(new Intent(Intent.ACTION_VIEW, StringUtils.parseUriFromCursor(cursor, 5, StringUtils.newBuilder("http://play.google.com/store/apps/details?id="))));
                        }
                    }
                });
                return;
            }
            ownBannerLayout.setVisibility(View.GONE);
            cursor.close();
        }
        database.getFbReward().length();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Requests AdMob native ads for the current list through a new AdLoader. The loaded and
     * failure callbacks receive this activity, and admobAds is emptied first.
     */
    public static void loadAdmobAds(FinalContentActivity finalContentActivity) {
        int adLoadCount;
        // One ad per five rows, capped at 5 and at least 1. For example, 50 rows give 10, capped
        // to 5; 12 rows give 2; 3 rows give 1.
        int loadedItemCount = finalContentActivity.items.size() / 5;
        if (loadedItemCount >= 5) {
            adLoadCount = 5;
        } else if (loadedItemCount == 0) {
            adLoadCount = 1;
        } else {
            adLoadCount = loadedItemCount;
        }

        finalContentActivity.admobAds.clear();

        String adUnit = finalContentActivity.admobNativeId;
        Preconditions.checkNotNull(finalContentActivity, "context cannot be null");
        AdLoader.Builder builder = new AdLoader.Builder(finalContentActivity, adUnit);

        AdmobAdLoadedCallback loadedCallback = new AdmobAdLoadedCallback(finalContentActivity);
        builder.forUnifiedNativeAd(loadedCallback);
        AdmobFailureCallback failureCallback = new AdmobFailureCallback(finalContentActivity);
        builder.withAdListener(failureCallback);
        AdLoader adLoader = builder.build();
        // The loader is kept so LoadMoreDataTask can check isLoading() before inserting AdMob ads
        // into a new page.
        finalContentActivity.admobInterstitialLoader = adLoader;

        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        requestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        AdRequest adRequest = requestBuilder.build();
        // loadAds asks for up to adLoadCount ads in one request.
        adLoader.loadAds(adRequest, adLoadCount);
    }

    /**
     * Fetches the next page at the current offset into loadedItems, inserts ads into that page and
     * appends it to the adapter.
     */
    @SuppressLint("StaticFieldLeak")
    public class LoadMoreDataTask extends AsyncTask<String, String, Object> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Registers itself as the current load and shows the progress bar until the page
            // arrives or the task is cancelled.
            loadTask = this;
            progressBar.setVisibility(View.VISIBLE);
            pageSize = 50;
        }

        @Override
        public void onCancelled() {
            progressBar.setVisibility(View.INVISIBLE);
        }

        /**
         * Reads up to pageSize rows from offset with the current filter and search. Each row's
         * first 19 columns become one ContentItem3. An empty result leaves loadedItems empty.
         */
        @Override
        public Object doInBackground(String... params) {
            // Load more Data
            Cursor cursor = database.getFinalDataByCategory(mainId, subId, subId2, subId3, subId4, subId5, offset, pageSize, searchQuery);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    ContentItem3 item = new ContentItem3(
                            cursor.getString(0),
                            cursor.getString(1),
                            cursor.getString(2),
                            cursor.getString(3),
                            cursor.getString(4),
                            cursor.getString(5),
                            cursor.getString(6),
                            cursor.getString(7),
                            cursor.getString(8),
                            cursor.getString(9),
                            cursor.getString(10),
                            cursor.getString(11),
                            cursor.getString(12),
                            cursor.getString(13),
                            cursor.getString(14),
                            cursor.getString(15),
                            cursor.getString(16),
                            cursor.getString(17),
                            cursor.getString(18));
                    loadedItems.add(item);
                } while (cursor.moveToNext());
            }
            cursor.close();

            return true;
        }

        @Override
        public void onPostExecute(Object o) {
            super.onPostExecute(o);
            // Ads are placed into the newly loaded page before it is handed to the adapter
            if (adNetwork.equals("FB")) {
                // Audience Network ads are inserted only after the manager reports loaded. The
                // page is still appended without ads otherwise.
                if (nativeAdsManager != null && nativeAdsManager.isLoaded()) {
                    recyclerView.stopScroll();
                    if (fbNativeAds.size() > 0) {
                        if (loadedItems.size() <= 5) {
                            loadedItems.add(loadedItems.size(), fbNativeAds.get(0));
                            insertedAdCount += 1;
                        } else {
                            // The ad index restarts at 0 for each page, so every page uses ads
                            // from the first one again, at slots 5, 11, 17 of that page.
                            int nativeAdIndex = 0;
                            for (int index = 5; index <= loadedItems.size(); index = index + 6) {
                                nativeAdIndex = StringUtils.moveItemAndSum(fbNativeAds, nativeAdIndex, loadedItems, index, nativeAdIndex, 1);
                                if (nativeAdIndex == fbNativeAds.size()) {
                                    nativeAdIndex = 0;
                                }
                                insertedAdCount += 1;
                            }
                        }
                    }
                }
            } else if (adNetwork.equals("ADMOB")) {
                // AdMob ads are inserted only when the loader has finished loading and at least
                // one ad is held.
                if (admobInterstitialLoader != null && !admobInterstitialLoader.isLoading()) {
                    recyclerView.stopScroll();
                    if (admobAds.size() > 0) {
                        if (loadedItems.size() < 5) {
                            loadedItems.add(loadedItems.size(), admobAds.get(0));
                            insertedAdCount += 1;
                        } else {
                            int nativeAdIndex = 0;
                            for (int index = 5; index < loadedItems.size(); index = index + 6) {
                                nativeAdIndex = StringUtils.moveListItemAndSum(admobAds, nativeAdIndex, loadedItems, index, nativeAdIndex, 1);
                                if (nativeAdIndex == admobAds.size()) {
                                    nativeAdIndex = 0;
                                }
                                insertedAdCount += 1;
                            }
                        }
                    }
                }
            }
            // The page, ads included, is appended after the existing rows, and the view is
            // refreshed.
            adapter.items.addAll(loadedItems);
            adapter.notifyDataSetChanged();
            progressBar.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Loads the first page or a search result into items, then sets up native ads and attaches a
     * fresh adapter. A wait dialog is shown for the duration of the load.
     */
    @SuppressLint("StaticFieldLeak")
    public class LoadDataTask extends AsyncTask<String, String, Object> {

        /**
         * Set from the first execute argument. "SEARCH" comes from onQueryTextChange, and an empty
         * string from onCreate.
         */
        public String searchMode = "";
        /**
         * Rows are collected here off the UI thread and added to items only in onPostExecute.
         */
        final ArrayList<Object> rows = new ArrayList<>();

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // cancel(false) lets a running query finish without interruption. AsyncTask then calls
            // onCancelled instead of onPostExecute for that task.
            if (loadTask != null) loadTask.cancel(false);
            loadTask = this;
            showWaitDialog();
            pageSize = 50;
        }

        @Override
        public Object doInBackground(String... params) {
            // params[0] must be present; both callers pass exactly one argument.
            searchMode = params[0];
            boolean dataReady = false;

            // Load data into the task's own list; onPostExecute appends it to items on the UI
            // thread.
            Cursor cursor = database.getFinalDataByCategory(mainId, subId, subId2, subId3, subId4, subId5, offset, pageSize, searchQuery);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    ContentItem3 item = new ContentItem3(
                            cursor.getString(0),
                            cursor.getString(1),
                            cursor.getString(2),
                            cursor.getString(3),
                            cursor.getString(4),
                            cursor.getString(5),
                            cursor.getString(6),
                            cursor.getString(7),
                            cursor.getString(8),
                            cursor.getString(9),
                            cursor.getString(10),
                            cursor.getString(11),
                            cursor.getString(12),
                            cursor.getString(13),
                            cursor.getString(14),
                            cursor.getString(15),
                            cursor.getString(16),
                            cursor.getString(17),
                            cursor.getString(18));
                    rows.add(item);
                } while (cursor.moveToNext());

                dataReady = true;
            }
            cursor.close();

            // False when the query returned no rows; onPostExecute then shows a toast instead of
            // building an adapter.
            return dataReady;
        }

        @Override
        public void onPostExecute(Object o) {
            super.onPostExecute(o);
            // Rows are added on the UI thread before the adapter is rebuilt over items.
            items.addAll(rows);
            boolean dataReady = (boolean) o;
            if (dataReady) {
                // A normal load requests new native ads, and only when online. A search reuses the
                // ads already in fbNativeAds or admobAds and inserts them right away.
                if (!searchMode.equals("SEARCH")) {
                    if (isNetworkConnected()) {
                        if (adNetwork.equals("FB")) {
                            FinalContentActivity activity = FinalContentActivity.this;
                            int adLoadCount;
                            // One ad per five rows, capped at 10 and at least 1. For example, 50
                            // rows give 10, 23 rows give 4, and 4 rows give 1.
                            int itemSize = activity.items.size() / 5;
                            if (itemSize >= 10) {
                                adLoadCount = 10;
                            } else if (itemSize == 0) {
                                adLoadCount = 1;
                            } else {
                                adLoadCount = itemSize;
                            }

                            activity.fbNativeAds.clear();
                            // A single ad is loaded as one NativeAd; larger counts go through a
                            // NativeAdsManager, which LoadMoreDataTask later checks with
                            // isLoaded().
                            if (adLoadCount == 1) {
                                NativeAd nativeAd = new NativeAd(activity, activity.fbPlacementId);
                                nativeAd.setAdListener(new AdListenerImpl(activity));
                                nativeAd.loadAd();
                            } else {
                                activity.nativeAdsManager = new NativeAdsManager(activity, activity.fbPlacementId, adLoadCount);
                                activity.nativeAdsManager.setListener(new FbNativeAdsManagerListener(activity));
                                activity.nativeAdsManager.loadAds();
                            }
                        } else if (adNetwork.equals("ADMOB")) {
                            loadAdmobAds(FinalContentActivity.this);
                        }
                    }
                } else {
                    if (adNetwork.equals("FB")) {
                        insertFbAds(FinalContentActivity.this);
                    } else if (adNetwork.equals("ADMOB")) {
                        insertAdmobAds(FinalContentActivity.this);
                    }
                }

                // A new adapter is built over the shared items list with this activity as both
                // click listeners. It replaces any previous adapter, and the view starts fresh.
                adapter = new ContentAdapter4(FinalContentActivity.this, items, FinalContentActivity.this, FinalContentActivity.this
                        , application.getLanguage());
                recyclerView.setAdapter(adapter);
            } else {
                // On an empty result the previous adapter stays attached. After a search, items
                // was already cleared, so the list shows nothing.
                Toast.makeText(application, "Sorry! No data found.", Toast.LENGTH_SHORT).show();
            }
            // Closes the wait dialog shown in onPreExecute, whether or not data was found.
            hideWaitDialog();
        }
    }
}
