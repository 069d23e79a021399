/*
 * Launch gate that checks runtime permissions before moving on to SplashActivity. On API levels
 * below 23, or when all six listed permissions are already granted, it goes straight to the splash
 * screen. Otherwise it requests the whole set with code 112, and onRequestPermissionsResult either
 * continues to the splash screen or shows a toast and ends the process.
 */
package kotlin.sequences;

import amar.police.phonebook.R;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import java.util.HashMap;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionActivity extends AppCompatActivity {

    public Context context = this;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission);
        SharedPreferences pref = getSharedPreferences("MainPP_data", Context.MODE_PRIVATE);
        HashMap<String, ?> allEntries = (HashMap<String, ?>) pref.getAll();
        // Runtime permission requests exist only from Android 6.0 (M); below that, permissions are
        // granted at install time.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            navigateToSplash();
            return;
        }
        String[] perms = {Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.NFC, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        int permsRequestCode = 112;
        boolean permit = true;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null) {

            // The bound 6 equals the length of perms; the loop stops at the first permission not
            // granted.
            for (int i = 0; i < 6; i++) {

                if (ContextCompat.checkSelfPermission(context, perms[i])
                        != PackageManager.PERMISSION_GRANTED) {
                    permit = false;
                    break;
                }

            }
        }
        if (!permit) {

            // All six are requested, including ones already granted; the answer arrives in
            // onRequestPermissionsResult with code 112.
            ActivityCompat.requestPermissions((Activity) context, perms, permsRequestCode);

        } else {

            navigateToSplash();

        }
    }

    public void navigateToSplash() {
        Intent intent = new Intent(this, SplashActivity.class);
        startActivity(intent);
        // finish removes this screen from the back stack, so Back from the splash screen does not
        // return here.
        finish();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 112) {
            // Only the first result, INTERNET, decides; an empty array, as when the request is
            // cancelled, takes the denial branch.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                navigateToSplash();
            } else {
                Toast.makeText(context,
                        "PERMISSIONS Denied", Toast.LENGTH_LONG).show();
                // System.exit ends the whole process rather than just this activity.
                System.exit(0);
            }

        }
    }
}
