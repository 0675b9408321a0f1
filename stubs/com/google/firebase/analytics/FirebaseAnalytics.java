// Stand-in for Firebase Analytics' FirebaseAnalytics (com.google.firebase:firebase-analytics), which no registry here serves.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

/** Takes the events and sends nothing. */
public final class FirebaseAnalytics {
    public static FirebaseAnalytics getInstance(Context context) {
        return new FirebaseAnalytics();
    }

    public void logEvent(String name, Bundle params) {
    }
}
