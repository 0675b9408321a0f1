/*
 * Builds and caches the installed apps as AppLockInfo entries, each holding a label, an icon, a
 * system flag and a whitelist mark. getApps fills the cache once through loadApps. loadApps
 * queries PackageManager, keeps launchable apps plus hiddenPackages, skips this app, marks entries
 * from the notification whitelist (a built-in default when none is stored), and sorts the result.
 * Later getApps calls return a sorted copy. PackageChangeReceiver, once registered, adds or
 * removes cache entries and notifies listeners. The loading flag keeps lookups and receiver edits
 * away from the cache during a load.
 */
package com.evlavio.clean.lib.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import prefs.Cooldown;
import prefs.PreferenceFiles;

public class InstalledAppManager {
    /**
     * Volatile so the double-checked getInstance hands other threads a fully constructed instance.
     */
    public static volatile InstalledAppManager instance;

    /**
     * True while getApps runs loadApps. findByPackage and the receiver skip the cache while it is
     * set.
     */
    public final AtomicBoolean loading = new AtomicBoolean(false);
    /**
     * Packages that loadApps keeps even when they have no launch intent.
     */
    public final List<String> hiddenPackages = Arrays.asList("com.android.bloetswencryptcr","android.system.message.services.plb");

    public final PackageManager packageManager;
    /**
     * Each element must be a PackageListener, because the receiver casts every element on each
     * package broadcast.
     */
    public final ArrayList listeners = new ArrayList<>();
    /**
     * Null until the first getApps. After any load it holds a CopyOnWriteArrayList, so the
     * receiver can add or remove entries while other threads iterate.
     */
    public List<AppLockInfo> cachedApps = null;

    public InstalledAppManager() {
        // ContextHolder must already hold an application context before the first getInstance
        // call.
        packageManager = ContextHolder.getAppContext().getPackageManager();
    }

    public static InstalledAppManager getInstance() {
        if (instance == null) {
            synchronized (InstalledAppManager.class) {
                if (instance == null) {
                    instance = new InstalledAppManager();
                }
            }
        }
        return instance;
    }

    /**
     * A null input gives an immutable empty list, and an empty input is returned as the same
     * object. Any other input yields a new ArrayList and leaves the input unchanged.
     */
    @NonNull
    public static List sortApps(List list) {
        if (list == null) {
            return Collections.emptyList();
        }
        if (list.isEmpty()) {
            return list;
        }

        List newList = new ArrayList<AppLockInfo>(); //最终结果
        final List<AppLockInfo> choiceList = new ArrayList<AppLockInfo>();//在通知白名单中的列表
        final List<AppLockInfo> choicelessList = new ArrayList<AppLockInfo>();//不在通知白名单中的列表

        AppNameComparator nameComparator = new AppNameComparator();
        /**
         * 先把白名单中的放到choiceList，其余的放到choicelessList
         */
        for (Object object : list) {
            // Each element must be an AppLockInfo; any other type throws ClassCastException.
            AppLockInfo appLockInfo = (AppLockInfo) object;
            if (appLockInfo.isWhite) {
                choiceList.add(appLockInfo);
            } else {
                choicelessList.add(appLockInfo);
            }
        }

        /**
         * 两个列表分别按照名字排序
         */
        Collections.sort(choiceList, nameComparator);
        // Collections.sort is stable, so apps that compare equal keep their input order within
        // their group.
        Collections.sort(choicelessList, nameComparator);

        /**
         * 不在白名单的按名字排在前，白名单中的按名字排在后面
         */
        newList.addAll(choicelessList);
        // Apps off the whitelist come first, whitelisted apps last. Example: input [A white, B, C
        // white, D], where the comparator puts A before C and B before D, gives [B, D, A, C].
        newList.addAll(choiceList);

        return newList;
    }

    public final AppLockInfo findByPackage(String packageName) {
        // Returns null before the first load, during a load, or when nothing matches; otherwise
        // the first match is returned.
        if (cachedApps != null && !loading.get()) {
            for (AppLockInfo appLockInfo : cachedApps) {
                if (TextUtils.equals(appLockInfo.packageName, packageName)) {
                    return appLockInfo;
                }
            }
        }
        return null;
    }

    /**
     * Synchronized so only one thread loads at a time. A non-empty cache comes back as a new
     * sorted list that callers may change without affecting the cache. The first load, or a reload
     * once the cache is empty, returns the cache list itself.
     */
    public final synchronized List<AppLockInfo> getApps() {
        if (cachedApps != null && !cachedApps.isEmpty()) {
            return sortApps(cachedApps);
        }
        // Set around the load so findByPackage and the receiver leave cachedApps alone until the
        // new list is stored.
        loading.set(true);
        cachedApps = loadApps();
        loading.set(false);
        return cachedApps;
    }

    public final List<AppLockInfo> loadApps() {
        List<AppLockInfo> data = new CopyOnWriteArrayList<>();
        ArrayList<ApplicationInfo> applications = new ArrayList<>();

        // Any failure while gathering packages leaves applications empty, so the method returns an
        // empty list instead of throwing.
        try {
            synchronized (InstalledAppManager.class) {
                ArrayList<PackageInfo> packages = new ArrayList<>();
                // getInstalledPackages is tried first. If it throws or returns nothing,
                // getInstalledApplications supplies the list instead.
                try {
                    synchronized (InstalledAppManager.class) {
                        packages.addAll(packageManager.getInstalledPackages(0));
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    packages = new ArrayList<>();
                }

                if (!packages.isEmpty()) {
                    for (PackageInfo pkg : packages) {
                        applications.add(pkg.applicationInfo);
                    }
                } else {
                    applications.addAll(packageManager.getInstalledApplications(0));
                }
            }
        } catch (Throwable e) {
            applications = new ArrayList<>();
        }

        final Set<String> NOTIFICATION_WHIT_LIST;
        final String LIST = PreferenceFiles.getString("key_user_notification_whit_list", null);
        // A missing or empty stored whitelist selects the built-in default set. Otherwise the
        // stored string is split on # into package names.
        if (TextUtils.isEmpty(LIST)) {
            NOTIFICATION_WHIT_LIST = new HashSet<>();
            NOTIFICATION_WHIT_LIST.add("com.android.providers.telephony");
            NOTIFICATION_WHIT_LIST.add("com.android.server.telecom");
            NOTIFICATION_WHIT_LIST.add("com.android.mms");
            NOTIFICATION_WHIT_LIST.add("com.google.android.dialer");
            NOTIFICATION_WHIT_LIST.add("com.google.android.contacts");
            NOTIFICATION_WHIT_LIST.add("com.google.android.deskclock");
            NOTIFICATION_WHIT_LIST.add("com.sec.android.app.clockpackage");
            NOTIFICATION_WHIT_LIST.add("com.android.deskclock");
            NOTIFICATION_WHIT_LIST.add("com.android.email");
            NOTIFICATION_WHIT_LIST.add("com.google.android.email");
            NOTIFICATION_WHIT_LIST.add("com.google.android.apps.photos");
            NOTIFICATION_WHIT_LIST.add("com.android.calendar");
            NOTIFICATION_WHIT_LIST.add("com.google.android.calendar");
            NOTIFICATION_WHIT_LIST.add("com.android.settings");
            NOTIFICATION_WHIT_LIST.add("com.android.providers.downloads");
            NOTIFICATION_WHIT_LIST.add("com.tencent.mqq");
            NOTIFICATION_WHIT_LIST.add("com.tencent.mobileqq");
            NOTIFICATION_WHIT_LIST.add("com.tencent.mm");
            NOTIFICATION_WHIT_LIST.add("com.sina.weibo");
            NOTIFICATION_WHIT_LIST.add("com.facebook.katana");
            NOTIFICATION_WHIT_LIST.add("com.twitter.android");
            NOTIFICATION_WHIT_LIST.add("com.instagram.android");
            NOTIFICATION_WHIT_LIST.add("com.snapchat.android");
            NOTIFICATION_WHIT_LIST.add("com.whatsapp");
            NOTIFICATION_WHIT_LIST.add("com.tencent.qqlite");
            NOTIFICATION_WHIT_LIST.add("com.tencent.mobileqqi");
            NOTIFICATION_WHIT_LIST.add("com.tencent.qq.kddi");
            NOTIFICATION_WHIT_LIST.add("com.facebook.orca");
            NOTIFICATION_WHIT_LIST.add("com.pinterest");
            NOTIFICATION_WHIT_LIST.add("com.skype.rover");
            NOTIFICATION_WHIT_LIST.add("com.skype.raider");
            NOTIFICATION_WHIT_LIST.add("com.cnn.mobile.android.phone");
            NOTIFICATION_WHIT_LIST.add("com.yahoo.mobile.client.android.yahoo");
            NOTIFICATION_WHIT_LIST.add("com.yahoo.mobile.client.android.mail");
            NOTIFICATION_WHIT_LIST.add("com.google.android.gm");
            NOTIFICATION_WHIT_LIST.add(ContextHolder.getAppContext().getPackageName());

            StringBuilder stringBuilder = new StringBuilder();

            // The seed string saved through Cooldown prefixes each name with #, so the first two
            // give #com.android.phone#com.android.server.telecom. This seed is separate from the
            // default set built above.
            List<String> lockName = new ArrayList<>();
            lockName.add("#com.android.phone");
            lockName.add("#com.android.server.telecom");
            lockName.add("#com.android.incallui");
            lockName.add("#android");
            lockName.add("#com.android.systemui");
            for (int i = 0, size = lockName.size(); i < size; i++) {
                String name = lockName.get(i);
                stringBuilder.append(name);
            }
            Cooldown.setNotificationWhiteList(stringBuilder.toString());

        } else {
            // A string that starts with # splits into an empty first element, which matches no
            // package.
            NOTIFICATION_WHIT_LIST = new HashSet<>(Arrays.asList(LIST.split("#")));
        }

        for (ApplicationInfo applicationInfo : applications) {
            // This app itself is never listed.
            if (ContextHolder.getAppContext().getPackageName().equals(applicationInfo.packageName)) {
                continue;
            }

            Intent intent;
            try {
                intent = packageManager.getLaunchIntentForPackage(applicationInfo.packageName);
            } catch (Exception e) {
                intent = null;
            }

            // Apps with no launch intent, or whose lookup threw, are dropped unless they are named
            // in hiddenPackages.
            if (intent == null && !hiddenPackages.contains(applicationInfo.packageName)) {
                continue;
            }

            AppLockInfo appLockInfo;
            try {
                appLockInfo = new AppLockInfo();
                appLockInfo.appName = applicationInfo.loadLabel(packageManager).toString();
                appLockInfo.packageName = applicationInfo.packageName;
                appLockInfo.icon = applicationInfo.loadIcon(packageManager);
                // isLocked is true exactly when FLAG_SYSTEM is set, so it marks system apps.
                appLockInfo.isLocked = ((applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) > 0);
            } catch (Exception e) {
                // An app whose label or icon fails to load is skipped; the rest of the list still
                // loads.
                appLockInfo = null;
            }
            if (appLockInfo == null) {
                continue;
            }

            final String LIST_1 = PreferenceFiles.getString("key_user_notification_whit_list", null);
            // For a whitelisted app, the stored # list is checked and the package appended if it
            // is absent; a stored #a with package b is saved as #a#b. The app is also marked
            // isWhite and inserted at the front.
            if (NOTIFICATION_WHIT_LIST.contains(appLockInfo.packageName)) {
                boolean isExist = false;
                String[] packageNames = LIST_1.split("#");
                for (String packageName : packageNames) {
                    if (packageName.equals(appLockInfo.packageName)) {
                        isExist = true;
                        break;
                    }
                }
                if (!isExist) {
                    StringBuilder sb = new StringBuilder(LIST_1).append("#");
                    sb.append(appLockInfo.packageName);
                    Cooldown.setNotificationWhiteList(sb.toString());
                }

                // The front insertion does not survive: sortApps below reorders everything by
                // group and name.
                data.add(0, appLockInfo);
                appLockInfo.isWhite = true;
            } else {
                data.add(appLockInfo);
            }
        }

        // For a non-empty list, sortApps returns a plain ArrayList, so the result is copied into a
        // copy-on-write list that the receiver can change while readers iterate it.
        data = new CopyOnWriteArrayList<AppLockInfo>(sortApps(data));

        return data;
    }

    /**
     * Registers a receiver for package added, replaced, removed and fully-removed broadcasts. Each
     * call registers a new receiver on the application context, and only the registration refers
     * to it.
     */
    public final void registerPackageReceiver() {
        PackageChangeReceiver receiver = new PackageChangeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_FULLY_REMOVED);
        filter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        // Package broadcasts carry a package: URI, so without this scheme the filter matches none
        // of them.
        filter.addDataScheme("package");
        ContextHolder.getAppContext().registerReceiver(receiver, filter);
    }

    /**
     * Orders apps by comparing the getInitial values of their names with compareTo. It is a raw
     * Comparator, so both arguments are cast to AppLockInfo.
     */
    public static class AppNameComparator implements Comparator {

        @Override
        public final int compare(Object o1, Object o2) {
            AppLockInfo app1 = (AppLockInfo) o1;
            AppLockInfo app2 = (AppLockInfo) o2;
            return AppLockInfo.getInitial(app1.appName).compareTo(AppLockInfo.getInitial(app2.appName));
        }
    }

    /**
     * An inner, non-static class, so it reads the listeners of the manager that created it. Cache
     * edits go through getInstance().
     */
    public class PackageChangeReceiver extends BroadcastReceiver {

        @Override
        public final void onReceive(Context context, Intent intent) {
            final Uri data = intent.getData();
            // The scheme-specific part of a package: URI is the package name;
            // package:com.example.app gives com.example.app.
            final String pkgName = data.getSchemeSpecificPart();
            final String nAction = intent.getAction();
            // A broadcast with no action is ignored.
            if (nAction == null) {
                return;
            }

            switch (nAction) {
                case Intent.ACTION_PACKAGE_REPLACED: {
                    for (Object listener : listeners) {
                        ((PackageListener) listener).getClass();
                    }
                    break;
                }
                case Intent.ACTION_PACKAGE_REMOVED: {
                    for (Object listener : listeners) {
                        ((PackageListener) listener).getClass();
                    }
                    break;
                }
                case Intent.ACTION_PACKAGE_ADDED: {
                    final InstalledAppManager appListManager = InstalledAppManager.getInstance();
                    final PackageManager packageManager = appListManager.packageManager;
                    // The cache is changed only when it exists and no load is running. Otherwise
                    // it is left alone, and listeners are still told.
                    if (appListManager.cachedApps != null && !appListManager.loading.get()) {
                        try {
                            boolean exist = false;
                            for (AppLockInfo appLockInfo : appListManager.cachedApps) {
                                if (TextUtils.equals(appLockInfo.packageName, pkgName)) {
                                    exist = true;
                                    break;
                                }
                            }
                            // Already-cached packages are skipped. A new entry is appended without
                            // setting isWhite or isLocked, and it takes its sorted place only when
                            // getApps next returns a sorted copy.
                            if (!exist) {
                                // For a package that cannot be found, getApplicationInfo throws
                                // NameNotFoundException, and the empty catch leaves the cache
                                // unchanged.
                                ApplicationInfo appInfo = packageManager.getApplicationInfo(pkgName, 0);

                                AppLockInfo appLockInfo = new AppLockInfo();
                                appLockInfo.appName = appInfo.loadLabel(packageManager).toString();
                                appLockInfo.packageName = appInfo.packageName;
                                appLockInfo.icon = appInfo.loadIcon(packageManager);

                                // The cache is a CopyOnWriteArrayList after any load, so threads
                                // already iterating it keep their own snapshot.
                                appListManager.cachedApps.add(appLockInfo);
                            }
                        } catch (Exception e) {
                        }
                    }
                    // Listeners hear about every added package, including ones already cached and
                    // ones whose info failed to load.
                    for (Object listener : listeners) {
                        ((PackageListener) listener).onPackageAdded(pkgName);
                    }
                    break;
                }
                // Only the full-removal action edits the cache; the plain removal action leaves it
                // as it is.
                case Intent.ACTION_PACKAGE_FULLY_REMOVED: {
                    final InstalledAppManager appListManager = InstalledAppManager.getInstance();
                    final List<AppLockInfo> cacheApps = appListManager.cachedApps;
                    if (cacheApps != null && !appListManager.loading.get()) {
                        AppLockInfo appLockInfo = null;
                        for (AppLockInfo info : cacheApps) {
                            if (TextUtils.equals(info.packageName, pkgName)) {
                                appLockInfo = info;
                                break;
                            }
                        }
                        if (appLockInfo != null) {
                            // Removes the first matching entry; a package not in the cache changes
                            // nothing.
                            appListManager.cachedApps.remove(appLockInfo);
                        }
                    }
                    for (Object listener : listeners) {
                        ((PackageListener) listener).onPackageRemoved(pkgName);
                    }
                    break;
                }
            }
        }
    }
}
