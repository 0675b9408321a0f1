/*
 * Declares the abstract parent shared by the action classes below, built on ExitInfo.
 */
package app.action

import android.app.Activity

abstract class BaseAction(activity: Activity) : ExitInfo(activity)
