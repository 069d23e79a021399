/*
 * Checks that encoding a local image through BaseActivity returns something other than the
 * app-icon code string. It also checks that the StrictMode thread policy set beforehand is still
 * in force after the call.
 */
package androidx.annotation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import amar.police.phonebook.R;

import android.os.StrictMode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    @Test
    public void encodingAnImageLeavesTheCallersStrictModePolicyInPlace() {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // The policy only logs network use, so a replaced policy shows up in the comparison below
        // rather than as a thrown violation.
        StrictMode.ThreadPolicy strict = new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyLog().build();
        StrictMode.setThreadPolicy(strict);
        String image = activity.encodeUrlImage(new File("src/main/res/drawable/ic_launcherss.png").toURI().toString());
        assertNotEquals(activity.getString(R.string.android_app_icon_code), image);
        // Policies are compared by their string form.
        assertEquals(strict.toString(), StrictMode.getThreadPolicy().toString());
        // Resets the thread policy so later tests on this thread start lax.
        StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.LAX);
    }
}
