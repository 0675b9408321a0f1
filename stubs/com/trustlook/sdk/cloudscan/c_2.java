// Stand-in for the Trustlook antivirus SDK's scan client (com.trustlook.sdk.cloudscan), which no registry here serves: with no virus
// database or cloud here, it walks the installed apps, reports each one with risk score 0 and hands back the list.
package com.trustlook.sdk.cloudscan;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.trustlook.sdk.data.b_2;
import com.trustlook.sdk.data.i_2;

import java.util.ArrayList;
import java.util.List;

public class c_2 {
    public static class a_2 {
        public final Context a;
        public i_2 b;
        public int c;
        public int d;

        public a_2(Context context) {
            a = context;
        }
    }

    private final a_2 builder;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public c_2(a_2 builder) {
        this.builder = builder;
    }

    public void s(k_2 listener) {
        r(listener);
    }

    public void r(k_2 listener) {
        new Thread(() -> {
            handler.post(listener::e);
            PackageManager pm = builder.a.getPackageManager();
            List<ApplicationInfo> apps = pm.getInstalledApplications(0);
            List<b_2> results = new ArrayList<>();
            for (int i = 0; i < apps.size(); i++) {
                ApplicationInfo app = apps.get(i);
                b_2 result = new b_2();
                result.k = String.valueOf(app.loadLabel(pm));
                result.c = app.packageName;
                results.add(result);
                final int progress = i + 1;
                handler.post(() -> listener.d(progress, apps.size(), result));
            }
            handler.post(() -> listener.c(results));
        }).start();
    }
}
