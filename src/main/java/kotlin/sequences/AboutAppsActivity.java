/*
 * Builds the About screen. onCreate opens the shared AppDatabase, attaches an outgoing Intent to
 * each row (Facebook, email, terms, rate, more apps, about text and image), and styles the rows
 * from values held by application. All twenty TextViews take their color from
 * StringUtils.setTextColorFromKey. Titles use application.getFontSize() and descriptions two sp
 * less, so a font size of 16 gives 16 sp titles and 14 sp descriptions. The Facebook and more-apps
 * handlers and the developer row branch on application.isDatabaseDownloaded(), reading from
 * database when it is true and using fixed values otherwise.
 */
package kotlin.sequences;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.BaseActivity;
import androidx.appcompat.widget.Toolbar;

import garteto.AppDatabase;
import garteto.StringUtils;

/**
 * The view and text fields are public and assigned only inside onCreate. The click listeners are
 * anonymous inner classes that read database, application and developerEmail when tapped, not when
 * they are registered.
 */
public class AboutAppsActivity extends BaseActivity {

    /**
     * Shared handle returned by AppDatabase.getInstance(this). It is read later by the Facebook
     * and more-apps listeners and by the developer row.
     */
    public AppDatabase database;

    public LinearLayout aboutAppLayout, fbLayout, emailLayout, termLayout, rateLayout, moreLayout;
    
    public TextView appNameTitle, appNameDescription, buildVersionTitle, buildVersionDescription;
    public TextView developerTitle, developerDescription, fbTitle, fbDescription;
    public TextView emailTitle, emailDescription, termTitle, termDescription, rateDescription;
    public TextView moreTitle, moreDescription, rateTitle;
    public TextView contentTitle, contentDescription, aboutTitle, aboutDescription;

    /**
     * Kept as a field so the anonymous email listener and the description row read one value.
     * Nothing in this class reloads it from database.
     */
    public String developerEmail = "developer@mail.example";

    /**
     * Only delegates to the superclass. onSupportNavigateUp calls this method, so the toolbar up
     * arrow and the system back key leave the screen the same way.
     */
    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(amar.police.phonebook.R.layout.activity_about_apps);

        // The database is opened once here. The click listeners below read developer data from database
        // lazily, so it must stay open for the life of the activity.
        database = AppDatabase.getInstance(this);
        database.openDatabase();

        aboutAppLayout = (LinearLayout) findViewById(amar.police.phonebook.R.id.About_App);
        // getThemePrimaryColor() returns a String that Integer.parseInt turns into a color
        // resource id. The string must hold a decimal integer, otherwise NumberFormatException is
        // thrown and onCreate stops before any row is wired.
        aboutAppLayout.setBackgroundColor(getResources().getColor(Integer.parseInt(application.getThemePrimaryColor())));

        fbLayout = (LinearLayout) findViewById(amar.police.phonebook.R.id.FB_Layout);
        fbLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                String url;
                if (application.isDatabaseDownloaded())
                {
                    url = "fb://" + database.getAdsAppExtra();
                }
                else
                {
                    url = "fb://page/000000000000000";
                }
                // No installed app may handle the fb scheme, and startActivity then throws
                // ActivityNotFoundException. Catching Exception turns that case into a short toast
                // instead of a crash.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));

                } catch (Exception e) {
                    Toast.makeText(application, "Facebook App not Found.", Toast.LENGTH_SHORT).show();

                }

            }
        });


        emailLayout = (LinearLayout) findViewById(amar.police.phonebook.R.id.Email_Layout);
        emailLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                // A mailto URI built with ACTION_SENDTO limits the chooser to email apps. The
                // recipient is developerEmail, the same address shown in emailDescription below.
                Intent i = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                        "mailto", developerEmail, null));
                // Empty subject and body extras leave both fields blank for the user to fill in
                // the chosen mail app.
                i.putExtra(Intent.EXTRA_SUBJECT, "");
                i.putExtra(Intent.EXTRA_TEXT, "");
                // Wrapping the intent in createChooser shows the app picker on every tap, even
                // when the user has set a default mail app.
                startActivity(Intent.createChooser(i, "Send email..."));

            }

        });


        termLayout = (LinearLayout) findViewById(amar.police.phonebook.R.id.Term_Layout);
        termLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                // The privacy page opens in whichever app handles ACTION_VIEW for that web URI,
                // usually a browser.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://privacy.example/privacy_policy.html")));

            }

        });

        rateLayout = (LinearLayout) findViewById(amar.police.phonebook.R.id.Rate_Layout);
        rateLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The store listing URL is built from getPackageName(), so it follows whatever
                // package name the running build has.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+getPackageName())));

            }
        });

        moreLayout = (LinearLayout) findViewById(amar.police.phonebook.R.id.More_Layout);
        moreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row does nothing beyond a toast until application reports the data
                // as downloaded, because both branches below depend on database values.
                if (application.isDatabaseDownloaded())
                {
                    // A developer status other than "0" sends the user to a store search for the
                    // developer's name. Status "0" opens the in-app MoreApplicationActivity
                    // instead.
                    if (!database.getDeveloperStatus().equals("0")) {
                        try {
                            // The market scheme targets an installed store app. When no app
                            // handles it, the catch block retries the same search as a web URL.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + database.getDeveloperName())));
                        } catch (ActivityNotFoundException e) {

                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/search?q=" + database.getDeveloperName())));
                        }

                    } else {
                        startActivity(new Intent(AboutAppsActivity.this, MoreApplicationActivity.class));

                    }
                }
                else
                {
                    // The message is the DatabaseDownload string resource, telling the user why
                    // nothing opened.
                    Toast.makeText(application, getString(amar.police.phonebook.R.string.DatabaseDownload), Toast.LENGTH_SHORT).show();
                }
            }
        });


        appNameTitle = (TextView) findViewById(amar.police.phonebook.R.id.AppName_Title);
        StringUtils.setTextColorFromKey(application, getResources(), appNameTitle);

        appNameTitle.setTextSize(application.getFontSize());

        appNameDescription = (TextView) findViewById(amar.police.phonebook.R.id.AppName_Description);
        StringUtils.setTextColorFromKey(application, getResources(), appNameDescription);

        appNameDescription.setTextSize(application.getFontSize() - 2);

        // Each divider's color comes from getTextColor(), parsed as an integer resource id, so the
        // lines match the text color set on the rows.
        findViewById(amar.police.phonebook.R.id.divider1).setBackgroundColor(getResources().getColor(Integer.parseInt(application.getTextColor())));

        buildVersionTitle = (TextView) findViewById(amar.police.phonebook.R.id.BuildVersion_Title);
        StringUtils.setTextColorFromKey(application, getResources(), buildVersionTitle);

        buildVersionTitle.setTextSize(application.getFontSize());



        buildVersionDescription = (TextView) findViewById(amar.police.phonebook.R.id.BuildVersion_Description);

        // pinfo starts as null and is filled only if getPackageInfo succeeds. The GET_ACTIVITIES
        // flag also loads the activity list, but only the version fields are used here.
        PackageInfo pinfo = null;

        PackageManager pck_manager = getPackageManager();

        try {
            pinfo = pck_manager.getPackageInfo(getPackageName(),
                    PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {

            e.printStackTrace();
        }

        String builder_Version = pinfo.versionName;
        int builder_VersionCode = pinfo.versionCode;

        // For example, versionName "1.2" with versionCode 5 displays "Version : 1.2, Version Code
        // : 5".
        buildVersionDescription.setText("Version : " + builder_Version + ", Version Code : " + builder_VersionCode);

        StringUtils.setTextColorFromKey(application, getResources(), buildVersionDescription);


        buildVersionDescription.setTextSize(application.getFontSize() - 2);


        findViewById(amar.police.phonebook.R.id.divider2).setBackgroundColor(getResources().getColor(Integer.parseInt(application.getTextColor())));

        developerTitle = (TextView) findViewById(amar.police.phonebook.R.id.Developer_Title);
        StringUtils.setTextColorFromKey(application, getResources(), developerTitle);

        developerTitle.setTextSize(application.getFontSize());

        developerDescription = (TextView) findViewById(amar.police.phonebook.R.id.Developer_Description);
        StringUtils.setTextColorFromKey(application, getResources(), developerDescription);


        // The developer name shown here is the same value the more-apps search uses. Before the
        // data is downloaded, a fixed studio name is shown instead.
        if (application.isDatabaseDownloaded())
        {
            developerDescription.setText(database.getDeveloperName());
        }
        else
        {
            developerDescription.setText("Example Studio");

        }

        developerDescription.setTextSize(application.getFontSize() - 2);

        findViewById(amar.police.phonebook.R.id.divider8).setBackgroundColor(getResources().getColor(Integer.parseInt(application.getTextColor())));

        fbTitle = (TextView) findViewById(amar.police.phonebook.R.id.FB_Title);
        StringUtils.setTextColorFromKey(application, getResources(), fbTitle);

        fbTitle.setTextSize(application.getFontSize());

        fbDescription = (TextView) findViewById(amar.police.phonebook.R.id.FB_Description);
        StringUtils.setTextColorFromKey(application, getResources(), fbDescription);

        fbDescription.setTextSize(application.getFontSize() - 2);

        findViewById(amar.police.phonebook.R.id.divider9).setBackgroundColor(getResources().getColor(Integer.parseInt(application.getTextColor())));

        emailTitle = (TextView) findViewById(amar.police.phonebook.R.id.Email_Title);
        StringUtils.setTextColorFromKey(application, getResources(), emailTitle);

        emailTitle.setTextSize(application.getFontSize());

        emailDescription = (TextView) findViewById(amar.police.phonebook.R.id.Email_Description);
        StringUtils.setTextColorFromKey(application, getResources(), emailDescription);

        // The email row displays developerEmail, so the shown address and the send target always match.
        emailDescription.setText(developerEmail);

        emailDescription.setTextSize(application.getFontSize() - 2);

        findViewById(amar.police.phonebook.R.id.divider3).setBackgroundColor(getResources().getColor(Integer.parseInt(application.getTextColor())));

        termTitle = (TextView) findViewById(amar.police.phonebook.R.id.Term_Title);
        StringUtils.setTextColorFromKey(application, getResources(), termTitle);

        termTitle.setTextSize(application.getFontSize());


        termDescription = (TextView) findViewById(amar.police.phonebook.R.id.Term_Description);
        StringUtils.setTextColorFromKey(application, getResources(), termDescription);

        termDescription.setTextSize(application.getFontSize() - 2);

        findViewById(amar.police.phonebook.R.id.divider4).setBackgroundColor(getResources().getColor(Integer.parseInt(application.getTextColor())));

        rateTitle = (TextView) findViewById(amar.police.phonebook.R.id.Rate_Title);
        StringUtils.setTextColorFromKey(application, getResources(), rateTitle);

        rateTitle.setTextSize(application.getFontSize());

        rateDescription = (TextView) findViewById(amar.police.phonebook.R.id.Rate_Description);
        StringUtils.setTextColorFromKey(application, getResources(), rateDescription);

        rateDescription.setTextSize(application.getFontSize() - 2);

        findViewById(amar.police.phonebook.R.id.divider5).setBackgroundColor(getResources().getColor(Integer.parseInt(application.getTextColor())));

        moreTitle = (TextView) findViewById(amar.police.phonebook.R.id.More_Title);
        StringUtils.setTextColorFromKey(application, getResources(), moreTitle);

        moreTitle.setTextSize(application.getFontSize());

        moreDescription = (TextView) findViewById(amar.police.phonebook.R.id.More_Description);
        StringUtils.setTextColorFromKey(application, getResources(), moreDescription);

        moreDescription.setTextSize(application.getFontSize() - 2);

        findViewById(amar.police.phonebook.R.id.divider6).setBackgroundColor(getResources().getColor(Integer.parseInt(application.getTextColor())));

        contentTitle = (TextView) findViewById(amar.police.phonebook.R.id.Content_Title);
        StringUtils.setTextColorFromKey(application, getResources(), contentTitle);

        contentTitle.setTextSize(application.getFontSize());

        contentDescription = (TextView) findViewById(amar.police.phonebook.R.id.Content_Description);
        // The text comes from a string resource and is set before styling. setTextColorFromKey
        // then changes only the color, not the text.
        contentDescription.setText(getString(amar.police.phonebook.R.string.Content));
        StringUtils.setTextColorFromKey(application, getResources(), contentDescription);

        contentDescription.setTextSize(application.getFontSize() - 2);


        findViewById(amar.police.phonebook.R.id.divider7).setBackgroundColor(getResources().getColor(Integer.parseInt(application.getTextColor())));

        aboutTitle = (TextView) findViewById(amar.police.phonebook.R.id.About_Title);
        StringUtils.setTextColorFromKey(application, getResources(), aboutTitle);

        aboutTitle.setTextSize(application.getFontSize());

        aboutDescription = (TextView) findViewById(amar.police.phonebook.R.id.About_Description);
        aboutDescription.setText(getString(amar.police.phonebook.R.string.About));
        StringUtils.setTextColorFromKey(application, getResources(), aboutDescription);

        aboutDescription.setTextSize(application.getFontSize() - 2);

        // ACTION_DIAL opens the dialer with the number filled in but does not place the call. The
        // user still has to confirm, and no call permission is needed.
        aboutDescription.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel: 00000-000000"));
                startActivity(intent);

            }
        });

        findViewById(amar.police.phonebook.R.id.divider10).setBackgroundColor(getResources().getColor(Integer.parseInt(application.getTextColor())));

        findViewById(amar.police.phonebook.R.id.About_Image).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // getWindowVisibleDisplayFrame fills rectangle with the window area not covered by
                // system bars. Its width and height become the dialog's minimum size.
                Rect rectangle = new Rect();
                Window window = getWindow();
                window.getDecorView().getWindowVisibleDisplayFrame(rectangle);

                int windowWidth = rectangle.width();
                int windowHeight = rectangle.height();

                AlertDialog.Builder builder = new AlertDialog.Builder(AboutAppsActivity.this, amar.police.phonebook.R.style.CustomAlertDialog);

                ViewGroup viewGroup = findViewById(android.R.id.content);
                // The content view is passed as parent so the layout params resolve. attachToRoot
                // false keeps the view detached so builder.setView can own it.
                final View dialogView = LayoutInflater.from(getApplicationContext()).inflate(amar.police.phonebook.R.layout.image_dialog, viewGroup, false);

                // The 1f factor keeps the full visible size. A 1080 by 1794 frame, for example,
                // gives a dialog view at least 1080 wide and 1794 tall.
                dialogView.setMinimumWidth((int)(windowWidth*1f));
                dialogView.setMinimumHeight((int)(windowHeight*1f));

                builder.setView(dialogView);
                // The dialog is created before the OK listener is attached, so the listener can
                // capture the final reference b and dismiss that same dialog.
                final AlertDialog b = builder.create();

                RelativeLayout title = dialogView.findViewById(amar.police.phonebook.R.id.Profile_Image_Background);
                // The header uses the same theme primary color as the About_App layout, so the
                // dialog matches the screen behind it.
                title.setBackgroundColor(getResources().getColor(Integer.parseInt(application.getThemePrimaryColor())));

                TextView name = dialogView.findViewById(amar.police.phonebook.R.id.ProfileName);

                ImageView image = dialogView.findViewById(amar.police.phonebook.R.id.Profile_Image);
                image.setImageResource(amar.police.phonebook.R.drawable.nasir_image);

                final Button buttonOk = (Button) dialogView.findViewById(amar.police.phonebook.R.id.buttonOk);
                buttonOk.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        b.dismiss();
                    }
                });
                // show() comes after all views and the listener are set, so the dialog never
                // appears half configured.
                b.show();
            }
        });


        Toolbar toolbar = (Toolbar) findViewById(amar.police.phonebook.R.id.toolbar);
        // The title is set before setSupportActionBar, so the action bar takes the toolbar over
        // with this title already in place.
        toolbar.setTitle(getString(amar.police.phonebook.R.string.about_app));
        setSupportActionBar(toolbar);

        // The home and up affordances are enabled only when getSupportActionBar() returns non-null.
        if ((getSupportActionBar() != null)) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

    }

    /**
     * Returning true tells the framework the up navigation was handled here by onBackPressed, so
     * no parent activity from the manifest is started.
     */
    @Override
    public boolean onSupportNavigateUp() {

        onBackPressed();

        return true;
    }

}
