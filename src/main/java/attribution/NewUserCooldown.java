package attribution;

import prefs.PreferenceFiles;

/** The install attribution source, as the attribution callback stores it ("" while unknown). */
public final class NewUserCooldown {

    private NewUserCooldown() {
    }

    public static String getUserSource() {
        String source = PreferenceFiles.getString("key_user_install_attribution", "__global_config__");
        return source == null ? "" : source;
    }
}
