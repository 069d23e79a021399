/*
 * Base activity that sets the theme from stored preferences, builds two progress dialogs and a
 * Cryptor, and offers helpers for connectivity, interstitial ads and image encoding. onCreate must
 * run before showWaitDialog or hideWaitDialog, because both use waitDialog, which onCreate
 * creates. There are two interstitial paths: setupAds drives a Google Mobile Ads interstitial held
 * in adHelper, and loadInterstitial drives an Audience Network interstitial held in
 * interstitialAd. When the Google ad fails to load, its listener falls back to loadInterstitial
 * with the adUnitId field. Both paths do nothing when isNetworkConnected reports no active
 * connection.
 */
package androidx.annotation;

import amar.police.phonebook.R;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.Html;
import android.util.Base64;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

import garteto.Cryptor;

public class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Set in onCreate from getApplication; it supplies the shared prefs and the default theme read
     * there.
     */
    public MyApplication application;

    /**
     * Null until setupAds runs on a connected device, which is why isAdReady checks for null
     * first.
     */
    public com.google.android.gms.ads.InterstitialAd adHelper;

    /**
     * Placement passed to loadInterstitial when the Google ad fails to load. The listener uses
     * this field, not the argument given to setupAds, and it starts empty.
     */
    public String adUnitId = "";

    public boolean isAdReady() {
        if (adHelper == null) {
            return false;
        }
        return adHelper.isLoaded();
    }

    /**
     * Builds a fresh interstitial on each connected call, replacing any earlier adHelper, and
     * starts the first load at once.
     */
    public void setupAds(String adUnitId) {
        if (isNetworkConnected()) {
            adHelper = new com.google.android.gms.ads.InterstitialAd(this);
            adHelper.setAdUnitId(adUnitId);
            adHelper.setAdListener(new AdListener() {
                @Override
                public void onAdClicked() {
                    // Requests another ad after a click, the same as after the ad closes.
                    adHelper.loadAd(new AdRequest.Builder().build());
                }
                @Override
                public void onAdImpression() {

                }

                @Override
                public void onAdLoaded() {

                }

                @Override
                public void onAdOpened() {

                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // Switches to the Audience Network path rather than retrying the Google
                    // request.
                    loadInterstitial(BaseActivity.this.adUnitId);
                }

                @Override
                public void onAdClosed() {
                    // Loads the next ad once one is dismissed, so isAdReady can turn true again.
                    adHelper.loadAd(new AdRequest.Builder().build());
                }
            });
            adHelper.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Built in onCreate and null before it.
     */
    public Cryptor cryptor;

    /**
     * Returns 0 for a null view or for a layout manager that is not a LinearLayoutManager;
     * GridLayoutManager counts, being a subclass. Otherwise it returns the manager's answer, which
     * is RecyclerView.NO_POSITION (-1) when no item is laid out.
     */
    public static int getLastVisiblePosition(RecyclerView recyclerView){
        int position = 0;
        if (recyclerView != null) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                position = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
            }
        }
        return position;
    }

    public ProgressDialog waitDialog;

    /**
     * Horizontal bar with a max of 100, so callers set progress as a percentage; the user cannot
     * cancel it.
     */
    public ProgressDialog downloadDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        application = (MyApplication) getApplication();
        // The theme is stored as a resource id in string form. A missing or null value falls back
        // to defaultTheme, and the result is parsed to an int, so a non-numeric stored value
        // throws NumberFormatException.
        setTheme(Integer.parseInt(application.prefs.getString(MyApplication.PreferenceKey.APP_THEME.name(), application.defaultTheme) == null ? application.defaultTheme : application.prefs.getString(MyApplication.PreferenceKey.APP_THEME.name(), application.defaultTheme)));
        cryptor = new Cryptor("PLACEHOLDER_KEY","PLACEHOLDER_SALT");
        downloadDialog = new ProgressDialog(this);
        downloadDialog.setTitle("Downloading Database");
        downloadDialog.setIcon(R.drawable.ic_launcherss);
        // FROM_HTML_MODE_COMPACT exists only from API 24 (N); older versions use the one-argument
        // fromHtml.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            downloadDialog.setMessage(Html.fromHtml(getString(R.string.db_download_msg), Html.FROM_HTML_MODE_COMPACT));
        } else {
            downloadDialog.setMessage(Html.fromHtml(getString(R.string.db_download_msg)));
        }
        downloadDialog.setIndeterminate(false);
        downloadDialog.setMax(100);
        downloadDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        downloadDialog.setCancelable(false);
        waitDialog = new ProgressDialog(this);
        waitDialog.setMessage("Please wait...");
        waitDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        waitDialog.setIndeterminate(true);
        waitDialog.setCancelable(false);
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * Dismisses only while the dialog is showing, so repeated calls have no further effect.
     */
    public void hideWaitDialog() {
        if (waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }

    public InterstitialAd interstitialAd;

    /**
     * False until loadInterstitial has run on a connected device and the ad has finished loading.
     */
    public boolean isInterstitialLoaded() {
        return interstitialAd != null && interstitialAd.isAdLoaded();
    }

    /**
     * Checks only the active network's NetworkInfo; when there is no active network, the device
     * counts as disconnected.
     */
    public boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo ni = cm.getActiveNetworkInfo();
        return ni != null && ni.isConnected();
    }

    /**
     * Each connected call replaces interstitialAd with a new ad for the placement. The listener
     * reloads that same object after it is dismissed or clicked, or after an error.
     */
    public void loadInterstitial(String placementId) {
        if (!isNetworkConnected()) {
            return;
        }

        interstitialAd = new InterstitialAd(this, placementId);

        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                interstitialAd.loadAd();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                interstitialAd.loadAd();
            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {
                interstitialAd.loadAd();
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        interstitialAd.loadAd();
    }

    /**
     * Shows the dialog only if it is not already showing, so repeat calls still leave one dialog
     * on screen.
     */
    public void showWaitDialog() {
        if (!waitDialog.isShowing()) {
            waitDialog.show();
        }
    }

    /**
     * Downloads the image on the calling thread, re-encodes it as PNG (the quality argument is
     * ignored for PNG) and returns Base64 text with Base64.DEFAULT line breaks. On any exception,
     * including a null bitmap from an undecodable stream reaching compress, it returns the
     * android_app_icon_code string resource instead.
     */
    public String encodeUrlImage(String imagePath) {
        String productImagePath = "";
        // The caller's policy, put back once the fetch is over.
        StrictMode.ThreadPolicy oldPolicy = StrictMode.getThreadPolicy();
        try {
            // Permits network access on the calling thread so the blocking fetch below does not
            // throw under a strict policy, until the finally block restores the old policy.
            StrictMode.ThreadPolicy tp = new StrictMode.ThreadPolicy.Builder()
                    .permitAll().build();
            StrictMode.setThreadPolicy(tp);
            InputStream imageStream = new URL(imagePath).openConnection().getInputStream();
            Bitmap bitmap = BitmapFactory.decodeStream(imageStream);
            imageStream.close();
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            byte[] imageBytes = baos.toByteArray();
            productImagePath = Base64.encodeToString(imageBytes, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
            return getResources().getString(R.string.android_app_icon_code);
        } finally {
            StrictMode.setThreadPolicy(oldPolicy);
        }
        return productImagePath;
    }

}
