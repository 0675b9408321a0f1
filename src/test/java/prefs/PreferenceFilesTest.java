/*
 * Exercises PreferenceFiles' static getters and setters: read-back and defaults, separation
 * between the default group (null) and "__global_config__", and reads whose type differs from what
 * was stored. setUp sets ContextHolder.appContext before any call.
 */
package prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evlavio.clean.lib.utils.ContextHolder;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferenceFilesTest {
    @Before
    public void setUp() {
        ContextHolder.appContext = RuntimeEnvironment.getApplication();
    }

    @Test
    public void readsBackWhatItWroteAndTheDefaultWhenAbsent() {
        // getInt and putInt take the value first, then key and group; with nothing stored, getInt
        // returns the given 5.
        assertEquals(5, PreferenceFiles.getInt(5, "five_star_show_count", null));
        PreferenceFiles.putInt(2, "five_star_show_count", null);
        assertEquals(2, PreferenceFiles.getInt(5, "five_star_show_count", null));

        assertNull(PreferenceFiles.getString("key_user_mid", "__global_config__"));
        PreferenceFiles.putString("key_user_mid", "abc", "__global_config__");
        assertEquals("abc", PreferenceFiles.getString("key_user_mid", "__global_config__"));
    }

    @Test
    public void groupsAreSeparateFiles() {
        // putBoolean takes key, group, value: false is written only to the global group, so the
        // default group still returns the caller's true.
        PreferenceFiles.putBoolean("key_virus_first_confirm", "__global_config__", false);
        assertTrue(PreferenceFiles.getBoolean("key_virus_first_confirm", null, true));
        assertFalse(PreferenceFiles.getBoolean("key_virus_first_confirm", "__global_config__", true));
    }

    @Test
    public void aValueStoredWithAnotherTypeReadsAsTheCallersDefault() {
        PreferenceFiles.putLong("", null, 42L);

        // For the stored long, the int, boolean and string getters return the caller's defaults 8,
        // true and null, while getLong still reads 42.
        assertEquals(8, PreferenceFiles.getInt(8, "", null));
        assertTrue(PreferenceFiles.getBoolean("", null, true));
        assertNull(PreferenceFiles.getString("", null));
        assertEquals(3, PreferenceFiles.getPreferences(null).getInt("", 3));
        assertEquals(42L, PreferenceFiles.getLong("", null, 0L));
    }
}
