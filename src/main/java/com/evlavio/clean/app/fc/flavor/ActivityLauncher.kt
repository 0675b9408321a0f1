/*
 * Maps the integer target to a launch Intent for one of six screens, taking untyped context,
 * source and extra arguments and casting them to Context and String. Targets 0 to 2 hand the work
 * to createExtrasIntent with the matching activity class. Targets 3 and 4, and any other value,
 * build the Intent inline: they add extra only when it is non-empty, add FLAG_ACTIVITY_NEW_TASK
 * when context is not an AppCompatActivity, and always add source. The only state is the target
 * field, which is fixed at construction.
 */
package com.evlavio.clean.app.fc.flavor

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.battery.BatteryInfoActivity as BatteryActivity
import com.evlavio.clean.app.fc.device.activity.DeviceInfoActivity as DeviceActivity
import com.evlavio.clean.app.filecleaner.folder.FolderCleanActivity as FolderActivity
import com.evlavio.clean.app.fc.permission.manager.PermissionManagerActivity
import com.evlavio.clean.app.fc.process.AppProcessActivity as ProcessActivity
import com.evlavio.clean.app.fc.uninstallapp.UnInstallAppActivity as UninstallAppActivity
import com.evlavio.clean.app.filecleaner.util.createExtrasIntent
import j9.IntentFactory

/**
 * Builds the launch intent for the screen selected by [target].
 */
class ActivityLauncher(@JvmField val target: Int) : IntentFactory {

    /**
     * Every branch casts all three arguments. A wrong type throws ClassCastException, and so does
     * a null, because Context and String here are non-null types.
     */
    override operator fun invoke(context: Any?, source: Any?, extra: Any?): Intent {
        return when (target) {
            0 -> {
                context as Context
                source as String
                extra as String
                // For targets 0 to 2, any extras and flags come from createExtrasIntent, not from
                // this class.
                createExtrasIntent(context, source, extra, PermissionManagerActivity::class.java)
            }

            1 -> {
                context as Context
                source as String
                extra as String
                createExtrasIntent(
                    context,
                    source,
                    extra,
                    DeviceActivity::class.java
                )
            }

            2 -> {
                context as Context
                source as String
                extra as String
                createExtrasIntent(context, source, extra, ProcessActivity::class.java)
            }

            3 -> {
                context as Context
                source as String
                extra as String
                val intent = Intent(context, BatteryActivity::class.java)
                // An empty extra adds nothing, so the receiving screen finds the key absent rather
                // than set to an empty string.
                if (extra.isNotEmpty()) {
                    intent.putExtra(StringDecoder.decode("", ""), extra)
                }
                // Starting from a non-activity context needs a new task
                if (context !is AppCompatActivity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                // Source is added unconditionally, so it is present even when it is an empty
                // string.
                intent.putExtra(StringDecoder.decode("", ""), source)
                intent
            }

            4 -> {
                context as Context
                source as String
                extra as String
                val intent = Intent(context, UninstallAppActivity::class.java)
                if (extra.isNotEmpty()) {
                    intent.putExtra(StringDecoder.decode("", ""), extra)
                }
                if (context !is AppCompatActivity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                intent.putExtra(StringDecoder.decode("", ""), source)
                intent
            }

            else -> {
                // Any target outside 0 to 4, for example -1 or 7, opens FolderActivity, so an
                // unknown target never fails for lack of a match.
                context as Context
                source as String
                extra as String
                val intent = Intent(context, FolderActivity::class.java)
                if (extra.isNotEmpty()) {
                    intent.putExtra(StringDecoder.decode("", ""), extra)
                }
                if (context !is AppCompatActivity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                intent.putExtra(StringDecoder.decode("", ""), source)
                intent
            }
        }
    }

}
