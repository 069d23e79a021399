/*
 * Shows the user's favorite contacts as an expandable grouped list, with live search, an actions
 * dialog for a single contact, and banner and interstitial ads. onCreate opens both databases,
 * starts a ContactLoadTask when the database is downloaded, and picks an ad source from settingsDb
 * flags. The task queries contactDb for favorites that match searchQuery on a worker thread and
 * groups the rows. On the UI thread it appends them to contacts and installs a new
 * FavoriteListAdapter, then toggleList expands every group. Each search change restarts a
 * one-second timer whose end clears contacts and starts another load; loadTask lets a newer load
 * cancel the one still running.
 */
package kotlin.sequences;

import amar.police.phonebook.R;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.SearchManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.BaseActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.util.ArrayList;
import java.util.Random;

import garteto.AdManager;
import garteto.AdViewSetupTask;
import garteto.AppDatabase;
import garteto.ContactDetail;
import garteto.DialogItem;
import garteto.DialogItemAdapter;
import garteto.FavoriteListAdapter;
import garteto.ItemGroup;
import garteto.StringUtils;
import garteto.ToggleClickListener;

public class FavoriteActivity extends BaseActivity implements SearchView.OnQueryTextListener, FavoriteListAdapter.GroupClickListener, FavoriteListAdapter.ChildClickListener {

    /**
     * Flat list of every loaded ContactDetail, in the same order as the rows spread across groups;
     * each finished load appends to it.
     */
    public ArrayList<ContactDetail> contactRecords = new ArrayList<>();
    /**
     * Groups shown by the adapter. Loads append rather than replace, so onQueryTextChange empties
     * this list before starting a new load.
     */
    public ArrayList<ItemGroup> contacts = new ArrayList<>();
    public AdView fanAdView;
    public AppDatabase settingsDb;
    public AdManager contactDb;
    public FrameLayout adContainer;

    /**
     * Lower-cased filter that doInBackground passes to getFavorites at query time; it is empty at
     * start, so the first load uses an empty filter.
     */
    public String searchQuery = "";
    // The newest list load; the next one cancels it, so two loads that overlap don't both add their rows.
    public ContactLoadTask loadTask;
    public SearchView searchView;
    public int pendingIndex = 0;
    public TextView emptyView;
    public RecyclerView recyclerView;
    /**
     * True when the list is shown with its groups expanded; toggleList flips it and the button
     * text together.
     */
    public boolean expanded = false;
    public Button toggleButton;
    public LinearLayout ownBannerLayout;
    public ImageView bannerImage;
    public TextView bannerTitle;
    public TextView bannerDescription;
    /**
     * Debounce timer for search input, replaced on every text change.
     */
    public CountDownTimer searchTimer;
    public com.google.android.gms.ads.AdView adLoader;

    public static final int DEFAULT_INDEX = 0;
    public FavoriteListAdapter contactAdapter;

    /**
     * Shows one app from the more-apps table as an in-house banner, picked at random. It only
     * shows when online, when the developer status isn't "0", and when that app's package is not
     * installed on the device. loadFanBanner also falls back to this method.
     */
    public final void loadBanner() {
        if (isNetworkConnected()) {
            final Cursor cursor;
            // A status of "0" leaves the in-house banner hidden; nothing in this branch touches
            // the screen.
            if (settingsDb.getDeveloperStatus().equals("0")) {
                settingsDb.getFbReward().length();
            } else {
                final Cursor moreAppsCursor = settingsDb.getMoreApps();
                cursor = moreAppsCursor;
                if (moreAppsCursor.getCount() > 0) {
                    // Picks a random row: with 4 rows, nextInt(4) yields 0 to 3, and the cursor
                    // moves to that row.
                    cursor.moveToPosition(new Random().nextInt(cursor.getCount()));
                    this.ownBannerLayout = findViewById(R.id.Own_Banner);
                    this.bannerImage = findViewById(R.id.Banner_Image);
                    this.bannerTitle = findViewById(R.id.BannerTitle);
                    this.bannerDescription = findViewById(R.id.BannerDescription);
                    String packageName = cursor.getString(5);
                    PackageManager pm = getPackageManager();
                    boolean app_installed;
                    try {
                        // getPackageInfo throws NameNotFoundException for a package that isn't
                        // installed, so the flag records whether the advertised app is already on
                        // the device.
                        pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
                        app_installed = true;
                    } catch (PackageManager.NameNotFoundException e) {
                        app_installed = false;
                    }
                    if (!app_installed) {
                        ownBannerLayout.setVisibility(View.VISIBLE);
                        // Column 4 holds Base64 text, decoded here into image bytes for the
                        // bitmap.
                        byte[] decodeByte = Base64.decode(cursor.getString(4), Base64.DEFAULT);
                        bannerImage.setImageBitmap(BitmapFactory.decodeByteArray(decodeByte, 0, decodeByte.length));
                        bannerTitle.setText(cursor.getString(2));
                        bannerTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                        bannerTitle.setSelected(true);
                        bannerTitle.setSingleLine(true);
                        bannerDescription.setText(cursor.getString(6));
                        // The cursor is left open on this path because the listener reads column 5
                        // again when the banner is tapped; it is closed only on the other paths.
                        ownBannerLayout.setOnClickListener(view -> {
                            try {
                                // The market URI is tried first. When no app can handle it,
                                // startActivity throws ActivityNotFoundException and the same
                                // package ID is opened as a web store URL.
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + cursor.getString(5))));
                            } catch (ActivityNotFoundException anfe) {
                                StringBuilder builder = StringUtils.newBuilder("http://play.google.com/store/apps/details?id=");
                                startActivity(new Intent(Intent.ACTION_VIEW, StringUtils.parseUriFromCursor(cursor, 5, builder)));
                            }
                        });
                    } else {
                        ownBannerLayout.setVisibility(View.GONE);
                        settingsDb.getFbReward().length();
                        cursor.close();
                    }
                } else {
                    cursor.close();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
         super.onBackPressed();
    }

    /**
     * Builds the screen, opens both databases, starts the first load, then chooses ads. Databases
     * must be open before the load task runs, since doInBackground queries contactDb.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite);
        LinearLayout linearLayout = findViewById(R.id.llView);
        // The application returns colors as strings holding resource IDs, so each is parsed to an
        // int before lookup; a non-numeric string would throw NumberFormatException.
        linearLayout.setBackgroundColor(getResources().getColor(Integer.parseInt(application.getBgColor())));
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Favorite Items");
        getDelegate().setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        this.recyclerView = findViewById(R.id.recycler_view);
        // Vertical, with items in normal order.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        this.recyclerView.setLayoutManager(linearLayoutManager);
        RecyclerView.ItemAnimator itemAnimator = this.recyclerView.getItemAnimator();
        // Change animations are turned off when the animator is a SimpleItemAnimator.
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        this.emptyView = findViewById(R.id.noFavorite);
        this.emptyView.setTextColor(getResources().getColor(Integer.parseInt(application.getTextColor())));
        this.settingsDb = AppDatabase.getInstance(this);
        this.settingsDb.openDatabase();
        this.contactDb = AdManager.getInstance(this);
        this.contactDb.open();
        if (this.settingsDb.getFbReward().length() > 0) {
            Integer.parseInt(this.settingsDb.getFbReward().toString());
        }

        // The favorites are only loaded at start when the database is downloaded; otherwise the list
        // stays empty until a search runs.
        if (application.isDatabaseDownloaded()) {
            // The thread-pool executor lets this load run alongside other AsyncTasks instead of
            // queuing behind them on the serial executor.
            new ContactLoadTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "");
        }
        Button toggleButton = findViewById(R.id.toggleList);
        this.toggleButton = toggleButton;
        toggleButton.setBackgroundColor(getResources().getColor(Integer.parseInt(application.getThemePrimaryColor())));
        ToggleClickListener toggleClickListener = new ToggleClickListener(this);
        this.toggleButton.setOnClickListener(toggleClickListener);
        // Interstitials prefer AdMob; the Facebook ID is used only when AdMob is off.
        if (settingsDb.isAdmobEnabled()) {
            String interstitialId = settingsDb.getAdmobInterstitial();
            setupAds(interstitialId);
        } else if (settingsDb.isFbEnabled()) {
            String interstitialId = settingsDb.getFbInterstitial();
            loadInterstitial(interstitialId);
        }
        // Banners need a network. AdMob is set up by an AdViewSetupTask posted to its container,
        // so it runs on the UI thread after the current layout work. Otherwise the Facebook banner
        // is used, and when neither network is enabled the in-house banner is.
        if (isNetworkConnected()) {
            if (settingsDb.isAdmobEnabled()) {
                if (settingsDb.isAdmobEnabled()) {
                    adContainer = findViewById(R.id.admob_banner_view_container);
                    adContainer.post(new AdViewSetupTask(this));
                }
            } else if (settingsDb.isFbEnabled()) {
                loadFanBanner();
            } else {
                loadBanner();
            }
        }
    }

    /**
     * Loads favorite rows matching searchQuery, grouped by column 2, then publishes them to the
     * activity's lists and adapter. Each instance runs once; onCreate and the search timer create
     * new ones.
     */
    @SuppressLint("StaticFieldLeak")
    public class ContactLoadTask extends AsyncTask<String, Integer, Boolean> {
        /**
         * Running position across all rows, stored in each ContactDetail; the third row read gets
         * 2.
         */
        public int rowIndex = 0;
        /**
         * Column 2 value of the group being filled; a different value starts a new group.
         */
        public String groupName;
        // Rows are read into these lists on the worker thread and handed to the shared lists in
        // onPostExecute, on the UI thread that the adapter reads them from.
        final ArrayList<ItemGroup> groups = new ArrayList<>();
        final ArrayList<ContactDetail> records = new ArrayList<>();

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // cancel(false) doesn't interrupt the older worker, but AsyncTask skips onPostExecute
            // for a cancelled task, so its rows are never added.
            if (loadTask != null) loadTask.cancel(false);
            loadTask = this;
            FavoriteActivity.this.showWaitDialog();
        }

        @Override
        public Boolean doInBackground(String... parms) {
            String action = parms[0];
            // Favorite rows whose favorite column is "0" are deleted before each query, so only
            // entries still marked remain in the result.
            FavoriteActivity.this.contactDb.database.delete("favorite", "favorite = ?", new String[]{"0"});
            Cursor phones = FavoriteActivity.this.contactDb.getFavorites(FavoriteActivity.this.searchQuery);
            if (phones.getCount() > 0) {
                phones.moveToFirst();
                // Groups form from consecutive rows with the same column 2 value. Rows with values
                // A, A, B make group A holding details 0 and 1, and group B holding detail 2.
                groupName = phones.getString(2);
                ArrayList<ContactDetail> temp = new ArrayList<>();
                // The first group is created with an empty list. The loop then adds to that same
                // list object, so the group sees its rows.
                groups.add(new ItemGroup(phones.getString(2), phones.getString(19), temp, getDrawableIdentifier(phones.getString(12)), phones.getString(19), phones.getString(20)));
                do {
                    // Each row is added both to its group's list and to the flat records list,
                    // keeping the two in the same order.
                    if (groupName.equals(phones.getString(2))) {
                        ContactDetail contactDetail = new ContactDetail(phones.getString(0), phones.getString(1), phones.getString(2), phones.getString(3),
                                phones.getString(4), phones.getString(5), phones.getString(6), phones.getString(7), phones.getString(8),
                                phones.getString(9), phones.getString(10), phones.getString(11), phones.getString(12), phones.getString(13),
                                phones.getString(14), phones.getString(15), phones.getString(16), phones.getString(17), phones.getString(18), rowIndex);
                        temp.add(contactDetail);
                        records.add(contactDetail);
                    } else {
                        // A new key starts a fresh list. This relies on rows with equal column 2
                        // values being adjacent; a value that comes back later would start a
                        // second group.
                        groupName = phones.getString(2);
                        temp = new ArrayList<>();
                        ContactDetail contactDetail = new ContactDetail(phones.getString(0), phones.getString(1), phones.getString(2), phones.getString(3),
                                phones.getString(4), phones.getString(5), phones.getString(6), phones.getString(7), phones.getString(8),
                                phones.getString(9), phones.getString(10), phones.getString(11), phones.getString(12), phones.getString(13),
                                phones.getString(14), phones.getString(15), phones.getString(16), phones.getString(17), phones.getString(18), rowIndex);
                        temp.add(contactDetail);
                        records.add(contactDetail);
                        // The new group is added after its first detail; later rows with the same
                        // key still reach it through temp.
                        groups.add(new ItemGroup(phones.getString(2), phones.getString(19), temp, getDrawableIdentifier(phones.getString(12)), phones.getString(19), phones.getString(20)));
                    }
                    rowIndex++;
                } while (phones.moveToNext());
                phones.close();
                // True means at least one row was read.
                return true;
            }
            phones.close();
            return false;
        }

        @Override
        public void onPostExecute(Boolean loaded) {
            super.onPostExecute(loaded);
            // Runs on the UI thread, so the shared lists change only where the adapter reads them.
            // When nothing loaded, both worker lists are empty and nothing is appended.
            FavoriteActivity.this.contacts.addAll(groups);
            FavoriteActivity.this.contactRecords.addAll(records);
            if (loaded) {
                // A new adapter is built on the shared contacts list after each successful load.
                FavoriteActivity.this.contactAdapter = new FavoriteListAdapter(FavoriteActivity.this.contacts, FavoriteActivity.this, FavoriteActivity.this, FavoriteActivity.this, application.getLanguage());
                recyclerView.setAdapter(FavoriteActivity.this.contactAdapter);
                // Clearing expanded sends toggleList down its expand branch, so every group opens
                // and the button reads collapse.
                FavoriteActivity.this.expanded = false;
                FavoriteActivity.this.toggleList();
                emptyView.setVisibility(View.GONE);
            } else {
                Toast.makeText(application, "Sorry! No Data found.", Toast.LENGTH_SHORT).show();
                emptyView.setVisibility(View.VISIBLE);
            }
            // The wait dialog shown in onPreExecute is closed here, for both outcomes.
            FavoriteActivity.this.hideWaitDialog();
        }
    }

    /**
     * Looks up parentUid with settingsDb.getFinalData. If a row comes back, shows a dialog with
     * that contact's details and eight actions. With no row nothing is shown. The needed columns
     * are copied into strings first, so closing the cursor at the end doesn't affect the dialog's
     * listeners.
     */
    public final void showContactOptions(String parentUid) {
        Cursor c = settingsDb.getFinalData(parentUid);
        if (c.getCount() > 0) {
            c.moveToFirst();
            // The name column depends on the app language: 8 for "ENGLISH", 9 for any other value.
            int nameIndex = application.getLanguage().equals("ENGLISH") ? 8 : 9;
            String name = c.getString(nameIndex);
            String mobile = c.getString(14);
            String telephone = c.getString(15);
            String fax = c.getString(16);
            String email = c.getString(17);
            // Column 13 holds the contact's office, which "See Location Details" looks up on a map.
            final String location = c.getString(13);
            final ArrayList<DialogItem> dialogItems = new ArrayList<>();
            dialogItems.add(new DialogItem(R.drawable.call_icon, StringUtils.concatTwo("Call : ", mobile)));
            dialogItems.add(new DialogItem(R.drawable.call_telephone, StringUtils.concatTwo("Call : ", telephone)));
            dialogItems.add(new DialogItem(R.drawable.sms_icon, StringUtils.concatTwo("SMS : ", mobile)));
            dialogItems.add(new DialogItem(R.drawable.email_icon, StringUtils.concatTwo("Email : ", email)));
            dialogItems.add(new DialogItem(R.drawable.contact_icon, "Save Contact Details"));
            dialogItems.add(new DialogItem(R.drawable.share_icon, "Send Contact Details"));
            dialogItems.add(new DialogItem(R.drawable.location_icon, "See Location Details"));
            dialogItems.add(new DialogItem(R.drawable.more_apps, "See More Option"));
            DialogItemAdapter itemAdapter = new DialogItemAdapter(FavoriteActivity.this, R.layout.dialog_component, dialogItems);
            final Dialog dialog = new Dialog(FavoriteActivity.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_listview);
            ListView componentList = dialog.findViewById(R.id.component_list);
            componentList.setAdapter(itemAdapter);
            ImageView titleImage = dialog.findViewById(R.id.Title_Image);
            String image = c.getString(12);
            // getIdentifier returns 0 when no drawable matches the column 12 name, and
            // ic_launcherss is shown instead.
            titleImage.setImageDrawable(getResources().getDrawable(getResources().getIdentifier(StringUtils.concatTwo("@drawable/", image), null, getPackageName()) != 0 ?
                    getResources().getIdentifier(StringUtils.concatTwo("@drawable/", image), null, getPackageName()) : R.drawable.ic_launcherss));
            TextView valueView = dialog.findViewById(R.id.Title_Menu);
            // The actions below use the strings these calls return, not the raw column values.
            final String nameText = StringUtils.setHtmlAndGetText(name, valueView);
            valueView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            valueView.setSelected(true);
            valueView.setSingleLine(true);
            final String mobileText = StringUtils.setHtmlAndGetText(mobile, (TextView) dialog.findViewById(R.id.Mobile));
            final String telephoneText = StringUtils.setHtmlAndGetText(telephone, (TextView) dialog.findViewById(R.id.Telephone));
            final String faxText = StringUtils.setHtmlAndGetText(fax, (TextView) dialog.findViewById(R.id.Fax));
            final String emailText = StringUtils.setHtmlAndGetText(email, (TextView) dialog.findViewById(R.id.Email));
            // Positions follow the order of dialogItems above
            componentList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long arg3) {
                    // Empty text used as the SMS body and as the start of each part of the share
                    // text.
                    String str = "";
                    // A value that is blank after trimming shows a toast instead of opening the
                    // dialer; the return keeps the toast from showing when the dial starts.
                    if (position == 0) {
                        if (mobileText.trim().length() > 0) {
                            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(StringUtils.newBuilder("tel: ").append(mobileText.trim()).toString())));
                            return;
                        }
                        Toast.makeText(FavoriteActivity.this, "Mobile Number Not Found", Toast.LENGTH_SHORT).show();
                    } else if (position == 1) {
                        if (telephoneText.trim().length() > 0) {
                            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(StringUtils.newBuilder("tel: ").append(telephoneText.trim()).toString())));
                            return;
                        }
                        Toast.makeText(FavoriteActivity.this, "Telephone Number Not Found", Toast.LENGTH_SHORT).show();
                    } else if (position == 2) {
                        if (mobileText.trim().length() > 0) {
                            // SENDTO with an smsto: URI opens a messaging app addressed to the
                            // mobile number.
                            Intent smsIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse(StringUtils.newBuilder("smsto:").append(mobileText).toString()));
                            smsIntent.putExtra("sms_body", str);
                            startActivity(smsIntent);
                            return;
                        }
                        Toast.makeText(FavoriteActivity.this, "Mobile Number Not Found", Toast.LENGTH_SHORT).show();
                    } else if (position == 3) {
                        if (emailText.trim().length() > 0) {
                            Intent emailIntent = new Intent(Intent.ACTION_SEND);
                            emailIntent.setData(Uri.parse("mailto:"));
                            emailIntent.setType("text/plain");
                            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{emailText});
                            startActivity(emailIntent);
                            return;
                        }
                        Toast.makeText(FavoriteActivity.this, "E-Mail Address Not Found", Toast.LENGTH_SHORT).show();
                    } else if (position == 4) {
                        // Opens the contacts insert screen with name, both numbers and email
                        // filled in; this runs even when all of them are blank.
                        Intent intent = new Intent(Intent.ACTION_INSERT);
                        intent.setType(ContactsContract.Contacts.CONTENT_TYPE);
                        intent.putExtra(ContactsContract.Intents.Insert.NAME, nameText);
                        intent.putExtra(ContactsContract.Intents.Insert.PHONE, mobileText);
                        intent.putExtra(ContactsContract.Intents.Insert.SECONDARY_PHONE, telephoneText);
                        intent.putExtra(ContactsContract.Intents.Insert.EMAIL, emailText);
                        startActivity(intent);
                    } else if (position != 5) {
                        Activity source;
                        Intent dest;
                        if (position == 6) {
                            source = FavoriteActivity.this;
                            dest = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(location)));
                        } else if (position != 7) {
                            return;
                        } else {
                            // When the developer status isn't "0", a store search for the
                            // developer name opens, with a web fallback. A status of "0" opens
                            // MoreApplicationActivity instead.
                            if (!settingsDb.getDeveloperStatus().equals("0")) {
                                try {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + settingsDb.getDeveloperName())));
                                    return;
                                } catch (ActivityNotFoundException e2) {
                                    FavoriteActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(StringUtils.newBuilder("http://play.google.com/store/search?q=").append(FavoriteActivity.this.settingsDb.getDeveloperName()).toString())));
                                    return;
                                }
                            }
                            source = FavoriteActivity.this;
                            dest = new Intent(FavoriteActivity.this, MoreApplicationActivity.class);
                        }
                        source.startActivity(dest);
                    } else {
                        // Each line is added only when its value is non-blank. Name "A" with
                        // mobile "123" and the rest blank gives "Name: A\nMob: 123".
                        StringBuilder mobString = new StringBuilder(str);
                        if (mobileText.trim().length() > 0) {
                            mobString.append("\nMob: ").append(mobileText);
                        }
                        StringBuilder telString = new StringBuilder(str);
                        if (telephoneText.trim().length() > 0) {
                            telString.append("\nTel: ").append(telephoneText);
                        }
                        StringBuilder faxString = new StringBuilder(str);
                        if (faxText.trim().length() > 0) {
                            faxString.append("\nFax: ").append(faxText);
                        }
                        StringBuilder emailString = new StringBuilder(str);
                        if (emailText.trim().length() > 0) {
                            emailString.append("\nEmail: ").append(emailText);
                        }
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("text/plain");
                        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Designation & Mobile Number");
                        StringBuilder sb = StringUtils.newBuilder("Name: ");
                        shareIntent.putExtra(Intent.EXTRA_TEXT, sb.append(nameText).toString() + mobString + telString + faxString + emailString);
                        startActivity(Intent.createChooser(shareIntent, "Select Send Option"));
                    }
                }
            });
            ((Button) dialog.findViewById(R.id.positive_button)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The positive button only closes the dialog.
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
        // Closed whether or not a row was found.
        c.close();
    }

    public int getDrawableIdentifier(final String image) {
        String key = StringUtils.newBuilder("@drawable/").append(image.trim()).toString();
        return getResources().getIdentifier(key, null, getPackageName());
    }

    /**
     * Switches between all groups expanded and all collapsed. Only groups not already in the
     * target state are toggled, so toggleGroup works as a flip. If expanded is true with three
     * groups, two of them open, only those two are toggled. Needs contactAdapter to be set, which
     * onPostExecute does.
     */
    public final void toggleList() {
        int i = 0;
        if (expanded) {
            expanded = false;
            toggleButton.setText(getResources().getString(R.string.expand_list));
            while (i < contacts.size()) {
                if (contactAdapter.isGroupExpanded(contacts.get(i))) {
                    contactAdapter.toggleGroup(contacts.get(i));
                }
                i++;
            }
            return;
        }
        expanded = true;
        toggleButton.setText(getResources().getString(R.string.collapse_list));
        while (i < contacts.size()) {
            if (!contactAdapter.isGroupExpanded(contacts.get(i))) {
                contactAdapter.toggleGroup(contacts.get(i));
            }
            i++;
        }
    }

    /**
     * Loads a Facebook banner into its container when that network is enabled, and falls back to
     * the in-house banner when it isn't or when loading fails.
     */
    public final void loadFanBanner() {
        if (settingsDb.isFbEnabled()) {
            fanAdView = new AdView(this, settingsDb.getFbBanner(), AdSize.BANNER_HEIGHT_50);
            LinearLayout container = findViewById(R.id.fan_banner_view_container);
            container.addView(fanAdView);
            AdListener listener = new AdListener() {
                @Override
                public void onError(Ad ad, AdError error) {
                    // On an ad error the container is hidden and the in-house banner is tried.
                    container.setVisibility(View.GONE);
                    loadBanner();
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // The container is shown only once an ad has loaded.
                    container.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            };
            AdView.AdViewLoadConfig loadAdConfig = fanAdView.buildLoadAdConfig().withAdListener(listener).build();
            fanAdView.loadAd(loadAdConfig);
            return;
        }
        // Facebook ads are off, so the in-house banner is tried.
        loadBanner();
    }

    @Override
    public boolean onQueryTextSubmit(final String arg0) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(final String searchText) {
        if (searchTimer != null) {
            searchTimer.cancel();
        }
        searchTimer = new CountDownTimer(1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // Lower-cased before use as the filter in getFavorites.
                searchQuery = searchText.toLowerCase();
                // Old views and groups are cleared before the reload, because onPostExecute
                // appends to contacts instead of replacing it; the adapter is told of the
                // emptied list at once.
                recyclerView.removeAllViews();
                contacts.clear();
                if (contactAdapter != null) {
                    contactAdapter.notifyDataSetChanged();
                }
                // The "SEARCH" argument is read into action in doInBackground; the filtering
                // itself comes from searchQuery.
                new ContactLoadTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "SEARCH");
            }
        }.start();
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.sub_category, menu);
        final SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchView = (SearchView) menu.findItem(R.id.action_search)
                .getActionView();
        searchView.setSearchableInfo(searchManager
                .getSearchableInfo(getComponentName()));
        searchView.setOnQueryTextListener(this);
        return true;
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
