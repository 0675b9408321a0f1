/*
 * Queries the activities that accept a share intent and keeps those whose package is in
 * trustedPackages or ends with a decoded suffix, wrapping each one as an AppInfo. share then sends
 * an intent to one chosen AppInfo, carrying supportEmail and a device description. The targets
 * getter refills the one shared shareTargets list on every read, and the companion object holds
 * the singleton, the package list and deviceInfo. Companion fields are set in textual order on
 * first access, so buildDeviceInfo runs after trustedPackages is filled and needs
 * ContextHolder.appContext by then.
 */
package com.evlavio.clean.app.tool

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Parcelable
import android.text.TextUtils
import android.view.WindowManager
import com.evlavio.clean.app.StringDecoder
import app.clean.AppInfo
import com.evlavio.clean.lib.BuildConstants
import com.evlavio.clean.lib.log.Logger
import com.evlavio.clean.lib.utils.AppUtils
import com.evlavio.clean.lib.utils.ContextHolder
import com.evlavio.clean.lib.utils.CpuUtils
import com.evlavio.clean.lib.utils.DeviceIdUtils
import com.evlavio.clean.lib.utils.MemoryUtils
import java.util.Locale

class ShareTargetManager {
    //========================== 数据区 ==========================
    @JvmField
    val shareTargets: ArrayList<AppInfo> = ArrayList()
    /**
     * Each read clears and refills the same shareTargets object and runs a new PackageManager
     * query, so a list returned earlier changes under any caller still holding it.
     */
    val targets: ArrayList<AppInfo>
        get() {
            shareTargets.clear()
            val packageManager: PackageManager = ContextHolder.appContext.packageManager
            val intent = Intent(StringDecoder.decode("", ""), null)
            intent.type = StringDecoder.decode("", "")//设置分享内容的类型
            // With no matching activity the query gives an empty list, so the getter returns an
            // empty shareTargets.
            val resInfos = packageManager.queryIntentActivities(intent, 0)
            if (resInfos.isNotEmpty()) {
                for (resInfo in resInfos) {
                    // Membership in trustedPackages is kept as the entry's checked value.
                    var flag = trustedPackages.contains(resInfo.activityInfo.packageName)
                    // Packages outside the list still pass when their name ends with the decoded
                    // suffix, but they get checked = false.
                    if (flag || resInfo.activityInfo.packageName.endsWith(StringDecoder.decode("", ""))) {
                        // For one specific package, only activities whose class name ends with the
                        // given suffix are kept; every other package passes this test.
                        if (!TextUtils.equals(
                                resInfo.activityInfo.packageName,
                                StringDecoder.decode("", "")
                            ) || resInfo.activityInfo.name.endsWith(StringDecoder.decode("", ""))
                        ) {
                            if (!TextUtils.equals(
                                    resInfo.activityInfo.packageName,
                                    StringDecoder.decode("", "")
                                ) || resInfo.activityInfo.name.endsWith(StringDecoder.decode("", ""))
                            ) {
                                val shareTarget = AppInfo()
                                // The packageName field receives the visible label and the label
                                // field receives the package name; share reads label and path as
                                // package and activity class.
                                shareTarget.packageName = resInfo.loadLabel(packageManager).toString()
                                shareTarget.icon = resInfo.loadIcon(packageManager)
                                shareTarget.label = resInfo.activityInfo.packageName
                                shareTarget.path = resInfo.activityInfo.name
                                shareTarget.checked = flag
                                shareTargets.add(shareTarget)
                            }
                        }
                    }
                }
                // Lists of one or two entries keep the order of the query result.
                if (shareTargets.size > 2) {
                    shareTargets.sortWith(FlagComparator())
                }
            }
            return shareTargets
        }

    companion object {
        /**
         * Volatile lets the unlocked check in getInstance see an instance written by another
         * thread.
         */
        @JvmField
        @Volatile
        var instance: ShareTargetManager? = null
        @JvmField
        val supportEmail: String = StringDecoder.decode("", "")
        @JvmField
        val trustedPackages: ArrayList<String> = ArrayList(5)

        /**
         * Five entries are added, which matches the initial capacity given to the list.
         */
        init {
            trustedPackages.add(StringDecoder.decode("", ""))
            trustedPackages.add(StringDecoder.decode("", ""))
            trustedPackages.add(StringDecoder.decode("", ""))
            trustedPackages.add(StringDecoder.decode("", ""))
            trustedPackages.add(StringDecoder.decode("", ""))
        }

        // Device description, built once and added to every shared message
        @JvmField
        val deviceInfo: String = buildDeviceInfo()

        @JvmStatic
        fun getInstance(): ShareTargetManager {
            // The first check skips locking once the instance exists. The second check, inside the
            // lock, stops two threads that both saw null from creating two instances.
            if (instance == null) {
                synchronized(ShareTargetManager::class.java) {
                    if (instance == null) {
                        instance = ShareTargetManager()
                    }
                }
            }
            // Safe to assert here because instance is only ever assigned a non-null value.
            return instance!!
        }

        /**
         * Appends formatted fields in a fixed order, each with a format string decoded at call
         * time. Locale.ENGLISH keeps digits and decimal separators the same whatever the device
         * locale is.
         */
        private fun buildDeviceInfo(): String {
            val sbInfo = StringBuffer()
                .append(StringDecoder.decode("", ""))
                .append(StringDecoder.decode("", ""))
            sbInfo.append(String.format(Locale.ENGLISH, StringDecoder.decode("", ""), Build.BRAND))
                .append(String.format(Locale.ENGLISH, StringDecoder.decode("", ""), Build.MODEL))
                .append(
                    String.format(
                        Locale.ENGLISH,
                        StringDecoder.decode("", ""),
                        CpuUtils.getCpuCount(),
                        formatCpuFreq(CpuUtils.getMaxCpuFreq())
                    )
                )
                .append(
                    String.format(
                        Locale.ENGLISH,
                        StringDecoder.decode("", ""),
                        formatMemorySize(MemoryUtils.getTotalMemoryMb())
                    )
                )
                .append(String.format(Locale.ENGLISH, StringDecoder.decode("", ""), MemoryUtils.getTotalMemoryMb()))
            // The display height is passed before the width, in the argument order the format
            // expects.
            val wManager = ContextHolder.appContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val dm = wManager.defaultDisplay
            sbInfo.append(String.format(Locale.ENGLISH, StringDecoder.decode("", ""), dm.height, dm.width))
                .append(String.format(Locale.ENGLISH, StringDecoder.decode("", ""), BuildConstants.CHANNEL))
                .append(String.format(Locale.ENGLISH, StringDecoder.decode("", ""), BuildConstants.VERSION))
                .append(String.format(Locale.ENGLISH, StringDecoder.decode("", ""), Build.VERSION.RELEASE))
                .append(
                    String.format(
                        Locale.ENGLISH,
                        StringDecoder.decode("", ""),
                        getApplicationName(),
                        getAppVersion(),
                        getVersionCode()
                    )
                )
                .append(
                    String.format(
                        Locale.ENGLISH,
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "")
                    )
                )
                .append(String.format(Locale.ENGLISH, StringDecoder.decode("", ""), DeviceIdUtils.getUserId()))
            return sbInfo.toString()
        }

        /**
         * Zero gives an empty string. Values below 1000 are used as they are, with a suffix.
         * Otherwise the value is divided by 1000 as a float, so 500 stays 500 and 2400 becomes 2.4
         * before formatting.
         */
        private fun formatCpuFreq(freq: Long): String {
            return if (freq == 0L) {
                ""
            } else if (freq / 1000 < 1L) {
                freq.toString() + StringDecoder.decode("", "")
            } else {
                String.format(StringDecoder.decode("", ""), freq / 1000.0f) + StringDecoder.decode("", "")
            }
        }

        /**
         * There are three ranges: below 768 the number is used directly, 768 to 1023 gives a fixed
         * value, and 1024 or more is divided by 1024 as a float, so 2048 becomes 2.0.
         */
        private fun formatMemorySize(sizeMb: Int): String {
            return if (sizeMb < 768) {
                sizeMb.toString() + ""
            } else if (sizeMb < 1024) {
                ""
            } else {
                String.format("", sizeMb / 1024.0f)
            }
        }

        /**
         * Looks up the label of a package named by a decoded string. Any exception, such as the
         * package not being installed, is logged and yields null.
         */
        private fun getApplicationName(): String? {
            val packageName = StringDecoder.decode("", "")
            return try {
                val applicationInfo = ContextHolder.appContext.packageManager
                    .getApplicationInfo(packageName, 0)
                ContextHolder.appContext.packageManager.getApplicationLabel(applicationInfo).toString()
            } catch (e: Exception) {
                Logger.log("TAG_AppUtils", "getApplicationName: " + e.toString())
                null
            }
        }

        /**
         * Returns the empty string if the lookup throws. It can return null when the package has
         * no versionName.
         */
        private fun getAppVersion(): String? {
            var versionName: String? = ""
            try {
                val context = ContextHolder.appContext
                val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
                if (packageInfo != null) {
                    versionName = packageInfo.versionName
                }
            } catch (e: Throwable) {
                Logger.log(Logger.LogLevel.WARN, null, null, e)
            }
            return versionName
        }

        /**
         * Reads this app's own version code. Only NameNotFoundException is caught, and in that
         * case the result is 0.
         */
        private fun getVersionCode(): Int {
            val context = ContextHolder.appContext
            return try {
                context.packageManager.getPackageInfo(context.packageName, 0).versionCode
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                0
            }
        }

        @JvmStatic
        fun share(shareTarget: AppInfo?) {
            // A null target returns at once. A target whose package AppUtils reports as not
            // installed also sends nothing.
            if (null == shareTarget) return
            getInstance()
            val screenshots = ArrayList<Parcelable>()
            if (AppUtils.isPackageInstalled(shareTarget.label)) {
                val intent: Intent
                if (screenshots.size > 1) {
                    intent = Intent(StringDecoder.decode("", ""))
                    intent.putParcelableArrayListExtra(StringDecoder.decode("", ""), screenshots)
                } else if (screenshots.size == 1) {
                    intent = Intent(StringDecoder.decode("", ""))
                    intent.putExtra(StringDecoder.decode("", ""), screenshots[0])
                } else {
                    intent = Intent(StringDecoder.decode("", ""))
                }
                intent.type = StringDecoder.decode("", "")
                intent.type = StringDecoder.decode("", "")
                // The address goes in as a one-element array.
                intent.putExtra(StringDecoder.decode("", ""), arrayOf(supportEmail))
                // These values come from the AppInfo built by targets: label holds the package and
                // path holds the activity class.
                intent.component = ComponentName(shareTarget.label, shareTarget.path)
                intent.setClassName(shareTarget.label, shareTarget.path)
                // deviceInfo was built once when the class loaded, so later changes, such as
                // display size after rotation, do not appear in it.
                val stringBuffer = deviceInfo
                intent.putExtra(StringDecoder.decode("", ""), "" + stringBuffer)
                // NEW_TASK is required because the activity is started from the application
                // context, not from an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                try {
                    // Launch failures, such as a missing or non-exported activity, are caught and
                    // printed, so share then finishes without any visible result.
                    ContextHolder.appContext.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }
    }
}
