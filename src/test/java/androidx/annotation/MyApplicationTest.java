/*
 * Checks the application's stored settings. A fresh install has no downloaded database, ENGLISH as
 * language, the green resource id as primary color and font size 16, and values set later are read
 * back.
 */
package androidx.annotation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import amar.police.phonebook.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void startOpensPreferencesWithDefaultsAndKeepsWhatIsSet() {
        MyApplication application = (MyApplication) RuntimeEnvironment.getApplication();

        assertFalse(application.isDatabaseDownloaded());
        assertEquals("ENGLISH", application.getLanguage());
        // The default color is kept as the resource id written in decimal, not as a color value.
        assertEquals(String.valueOf(R.color.colorPrimaryGreen), application.getThemePrimaryColor());
        assertEquals(16, application.getFontSize());

        application.setLanguage("BANGLA");
        application.setDatabaseDownloaded(true);
        assertEquals("BANGLA", application.getLanguage());
        assertTrue(application.isDatabaseDownloaded());
    }
}
