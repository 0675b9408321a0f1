/*
 * A scanned-app result holding name, package, signature, version, description, path and virus
 * type, which can be parcelled and serialized with Gson. The title and icon are resolved against
 * InstalledAppManager's cached list of installed apps, calling getApps when that list is null. A
 * resolved title is stored back into appName, so later calls skip the search. uninstall launches
 * the system uninstall screen for the package and expects a result.
 */
package com.evlavio.clean.app.fc.model.data.fc11;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;


import com.evlavio.clean.app.StringLookup;
import com.evlavio.clean.lib.utils.AppLockInfo;
import com.evlavio.clean.lib.utils.ContextHolder;
import com.evlavio.clean.lib.utils.InstalledAppManager;
import com.evlavio.clean.mark.R;

import java.util.Iterator;

import com.google.gson.annotations.SerializedName;

public class ScannedApp extends ScannedItem {

    @SerializedName("app_name")
    protected String appName;
    @SerializedName("package_name")
    protected String packageName;
    public final String signature;
    public final int versionCode;
    public final String description;
    public final String path;
    @SerializedName("virus_type")
    protected String virusType;
    /**
     * Neither constructor sets this, so it starts false.
     */
    public boolean flagged;

    /**
     * Reads in the exact order writeToParcel writes: three strings, an int, then three strings.
     * Changing one side without the other shifts every later field.
     */
    public ScannedApp(Parcel parcel) {
        this.appName = parcel.readString();
        this.packageName = parcel.readString();
        this.signature = parcel.readString();
        this.versionCode = parcel.readInt();
        this.description = parcel.readString();
        this.path = parcel.readString();
        this.virusType = parcel.readString();
    }

    public ScannedApp(String appName, String packageName, String signature, int versionCode, String description, String path, String virusType) {
        this.appName = appName;
        this.packageName = packageName;
        this.signature = signature;
        this.versionCode = versionCode;
        this.description = description;
        this.path = path;
        this.virusType = virusType;
    }

    @Override
    public final String getTypeLabel() {
        // Overrides the base label with a different string resource.
        return ContextHolder.getAppContext().getString(R.string.q0);
    }

    @Override
    public final int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public final String getDetail() {
        // The detail line shown for this item is the virus type.
        return this.virusType;
    }

    @Override
    public final String getTitle() {
        return resolveAppName();
    }

    @Override
    public final Drawable getIcon() {
        // Stays null when the package is not in the installed-app list, for example after it has
        // been uninstalled.
        Drawable drawable = null;
        InstalledAppManager installedAppManager = InstalledAppManager.getInstance();
        String targetPackage = this.packageName;
        if (installedAppManager.cachedApps == null) {
            installedAppManager.getApps();
        }
        Iterator<AppLockInfo> it = installedAppManager.cachedApps.iterator();
        while (it.hasNext()) {
            AppLockInfo next = it.next();
            if (TextUtils.equals(targetPackage, next.packageName)) {
                drawable = next.icon;
                break;
            }
        }
        return drawable;
    }

    public final String resolveAppName() {
        // Only an empty name triggers a search. With no match the name becomes "Unknow App", and
        // because it is stored, that value sticks even if the app is installed later.
        if (TextUtils.isEmpty(this.appName)) {
            InstalledAppManager instance = InstalledAppManager.getInstance();
            String targetPackage = this.packageName;
            if (instance.cachedApps == null) {
                instance.getApps();
            }
            String resolved = "Unknow App";
            for (AppLockInfo next : instance.cachedApps) {
                if (TextUtils.equals(targetPackage, next.packageName)) {
                    resolved = next.appName;
                    break;
                }
            }
            this.appName = resolved;
        }
        return this.appName;
    }

    /**
     * The context must be an Activity or the cast throws ClassCastException. EXTRA_RETURN_RESULT
     * asks the uninstaller to report back, and the outcome arrives in onActivityResult with
     * request code 924.
     */
    public final void uninstall(Context context) {
        ((Activity) context).startActivityForResult(new Intent(Intent.ACTION_UNINSTALL_PACKAGE, Uri.fromParts("package", this.packageName, null)).putExtra(Intent.EXTRA_RETURN_RESULT, true), 924);
    }

    public final String getPackageName() {
        return this.packageName;
    }

    public final String getVirusType() {
        return this.virusType;
    }

    @Override
    public final String toString() {
        // Each field follows a label prefix from StringLookup; string fields get a closing quote,
        // and the text ends with '}'.
        return new StringBuilder()
                .append(StringLookup.get("","")).append(this.appName).append('\'')
                .append(StringLookup.get("","")).append(this.packageName).append('\'')
                .append(StringLookup.get("","")).append(this.signature).append('\'')
                .append(StringLookup.get("","")).append(this.versionCode)
                .append(StringLookup.get("","")).append(this.description).append('\'')
                .append(StringLookup.get("","")).append(this.path).append('\'')
                .append(StringLookup.get("","")).append(this.virusType).append('\'')
                .append(StringLookup.get("","")).append(this.flagged).append('}').toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Writes the seven fields in the order the Parcel constructor reads them.
        parcel.writeString(this.appName);
        parcel.writeString(this.packageName);
        parcel.writeString(this.signature);
        parcel.writeInt(this.versionCode);
        parcel.writeString(this.description);
        parcel.writeString(this.path);
        parcel.writeString(this.virusType);
    }

    /**
     * Android needs this static CREATOR to rebuild instances; it delegates to the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<ScannedApp> CREATOR = new Parcelable.Creator<ScannedApp>() {
        @Override
        public final ScannedApp createFromParcel(Parcel parcel) {
            return new ScannedApp(parcel);
        }

        @Override
        public final ScannedApp[] newArray(int size) {
            return new ScannedApp[size];
        }
    };
}
