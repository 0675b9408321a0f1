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
public class PreferenceStoreTest {
    @Before
    public void setUp() {
        ContextHolder.appContext = RuntimeEnvironment.getApplication();
    }

    @Test
    public void readsBackWhatItWroteAndTheDefaultWhenAbsent() {
        assertEquals(5, PreferenceStore2.getInt(5, "five_star_show_count", null));
        PreferenceStore2.putInt(2, "five_star_show_count", null);
        assertEquals(2, PreferenceStore2.getInt(5, "five_star_show_count", null));

        assertNull(PreferenceStore2.getString("key_user_mid", "__global_config__"));
        PreferenceStore2.putString("key_user_mid", "abc", "__global_config__");
        assertEquals("abc", PreferenceStore2.getString("key_user_mid", "__global_config__"));
    }

    @Test
    public void groupsAreSeparateFiles() {
        PreferenceStore2.putBoolean("key_virus_first_confirm", "__global_config__", false);
        assertTrue(PreferenceStore2.getBoolean("key_virus_first_confirm", null, true));
        assertFalse(PreferenceStore2.getBoolean("key_virus_first_confirm", "__global_config__", true));
    }

    @Test
    public void aValueStoredWithAnotherTypeReadsAsTheCallersDefault() {
        PreferenceStore2.putLong("", null, 42L);

        assertEquals(8, PreferenceStore2.getInt(8, "", null));
        assertTrue(PreferenceStore2.getBoolean("", null, true));
        assertNull(PreferenceStore2.getString("", null));
        assertEquals(3, PreferenceStore2.getPreferences(null).getInt("", 3));
        assertEquals(42L, PreferenceStore2.getLong("", null, 0L));
    }
}
