/*
 * Hosts the app's fragments in a portrait activity with a toolbar, starting on
 * Search_Fragment_Main. showFragment adds each fragment into the mainFragment container without a
 * back-stack entry. onBackPressed therefore decides on its own whether to close the activity or go
 * back to the search screen. Up navigation uses that same back logic. Activity results and
 * permission results are passed on to every fragment the manager holds.
 */
package kotlin.collections;

import amar.police.phonebook.R;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

import garteto.Preferences;
import garteto.ValueListener;

public class MainActivity extends AppCompatActivity {

    public Toolbar toolbar;

    public Context context;
    public AppCompatActivity activity;

    /**
     * Adds the fragment on top of any already in the container instead of replacing it. It never
     * calls addToBackStack, so these transactions never raise the count that onBackPressed checks.
     * invalidateOptionsMenu makes the options menu rebuild for the new fragment.
     */
    public void showFragment(final Fragment fragment) {

        FragmentManager supportFragmentManager = getSupportFragmentManager();

        FragmentTransaction ft = supportFragmentManager.beginTransaction();

        ft.add(R.id.mainFragment, fragment, null);
        ft.commit();

        activity.invalidateOptionsMenu();
    }

    @Override
    public void onBackPressed() {

        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // Counts only transactions that called addToBackStack, which showFragment never does.
        int size = supportFragmentManager.getBackStackEntryCount();

        // With an empty back stack, leave from the search screen or return to it.
        if (size == 0) {
            Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.mainFragment);
            if (currentFragment instanceof Search_Fragment_Main) {
                finish();
            } else {
                showFragment(new Search_Fragment_Main());
            }
        } else {
            // A non-empty back stack goes to the default handling, which pops the top entry.
            super.onBackPressed();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        List<Fragment> fragmentsList = getSupportFragmentManager().getFragments();

        if (fragmentsList != null) {

            // Every non-null fragment receives the result, whichever one made the request, so each
            // must check requestCode itself.
            for (Fragment f : fragmentsList) {

                if (f != null) {
                    f.onActivityResult(requestCode, resultCode, data);
                }

            }

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.map_activity_main);
        activity = this;
        context = this;
        // This screen is locked to portrait, while the full-screen image viewer locks itself to
        // landscape.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The up arrow this enables is handled in onSupportNavigateUp.
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setDisplayShowHomeEnabled(true);

        Preferences.addListener(context, "showauthorname", new ValueListener() {

            @Override
            public void onValueChanged(String value) {
            }

        });

        Preferences.addListener(context, "showfeatureimage", new ValueListener() {

            @Override
            public void onValueChanged(String value) {
            }

        });


        // The search screen is the starting fragment and also the one onBackPressed treats as the
        // exit point.
        showFragment(new Search_Fragment_Main());

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {

        List<Fragment> fragmentsList = getSupportFragmentManager().getFragments();

        if (fragmentsList != null) {

            // Permission results reach every fragment in the same way as activity results, so each
            // fragment filters by requestCode.
            for (Fragment f : fragmentsList) {

                if (f != null) {
                    f.onRequestPermissionsResult(requestCode, permissions, grantResults);
                }

            }

        }

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar arrow reuses the back logic, so on the search screen it closes the activity
        // and elsewhere it returns to search. Returning true marks the event as handled.
        onBackPressed();
        return true;
    }

}
