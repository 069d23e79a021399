/*
 * Shows the contacts from the local database as groups of rows that share column 2, and lets the
 * user search them, expand or collapse every group at once, open a dialog of actions for one
 * contact, and see a banner ad. onCreate loads the full list through ContactLoadTask with an empty
 * action. A submitted search stores a lowercased searchQuery and runs the task again with
 * "SEARCH". Closing the search view clears the query and reloads everything. Each run empties
 * contactGroups on the UI thread first, reads the cursor on a worker thread, appends the groups
 * and builds a new FavoriteListAdapter. Banners are tried as AdMob, then Facebook, then the app's
 * own banner.
 */
package kotlin.sequences;

import amar.police.phonebook.R;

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
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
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
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.Random;

import garteto.AdManager;
import garteto.AppDatabase;
import garteto.ContactDetail;
import garteto.DialogItem;
import garteto.DialogItemAdapter;
import garteto.FavoriteListAdapter;
import garteto.ItemGroup;
import garteto.LoadAdRunnable;
import garteto.StringUtils;
import garteto.ToggleClickListener2;

/**
 * The activity passes itself to FavoriteListAdapter in onPostExecute for the adapter's activity
 * and listener arguments, so group and child clicks in the list come back to this object.
 */
public class SearchAllActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener, SearchView.OnQueryTextListener, FavoriteListAdapter.GroupClickListener, FavoriteListAdapter.ChildClickListener {

    public Button toggleButton;
    public RecyclerView recyclerView;
    public SearchView searchView;
    public FavoriteListAdapter resultAdapter;
    public FrameLayout admobBannerContainer;

    /**
     * The same list object is handed to every FavoriteListAdapter, so it is cleared in place,
     * never replaced. onQueryTextSubmit and the search view's detach handler clear it, and
     * onPostExecute appends to it.
     */
    public ArrayList<ItemGroup> contactGroups = new ArrayList<ItemGroup>();
    /**
     * Read by doInBackground on the worker thread when a load runs. onCreate and the detach
     * handler load with it empty, and onQueryTextSubmit sets it to the lowercased query.
     */
    public String searchQuery = "";
    // The newest list load; the next one cancels it, so two loads that overlap don't both add their rows.
    public ContactLoadTask loadTask;
    /**
     * Records whether the last toggleExpandAll call expanded or collapsed all groups. The toggle
     * button's label follows it.
     */
    public boolean listExpanded = false;
    public static final int DEFAULT_INDEX = 0;

    public AdManager adManager;
    public com.google.android.gms.ads.AdView appConfig;
    public AppDatabase dbHelper;
    public int counter = 0;
    public LinearLayout ownBannerLayout;
    public ImageView bannerImage;
    public TextView bannerTitle, bannerDescription;
    public AdView fanAdView;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_all);
        LinearLayout layout = (LinearLayout) findViewById(R.id.llView);
        // getBgColor returns a string that must parse as an int, and the result is used as a color
        // resource id. A non-numeric value throws NumberFormatException here.
        layout.setBackgroundColor(getResources().getColor(Integer.parseInt(application.getBgColor())));
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(getResources().getString(R.string.search_all));
        getDelegate().setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
        // With change animations off, a notifyItemChanged on a row redraws it in place instead of
        // cross-fading it.
        if (animator instanceof SimpleItemAnimator)
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        // The database and the ad manager are opened before anything below reads dbHelper,
        // including the first ContactLoadTask.
        dbHelper = AppDatabase.getInstance(this);
        dbHelper.openDatabase();
        adManager = AdManager.getInstance(this);
        adManager.open();
        if (dbHelper.getDbVersionName().length() > 0) {
            String onlineVersion = dbHelper.getDbVersionName().toString();
            Integer.parseInt(onlineVersion);
        }
        // If the database is not downloaded, no load starts here and the list stays empty until a
        // search is submitted.
        if (application.isDatabaseDownloaded()) {
            ContactLoadTask loader = new ContactLoadTask();
            loader.execute(new String[]{""});
        }
        toggleButton = (Button) findViewById(R.id.toggleList);
        toggleButton.setBackgroundColor(getResources().getColor(Integer.parseInt(application.getThemePrimaryColor())));
        toggleButton.setOnClickListener(new ToggleClickListener2(this));

        // Only one interstitial is set up. AdMob wins when enabled, Facebook is used only when
        // AdMob is off, and with both off there is none.
        if (dbHelper.isAdmobEnabled())
            setupAds(dbHelper.getAdmobInterstitial());
        else if (dbHelper.isFbEnabled())
            loadInterstitial(dbHelper.getFbInterstitial());
        // Banners are requested only while online, in the same AdMob, Facebook, own-banner order.
        // Facebook failures fall back to the own banner inside loadFanBanner.
        if (isNetworkConnected()) {
            if (dbHelper.isAdmobEnabled()) {
                if (dbHelper.isAdmobEnabled()) {
                    admobBannerContainer = (FrameLayout) findViewById(R.id.admob_banner_view_container);
                    // post queues the runnable on the container's message queue, so it runs after
                    // onCreate returns rather than during it.
                    admobBannerContainer.post(new LoadAdRunnable(this));
                }
            } else if (dbHelper.isFbEnabled())
                loadFanBanner();
            else {
                showOwnBanner();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.sub_category, menu);
        final SearchManager searchManager = (SearchManager) getSystemService(SEARCH_SERVICE);
        MenuItem searchMenuItem = menu.findItem(R.id.action_search);
        searchView = (SearchView) searchMenuItem.getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setSubmitButtonEnabled(true);
        // search_go_btn is the SearchView's submit button, enabled just above, and here it gets
        // the app's own search icon.
        ImageView searchIcon = (ImageView) searchView.findViewById(R.id.search_go_btn);
        searchIcon.setImageResource(R.drawable.ic_search);
        // Submits reach onQueryTextSubmit. onQueryTextChange only returns true, so typing alone
        // never changes the list.
        searchView.setOnQueryTextListener(this);
        searchView.setIconifiedByDefault(true);
        searchView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {

            }

            // Reloads the full list when the search view is closed
            @Override
            public void onViewDetachedFromWindow(View v) {
                // Repeats the reset done in onQueryTextSubmit, but the task runs with an empty
                // action. The reloaded full list is therefore not auto-expanded in onPostExecute.
                searchQuery = "";
                recyclerView.removeAllViews();
                contactGroups.clear();
                if (resultAdapter != null)
                    resultAdapter.notifyDataSetChanged();
                ContactLoadTask loader = new ContactLoadTask();
                loader.execute(new String[]{""});
            }
        });
        return true;
    }

    @SuppressLint("StaticFieldLeak")
    public class ContactLoadTask extends AsyncTask {

        /**
         * Column 2 value of the group currently being filled. A row whose column 2 differs starts
         * a new group.
         */
        public String groupTitle;
        /**
         * Runs over every row of the cursor and is not reset per group. Each ContactDetail gets
         * its position in the whole result.
         */
        public int rowIndex = 0;
        /**
         * Either "SEARCH" from onQueryTextSubmit or "" from the full-list loads. onPostExecute
         * auto-expands only for "SEARCH".
         */
        public String action = "";
        /**
         * The groups read on the worker thread. onPostExecute, on the UI thread, hands them to
         * contactGroups, which the adapter reads.
         */
        final ArrayList<ItemGroup> groups = new ArrayList<>();

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // cancel(false) does not interrupt a doInBackground that is already running. It makes
            // AsyncTask call onCancelled instead of onPostExecute for the old task, so only this
            // task's rows reach contactGroups.
            if (loadTask != null) loadTask.cancel(false);
            loadTask = this;
            showWaitDialog();
        }

        @Override
        public Object doInBackground(Object[] param) {
            // execute receives the String array itself as its varargs Object array, so param is
            // that String array and the cast succeeds.
            action = ((String[]) param)[0];
            // searchQuery is read at the moment the worker runs, not when the task was created.
            Cursor cursor = dbHelper.searchFinalData(searchQuery);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                // Grouping only compares each row with the previous group title, so rows must
                // arrive ordered by column 2. For titles A, A, B, A the result is three groups: A
                // with 2 rows, B with 1, and A again with 1.
                groupTitle = cursor.getString(2);
                ArrayList<ContactDetail> presents = new ArrayList<ContactDetail>();
                // The display title comes from column 19 for English and column 20 otherwise, and
                // both columns are also passed. The icon id comes from column 22 through
                // getDrawableId and is 0 when no drawable matches.
                if (application.getLanguage().equals("ENGLISH"))
                    groups.add(new ItemGroup(cursor.getString(2), cursor.getString(19), presents, getDrawableId(cursor.getString(22)), cursor.getString(19), cursor.getString(20)));
                else
                    groups.add(new ItemGroup(cursor.getString(2), cursor.getString(20), presents, getDrawableId(cursor.getString(22)), cursor.getString(19), cursor.getString(20)));
                // The first row takes the matching branch because groupTitle was just set from it.
                // It lands in presents, which the first ItemGroup already holds by reference.
                do {
                    if (groupTitle.equals(cursor.getString(2))) {
                        presents.add(new ContactDetail(cursor.getString(0), cursor.getString(1),
                                cursor.getString(2), cursor.getString(3),
                                cursor.getString(4), cursor.getString(5), cursor.getString(6), cursor.getString(7), cursor.getString(8),
                                cursor.getString(9), cursor.getString(10), cursor.getString(11), cursor.getString(12), cursor.getString(13),
                                cursor.getString(14), cursor.getString(15), cursor.getString(16), cursor.getString(17), cursor.getString(18), rowIndex));
                    } else {
                        groupTitle = cursor.getString(2);
                        // A fresh list is created for the new group before the ItemGroup is built.
                        // Later rows added to presents therefore go into this group and not the
                        // previous one.
                        presents = new ArrayList<ContactDetail>();
                        presents.add(new ContactDetail(cursor.getString(0), cursor.getString(1),
                                cursor.getString(2), cursor.getString(3),
                                cursor.getString(4), cursor.getString(5), cursor.getString(6), cursor.getString(7), cursor.getString(8),
                                cursor.getString(9), cursor.getString(10), cursor.getString(11), cursor.getString(12), cursor.getString(13),
                                cursor.getString(14), cursor.getString(15), cursor.getString(16), cursor.getString(17), cursor.getString(18), rowIndex));
                        if (application.getLanguage().equals("ENGLISH"))
                            groups.add(new ItemGroup(cursor.getString(2), cursor.getString(19), presents, getDrawableId(cursor.getString(22)), cursor.getString(19), cursor.getString(20)));
                        else
                            groups.add(new ItemGroup(cursor.getString(2), cursor.getString(20), presents, getDrawableId(cursor.getString(22)), cursor.getString(19), cursor.getString(20)));
                    }
                    rowIndex++;
                } while (cursor.moveToNext());
                cursor.close();
                // The boolean is autoboxed into the Object result, and onPostExecute unboxes it.
                // True means at least one row was read.
                return true;
            } else {
                cursor.close();
                return false;
            }
        }

        @Override
        public void onPostExecute(Object param) {
            super.onPostExecute(param);
            // Appends before checking the result. On a false result, groups is empty and nothing
            // is added.
            contactGroups.addAll(groups);
            boolean result = (boolean) param;
            if (result) {
                // A new adapter is built for every successful load instead of notifying the old
                // one, so its expansion state starts fresh.
                resultAdapter = new FavoriteListAdapter(contactGroups, SearchAllActivity.this, SearchAllActivity.this, SearchAllActivity.this, application.getLanguage());
                recyclerView.setAdapter(resultAdapter);
                // listExpanded is forced to false so that toggleExpandAll takes its expand branch.
                // For example, a search for "sp" with three groups opens all three and sets the
                // button to the collapse label.
                if (!searchQuery.equals("") && action.equals("SEARCH")) {
                    listExpanded = false;
                    toggleExpandAll();
                }
            } else {
                Toast toast = Toast.makeText(application, "Sorry! No Data found.", Toast.LENGTH_SHORT);
                toast.show();
            }

            // Runs on both outcomes so the indicator started by showWaitDialog() in onPreExecute is always
            // paired with this call.
            hideWaitDialog();
        }
    }

    /**
     * Reads the first row returned by getFinalData for the given key and shows it in a dialog of
     * eight actions. With no rows, no dialog appears and the cursor is just closed.
     */
    public final void showContactDialog(String type) {

        Cursor cursor = dbHelper.getFinalData(type);
        String imagePath, English, mobile, landline, fax, email;
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            // Name column is 8 for English and 9 otherwise, the same language switch used for the
            // list titles.
            if (application.getLanguage().equals("ENGLISH"))
                English = cursor.getString(8);
            else
                English = cursor.getString(9);
            mobile = cursor.getString(14);
            landline = cursor.getString(15);
            fax = cursor.getString(16);
            email = cursor.getString(17);
            // Column 13 holds the contact's office, which "See Location Details" looks up on a map.
            final String location = cursor.getString(13);
            ArrayList<DialogItem> componentsName = new ArrayList<>();
            // The item labels use the raw cursor values. The click actions below use the values
            // returned by StringUtils.setHtmlAndGetText.
            componentsName.add(new DialogItem(R.drawable.call_icon, "Call : " + mobile));
            componentsName.add(new DialogItem(R.drawable.call_telephone, "Call : " + landline));
            componentsName.add(new DialogItem(R.drawable.sms_icon, "SMS : " + mobile));
            componentsName.add(new DialogItem(R.drawable.email_icon, "Email : " + email));
            componentsName.add(new DialogItem(R.drawable.contact_icon, "Save Contact Details"));
            componentsName.add(new DialogItem(R.drawable.share_icon, "Send Contact Details"));
            componentsName.add(new DialogItem(R.drawable.location_icon, "See Location Details"));
            componentsName.add(new DialogItem(R.drawable.more_apps, "See More Option"));
            DialogItemAdapter customAdapter = new DialogItemAdapter(this, R.layout.dialog_component, componentsName);
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_listview);
            final ListView listView = (ListView) dialog.findViewById(R.id.component_list);
            listView.setAdapter(customAdapter);
            ImageView titleImage = (ImageView) dialog.findViewById(R.id.Title_Image);
            imagePath = cursor.getString(12);
            // getIdentifier returns 0 when no drawable has the name in column 12, and then the
            // launcher image is shown instead.
            int resourceId = getResources().getIdentifier("@drawable/" + imagePath, null, getPackageName());
            if (resourceId != 0) {
                titleImage.setImageDrawable(getResources().getDrawable(resourceId));
            } else
                titleImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_launcherss));

            TextView title = (TextView) dialog.findViewById(R.id.Title_Menu);
            // The final values are taken from StringUtils.setHtmlAndGetText, and every click branch
            // below works on these strings rather than on the raw cursor values.
            final String finalTitle = StringUtils.setHtmlAndGetText(English,title);
            title.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            title.setSelected(true);
            title.setSingleLine(true);
            final String finalMobile = StringUtils.setHtmlAndGetText(mobile,(TextView) dialog.findViewById(R.id.Mobile));
            final String finalLandline = StringUtils.setHtmlAndGetText(landline,(TextView) dialog.findViewById(R.id.Telephone));
            final String finalFax = StringUtils.setHtmlAndGetText(fax,(TextView) dialog.findViewById(R.id.Fax));
            final String finalEmail = StringUtils.setHtmlAndGetText(email,(TextView) dialog.findViewById(R.id.Email));

            //listener
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> arg0, View arg1,
                                        int position, long arg3) {
                    Intent intent;
                    Toast toast;
                    // Positions must stay in the same order as the componentsName list built
                    // above: 0 call mobile, 1 call landline, 2 SMS, 3 email, 4 save, 5 share, 6
                    // location on a map, 7 more apps.
                    switch (position) {
                        case 0:
                            // A number that is empty or only spaces gives a toast instead of
                            // opening the dialer. Otherwise the trimmed number goes into a tel URI
                            // for ACTION_DIAL, which opens the dialer without placing the call.
                            if (finalMobile.trim().length() > 0) {
                                intent = new Intent(Intent.ACTION_DIAL);
                                intent.setData(Uri.parse("tel: " + finalMobile.trim()));
                                startActivity(intent);
                            } else {
                                toast = Toast.makeText(SearchAllActivity.this, "Mobile Number Not Found", Toast.LENGTH_SHORT);
                                toast.show();
                            }
                            break;
                        case 1:
                            if (finalLandline.trim().length() > 0) {
                                intent = new Intent(Intent.ACTION_DIAL);
                                intent.setData(Uri.parse("tel: " + finalLandline.trim()));
                                startActivity(intent);
                            } else {
                                toast = Toast.makeText(SearchAllActivity.this, "Telephone Number Not Found", Toast.LENGTH_SHORT);
                                toast.show();
                            }
                            break;
                        case 2:
                            if (finalMobile.trim().length() > 0) {
                                intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + finalMobile));
                                intent.putExtra("sms_body", "");
                                startActivity(intent);
                            } else {
                                toast = Toast.makeText(SearchAllActivity.this, "Mobile Number Not Found", Toast.LENGTH_SHORT);
                                toast.show();
                            }
                            break;
                        case 3:
                            if (finalEmail.trim().length() > 0) {
                                intent = new Intent(Intent.ACTION_SEND);
                                intent.setData(Uri.parse("mailto:"));
                                intent.setType("text/plain");
                                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{finalEmail});
                                startActivity(intent);
                            } else {
                                toast = Toast.makeText(SearchAllActivity.this, "E-Mail Address Not Found", Toast.LENGTH_SHORT);
                                toast.show();
                            }
                            break;
                        case 4:
                            // Saving does no emptiness checks. Each field is passed to the
                            // contacts app's insert screen as it stands, even when empty.
                            intent = new Intent(Intent.ACTION_INSERT);
                            intent.setType(ContactsContract.Contacts.CONTENT_TYPE);
                            intent.putExtra(ContactsContract.Intents.Insert.NAME, finalTitle);
                            intent.putExtra(ContactsContract.Intents.Insert.PHONE, finalMobile);
                            intent.putExtra(ContactsContract.Intents.Insert.SECONDARY_PHONE, finalLandline);
                            intent.putExtra(ContactsContract.Intents.Insert.EMAIL, finalEmail);
                            startActivity(intent);
                            break;
                        case 5:
                            // Only non-empty fields get a line. For example, mobile "98" and email
                            // "a@b" with empty landline and fax give "Name: X", then "Mob: 98",
                            // then "Email: a@b", each on its own line.
                            String mobText = "", landlineText = "", faxText = "", emailText = "";
                            if(finalMobile.trim().length()>0)
                                mobText="\nMob: "+finalMobile;
                            if(finalLandline.trim().length()>0)
                                landlineText="\nTel: "+finalLandline;
                            if(finalFax.trim().length()>0)
                                faxText="\nFax: "+ finalFax;
                            if(finalEmail.trim().length()>0)
                                emailText="\nEmail: "+finalEmail;
                            intent = new Intent(Intent.ACTION_SEND);
                            intent.setType("text/plain");
                            intent.putExtra(Intent.EXTRA_SUBJECT, "Designation & Mobile Number");
                            intent.putExtra(Intent.EXTRA_TEXT, "Name: " + finalTitle + mobText + landlineText + faxText + emailText);
                            startActivity(Intent.createChooser(intent, "Select Send Option"));
                            break;
                        case 6:
                            // Uri.encode keeps spaces and commas in the office text intact inside
                            // the geo query, which asks a maps app to search for that place.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(location))));
                            break;
                        case 7:
                            // A developer status of "0" opens the in-app MoreApplicationActivity.
                            // Any other value opens a Play Store publisher search. That search
                            // falls back to the web URL when no app handles the market scheme.
                            if (!dbHelper.getDeveloperStatus().equals("0")) {
                                try {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + dbHelper.getDeveloperName())));
                                } catch (ActivityNotFoundException expt) {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/search?q=" + dbHelper.getDeveloperName())));
                                }
                            } else {
                                Intent myIntent = new Intent(SearchAllActivity.this, MoreApplicationActivity.class);
                                startActivity(myIntent);
                            }
                            break;
                    }
                }
            });
            Button positiveInfo = (Button) dialog.findViewById(R.id.positive_button);
            positiveInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
        // Every dialog listener uses strings copied out of the row, so closing the cursor here
        // does not affect the dialog that stays open.
        cursor.close();
    }

    /**
     * Resolves a drawable by name after trimming spaces and returns 0 when none exists. The name
     * must be non-null because trim is called on it.
     */
    public int getDrawableId(String name) {
        String drawableId = "@drawable/";
        drawableId += name.trim();
        int resourceId = getResources().getIdentifier(drawableId, null, getPackageName());
        return resourceId;
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Returning false leaves every navigation item unhandled here.
        return false;
    }

    //search method
    @Override
    public boolean onQueryTextSubmit(String query) {
        // The query is stored lowercased. The actual matching happens inside searchFinalData when
        // the task runs.
        searchQuery = query.toLowerCase();
        recyclerView.removeAllViews();
        // The groups list must be emptied before a new task starts, because onPostExecute only
        // ever appends to it; the adapter is told of the emptied list at once.
        contactGroups.clear();
        if (resultAdapter != null)
            resultAdapter.notifyDataSetChanged();
        ContactLoadTask loader = new ContactLoadTask();
        loader.execute(new String[]{"SEARCH"});
        // Returning false lets the SearchView also perform its default submit action with the
        // searchable info set in onCreateOptionsMenu.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        // Reports text changes as handled, so nothing happens per keystroke.
        return true;
    }

    /**
     * Flips listExpanded and brings every group into the new state. Groups already in that state
     * are skipped, because toggleGroup would flip them back. This needs resultAdapter, which
     * exists only after a load that found rows.
     */
    public final void toggleExpandAll() {
        if (listExpanded) {
            listExpanded = false;
            toggleButton.setText(getResources().getString(R.string.expand_list));
            for (int i = 0; i < contactGroups.size(); i++) {
                if (resultAdapter.isGroupExpanded(contactGroups.get(i)))
                    resultAdapter.toggleGroup(contactGroups.get(i));
            }
        } else {
            listExpanded = true;
            toggleButton.setText(getResources().getString(R.string.collapse_list));
            for (int i = 0; i < contactGroups.size(); i++) {
                if (!resultAdapter.isGroupExpanded(contactGroups.get(i)))
                    resultAdapter.toggleGroup(contactGroups.get(i));
            }
        }
    }

    /**
     * Builds a Facebook banner with a height of 50 from the placement id stored in the database
     * and adds it to its container. If the banner fails to load, the container is hidden and the
     * own banner is tried instead. If it loads, the container is made visible.
     */
    public final void loadFanBanner() {
        if (dbHelper.isFbEnabled()) {
            fanAdView = new AdView(this, dbHelper.getFbBanner(), AdSize.BANNER_HEIGHT_50);
            final LinearLayout adContainer = (LinearLayout) findViewById(R.id.fan_banner_view_container);
            adContainer.addView(fanAdView);
            AdListener listener = new AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    adContainer.setVisibility(View.GONE);
                    showOwnBanner();
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    adContainer.setVisibility(View.VISIBLE);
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
        } else
            showOwnBanner();
    }

    /**
     * Shows a banner for one of the developer's other apps. It only tries this while online and
     * when the developer status is not "0".
     */
    public final void showOwnBanner() {
        if (isNetworkConnected()) {
            if (!dbHelper.getDeveloperStatus().equals("0")) {
                Random random = new Random();
                final Cursor cursor = dbHelper.getMoreApps();
                if (cursor.getCount() > 0) {
                    // nextInt picks one row at random. With 5 rows, the position is 0 to 4.
                    int randomPosition = random.nextInt(cursor.getCount());
                    cursor.moveToPosition(randomPosition);
                    ownBannerLayout = (LinearLayout) findViewById(R.id.Own_Banner);
                    bannerImage = (ImageView) findViewById(R.id.Banner_Image);
                    bannerTitle = (TextView) findViewById(R.id.BannerTitle);
                    bannerDescription = (TextView) findViewById(R.id.BannerDescription);
                    boolean isAppInstalled = false;
                    PackageManager pm = getPackageManager();
                    String appPackage = cursor.getString(5);
                    try {
                        // getPackageInfo throws NameNotFoundException when the package named in
                        // column 5 is not installed, and that is the only case where the banner is
                        // shown.
                        pm.getPackageInfo(appPackage, PackageManager.GET_ACTIVITIES);
                        isAppInstalled = true;
                    } catch (PackageManager.NameNotFoundException e) {
                        isAppInstalled = false;
                    }
                    if (!isAppInstalled) {
                        ownBannerLayout.setVisibility(View.VISIBLE);
                        String image = cursor.getString(4);
                        // Column 4 holds the banner image as Base64 text, which is decoded to
                        // bytes and then to a bitmap.
                        byte[] imageByte = Base64.decode(image, Base64.DEFAULT);
                        Bitmap bm = BitmapFactory.decodeByteArray(imageByte, 0, imageByte.length);
                        bannerImage.setImageBitmap(bm);
                        bannerTitle.setText(cursor.getString(2));
                        bannerTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                        bannerTitle.setSelected(true);
                        bannerTitle.setSingleLine(true);
                        bannerDescription.setText(cursor.getString(6));
                        // The cursor is left open in this branch because the click handler reads
                        // column 5 from it again when the banner is tapped.
                        ownBannerLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + cursor.getString(5))));
                                } catch (ActivityNotFoundException expt) {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + cursor.getString(5))));
                                }
                            }
                        });
                        return;
                    } else {
                        // If the chosen app is already installed, the banner is hidden and no
                        // other row is tried.
                        ownBannerLayout.setVisibility(View.GONE);
                        cursor.close();
                    }
                } else {
                    // With no rows, the cursor is closed and no banner is shown.
                    cursor.close();
                    return;
                }
            }
            dbHelper.getDbVersionName().length();
        }
    }
}
