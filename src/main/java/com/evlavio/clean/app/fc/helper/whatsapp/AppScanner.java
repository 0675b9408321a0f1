/*
 * Looks up one target package among the apps reported by the professional-clear SDK, loads a cache
 * of language codes from shared preferences, and adjusts the app language. The constructor
 * acquires the shared ClearSdkRef, copies the first matching app into matchedApps, then releases
 * the reference itself so the SDK is destroyed once no holder remains. It then checks the current
 * language against a resource array. Depending on the default locale, it may hand a
 * CacheUpdateTask to ThreadUtils, which later writes into this object's cache and preference file.
 */
package com.evlavio.clean.app.fc.helper.whatsapp;

import android.annotation.SuppressLint;
import android.content.Context;

import com.qihoo.cleandroid.sdk.i.professionalclear.IProfessionalClear;
import com.qihoo.cleandroid.sdk.i.professionalclear.ProfessionalApp;
import com.evlavio.clean.app.StringLookup;
import com.evlavio.clean.lib.utils.ContextHolder;
import com.evlavio.clean.lib.utils.ThreadUtils;
import com.evlavio.clean.mark.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import language.LanguageHelper;

public class AppScanner {
    public static final String TARGET_PACKAGE = StringLookup.get("", "");
    public static final List<String> TARGET_PACKAGES = Collections.singletonList(StringLookup.get("", ""));
    @SuppressLint("StaticFieldLeak")
    public static volatile AppScanner instance = null;
    /**
     * Holds everything in the preference file at construction; CacheUpdateTask adds codes to it
     * and rewrites the file from it.
     */
    public HashMap<String, String> cache = null;
    public final PreferenceHolder prefHolder;
    public String[] languages = null;
    public Context context;
    /**
     * Holds at most one app, because the search loop breaks on the first match.
     */
    public final ArrayList<ProfessionalApp> matchedApps = new ArrayList();
    public ClearSdkRef clearRef;

    public AppScanner() {
        new HashMap<>();
        this.prefHolder = new PreferenceHolder(StringLookup.get("",""));
        this.context = ContextHolder.appContext;
        this.languages = this.context.getResources().getStringArray(R.array.a);
        // acquire increments the shared count, and the decrement below balances it.
        this.clearRef = ClearSdkRef.acquire(this.context);
        IProfessionalClear iProfessionalClear = clearRef.clearImpl;
        for (ProfessionalApp professionalApp : iProfessionalClear.getAppList()) {
            if (professionalApp.packageName.equals(TARGET_PACKAGE)) {
                matchedApps.add(professionalApp);
                break;
            }
        }
        // Release the SDK reference; the last holder destroys it
        ClearSdkRef clearSdkRef = clearRef;
        // If this scanner was the only holder, the count goes 1 to 0, the SDK is destroyed and the
        // static instance is cleared, so the next acquire builds a new one.
        if (clearSdkRef.refCount.decrementAndGet() == 0) {
            clearSdkRef.clearImpl.destroy();
            ClearSdkRef.instance = null;
        }
        this.cache = (HashMap<String, String>)this.prefHolder.prefs.getAll();

        String languageCode = LanguageHelper.getLanguage();
        boolean found = false;
        if (this.languages != null) {
            for (int i = 0; i < this.languages.length; i++) {
                String current = this.languages[i];
                // A language counts as supported when any array entry ends with its code, e.g.
                // code "fr" matches an entry "x_fr".
                if (current != null && current.endsWith(languageCode)) {
                    found = true;
                    break;
                }
            }
        }
        // For an unsupported language, the fallback language and country from StringLookup are
        // applied.
        if (!found) {
            LanguageHelper.setLanguage(this.context, StringLookup.get("",""), StringLookup.get("",""));
        } else {
            String currentLang = Locale.getDefault().getLanguage();
            // Nothing changes if the locale language equals the first looked-up string, or equals
            // the second with a matching country. Otherwise languageCode is reapplied.
            if (!StringLookup.get("","").equals(currentLang)) {
                if (StringLookup.get("","").equals(currentLang)) {
                    String currentCountry = Locale.getDefault().getCountry();
                    if (StringLookup.get("","").equals(currentCountry)) {
                        return;
                    }
                }
                LanguageHelper.setLanguage(this.context, languageCode, StringLookup.get("",""));
                HashMap<String, String> cachedLangs = this.cache;
                // A code already stored in the cache starts no further update.
                if (cachedLangs == null || cachedLangs.get(languageCode) == null) {
                    ThreadUtils.execute(new CacheUpdateTask(this,languageCode));
                }
            }
        }
    }
}
