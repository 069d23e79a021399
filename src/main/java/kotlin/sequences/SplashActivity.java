package kotlin.sequences;

import amar.police.phonebook.R;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.BaseActivity;

import garteto.AdsObserver;
import garteto.ApiClient;
import garteto.ApiService;
import garteto.AppDatabase;
import garteto.ConfigObserver;
import garteto.MoreAppsObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class SplashActivity extends BaseActivity {

    public ApiService apiService;
    public AppDatabase databaseManager;
    public CompositeDisposable disposables;
    public Handler handler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fullscreen must be set before setContentView to take effect on the first layout.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        ((RelativeLayout) findViewById(R.id.Splash_Screen)).setBackgroundColor(getResources().getColor(Integer.parseInt(application.getBgColor())));
        ((TextView) findViewById(R.id.Splash_Text)).setTextColor(getResources().getColor(Integer.parseInt(application.getTextColor())));
        ((TextView) findViewById(R.id.Splash_Sponsor)).setTextColor(getResources().getColor(Integer.parseInt(application.getTextColor())));
        TextView developerNameText = findViewById(R.id.Splash_DeveloperName);
        developerNameText.setTextColor(getResources().getColor(Integer.parseInt(application.getTextColor())));
        TextView versionTxt = findViewById(R.id.VersionTxt);
        versionTxt.setTextColor(getResources().getColor(Integer.parseInt(application.getTextColor())));
        PackageManager manager = getPackageManager();
        PackageInfo info = null;
        try {
            // If the lookup fails, info stays null and the next line
            // throws.
            info = manager.getPackageInfo(getPackageName(), PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {e.printStackTrace();
        }
        versionTxt.setText("Version : " + info.versionName + ", Version Code : " + info.versionCode);

        ImageView splashImage = findViewById(R.id.logo);
        Animation animZoomOut = AnimationUtils.loadAnimation(this, R.anim.zoom_out);
        splashImage.startAnimation(animZoomOut);
        animZoomOut.setAnimationListener(new Animation.AnimationListener(){
            public void onAnimationStart(Animation p1) {}
            public void onAnimationEnd(Animation p1) { ((ProgressBar)findViewById(R.id.progressBar)).setVisibility(View.VISIBLE); }
            public void onAnimationRepeat(Animation p1) { }
        });

        disposables = new CompositeDisposable();
        // The network fetches run only when the flag is set and the database file exists;
        // otherwise the flag is cleared.
        if (application.isDatabaseDownloaded() && getDatabasePath("database.db").exists()){
            this.apiService = ApiClient.getClient().create(ApiService.class);
            databaseManager = AppDatabase.getInstance(SplashActivity.this);
            databaseManager.openDatabase();
            developerNameText.setText("Alex Morgan");

            ConfigObserver configObserver = new ConfigObserver(this);
            // Each fetch runs on the IO scheduler and delivers to the main thread, except the
            // more-apps list: storing it fetches each app's icon, so it stays on the IO scheduler.
            // Every observer is added to disposables so onDestroy can cancel pending results.
            this.apiService.getBannerList(cryptor).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(configObserver);
            disposables.add(configObserver);

            AdsObserver adsObserver = new AdsObserver(this);
            this.apiService.getAds(cryptor).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(adsObserver);
            disposables.add(adsObserver);
            MoreAppsObserver moreAppsObserver = new MoreAppsObserver(this);
            this.apiService.getMoreAppsList(cryptor).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(moreAppsObserver);
            disposables.add(moreAppsObserver);
        } else {
            application.setDatabaseDownloaded(false);
            developerNameText.setText("Alex Morgan");
        }
        // MainActivity opens after a fixed 3 seconds whether or not the fetches have finished;
        // onDestroy removes the pending start when the splash is left before then.
        this.handler = new Handler();
        this.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                finish();
            }
        }, 3000L);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing here stops the observers from touching this activity after it is destroyed,
        // and removing the handler's callbacks stops the delayed start of MainActivity.
        this.disposables.dispose();
        this.handler.removeCallbacksAndMessages(null);
    }
}
