/*
 * Checks MainActivity's navigation. It opens with Search_Fragment_Main in the mainFragment
 * container. Navigating up from another fragment brings the search screen back without finishing,
 * and back on the search screen ends the activity.
 */
package kotlin.collections;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import amar.police.phonebook.R;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import amar.police.phonebook.AppTestRunner;

@RunWith(AppTestRunner.class)
public class MainActivityTest {

    @Test
    public void opensOnSearchAndBackFromAnotherScreenReturnsToSearchThenCloses() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets the fragment transaction posted during setup run.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.mainFragment) instanceof Search_Fragment_Main);

        // commitNow replaces the fragment synchronously, so navigating up starts from a screen
        // other than search.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.mainFragment, new Fragment()).commitNow();
        activity.onSupportNavigateUp();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.mainFragment) instanceof Search_Fragment_Main);

        activity.onBackPressed();
        // On the root search screen, back finishes the activity.
        assertTrue(activity.isFinishing());
    }
}
