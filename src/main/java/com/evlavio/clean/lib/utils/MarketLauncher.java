package com.evlavio.clean.lib.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Opens an app's page in Google Play. */
public final class MarketLauncher {
    private static final String PLAY_STORE = "com.android.vending";

    private MarketLauncher() {
    }

    /** Opens the Play page of {@code packageName}; {@code referrer} is appended when not empty. */
    public static void launch(Context context, String packageName, String referrer) {
        // For packageName "a.b" and referrer "x" the query is "details?id=a.b&referrer=x"; a null
        // or empty referrer gives "details?id=a.b".
        String query = "details?id=" + packageName + (referrer == null || referrer.isEmpty() ? "" : "&referrer=" + referrer);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://" + query));
        // Pinned to the Play Store app, so without it installed startActivity throws and the web
        // link is tried.
        intent.setPackage(PLAY_STORE);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/" + query));
            web.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(web);
        }
    }
}
