/*
 * Builds two ongoing status-bar notifications from custom RemoteViews layouts. Each public method
 * fills a collapsed and an expanded layout and registers a channel through
 * NotificationChannelHelper. On API 31+ it sets both views; older versions show only the expanded
 * layout. The main notification shows data from NotificationCache's entries, sorted newest first,
 * and is marked not clearable. The secondary one wires four buttons through createActionIntent and
 * carries the foreground-service flag. Every click carries an Intent with an integer code: on API
 * 31+ it is nested in a launch of NotificationClickActivity, and below that it is sent as a
 * broadcast.
 */
package app.notification

import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.fc.flavor.FirstVirusConfirm
import com.evlavio.clean.app.scan.ui.BroadcastTrampolineActivity as NotificationClickActivity
import com.evlavio.clean.lib.utils.AppIconUtils
import com.evlavio.clean.lib.utils.ContextHolder
import com.evlavio.clean.mark.R

object NotificationBuilder {

	/**
	 * Group key of the secondary notification.
	 */
	private val tag = StringDecoder.decode("", "")

	/**
	 * Group key of the main notification.
	 */
	private val group = StringDecoder.decode("", "")


	@JvmStatic
	fun buildMainNotification(): Notification? {

		// Both layouts get identical content; the API check below decides which of them the
		// notification shows.
		val smallView = buildMainRemoteViews(R.layout.fv)
		val bigView = buildMainRemoteViews(R.layout.fw)

		// Runs on every build, so NotificationChannelHelper is called again even when the channel
		// already exists.
		NotificationChannelHelper.createChannel(ContextHolder.getAppContext(), StringDecoder.decode("", ""), StringDecoder.decode("", ""))

		val builder = NotificationCompat.Builder(ContextHolder.getAppContext(), StringDecoder.decode("", ""))
		// Rebuilt notifications update without sound or vibration.
		builder.setNotificationSilent()
		builder
			.setSmallIcon(R.mipmap.a5)
			.setWhen(System.currentTimeMillis())

		// Android 12 及以上同时设置普通视图和展开视图
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
			builder.setCustomContentView(smallView)
			builder.setCustomBigContentView(bigView)
		}else{

			// Below API 31 only one custom view is set, so the expanded layout fills the collapsed
			// slot.
			builder.setCustomContentView(bigView)
		}

		builder.setGroup(group)
			.setGroupSummary(false)
			.setPriority(NotificationCompat.PRIORITY_MAX)
		// The literal equals NotificationCompat.GROUP_ALERT_CHILDREN, so within the group only
		// non-summary notifications may alert; this one is not a summary.
		builder.setGroupAlertBehavior(2)

		val notification = builder.build()
		// Or-ing keeps the flags build() already set, and FLAG_NO_CLEAR keeps the notification
		// from being removed by the user's clear-all.
		notification.flags = notification.flags or Notification.FLAG_NO_CLEAR
		return notification
	}

	@JvmStatic
	fun buildSecondaryNotification(): Notification? {

		val smallView = buildSecondaryRemoteViews(R.layout.ge)
		val bigView = buildSecondaryRemoteViews(R.layout.gf)

		NotificationChannelHelper.createChannel(ContextHolder.appContext, StringDecoder.decode("", ""), StringDecoder.decode("", ""))

		val builder = NotificationCompat.Builder(ContextHolder.getAppContext(), StringDecoder.decode("", ""))
		builder.setNotificationSilent()
		builder
			.setSmallIcon(R.mipmap.a5)
			.setWhen(System.currentTimeMillis())

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
			builder.setCustomContentView(smallView)
			builder.setCustomBigContentView(bigView)
		}else{

			builder.setCustomContentView(bigView)
		}

		// Groups under tag rather than group.
		builder.setGroup(tag)
			.setGroupSummary(false)
			.setPriority(NotificationCompat.PRIORITY_MAX)
		builder.setGroupAlertBehavior(2)
		val notification = builder.build()
		// As in the main notification, the flag is or-ed onto build()'s flags; FLAG_NO_CLEAR is
		// not added here.
		notification.flags = notification.flags or Notification.FLAG_FOREGROUND_SERVICE
		return notification
	}

	/**
	 * Serves both main layouts, so every view id set here must exist in each of them. It sets a
	 * click target, the entry count, an overflow label, up to three icons and two fixed strings.
	 */
	private fun buildMainRemoteViews(layoutId: Int): RemoteViews {
		val packageName = ContextHolder.appContext.packageName
		val views = RemoteViews(packageName, layoutId)

		run {
			val action = StringDecoder.decode("", "")
			// Carries code 5005, the same code one secondary button sends, plus a second string
			// extra.
			val cartIntent = Intent(action).putExtra(StringDecoder.decode("", ""), 5005)
				.putExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
			val pendingIntent: PendingIntent
			val sdkInt = Build.VERSION.SDK_INT
			// From API 31 the Intent is nested as an extra of an activity launch; below API 31 it
			// is sent directly as a broadcast.
			if (sdkInt >= Build.VERSION_CODES.S) {
				// Android 12 起通过 Activity 转发点击事件
				val startApplication =
					Intent(ContextHolder.appContext, NotificationClickActivity::class.java)
				startApplication.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
				startApplication.putExtra(StringDecoder.decode("", ""), cartIntent)

				pendingIntent = if (sdkInt >= Build.VERSION_CODES.S) {
					// The request code 10001 is fixed, so FLAG_UPDATE_CURRENT makes each rebuild
					// refresh the extras of the existing PendingIntent. API 31+ requires a
					// mutability flag, hence FLAG_IMMUTABLE.
					PendingIntent.getActivity(
						ContextHolder.getAppContext(),
						10001,
						startApplication,
						PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
					)
				} else {
					PendingIntent.getActivity(
						ContextHolder.getAppContext(),
						10001,
						startApplication,
						PendingIntent.FLAG_UPDATE_CURRENT
					)
				}

			} else {
				if (sdkInt >= Build.VERSION_CODES.S) {
					pendingIntent = PendingIntent.getBroadcast(
						ContextHolder.getAppContext(),
						10001,
						cartIntent,
						PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
					)
				} else {
					// Below API 31 no mutability flag is needed.
					pendingIntent = PendingIntent.getBroadcast(
						ContextHolder.getAppContext(),
						10001,
						cartIntent,
						PendingIntent.FLAG_UPDATE_CURRENT
					)
				}
			}
			views.setOnClickPendingIntent(R.id.pz, pendingIntent)
		}


		// getInstance creates the cache on first use, so the `!!` cannot fail. The list comes back
		// sorted in place, newest first.
		val messages =
			NotificationCache.getInstance()!!.getSortedEntries()

		// Counts every entry, including several from the same app.
		views.setTextViewText(R.id.z1, messages.size.toString())

		// 收集最多 4 个不同应用的包名
		val apps = ArrayList<String?>()
		// Collects distinct package names in newest-first order and stops at four. For example,
		// apps A, A, B, C, B, D, E give [A, B, C, D], and E is never read. A null package counts
		// as one distinct value.
		run {
			var i = 0
			val l = messages.size
			while (i < l) {
				val entry = messages[i]
				val packageName = entry.packageName
				if (apps.contains(packageName).not()) {
					apps.add(packageName )
				}
				if (apps.size == 4) {
					break
				}
				++i
			}
		}

		// Four distinct apps means at least one more app than the three icon slots, so the extra
		// label shows; with fewer apps it is blanked.
		if (apps.size == 4) {
			views.setTextViewText(R.id.z0, ContextHolder.appContext.getString(R.string.nn))
		} else {
			views.setTextViewText(R.id.z0, "")
		}

		// 前三个应用显示图标
		var i = 0
		val length = apps.size
		// Index 0 sets the first icon and clears the other two, 1 sets the second and clears the
		// third, 2 sets the third, and 3 matches no branch. For example, [A, B] gives ly=A, lz=B,
		// m0=null. With no apps, no slot is touched.
		while (i < length) {
			val stringPackName = apps[i]
			when (i) {
				0 -> {
					views.setImageViewBitmap(R.id.ly,AppIconUtils.getIconBitmap(stringPackName))
					views.setImageViewBitmap(R.id.lz, null)
					views.setImageViewBitmap(R.id.m0, null)
				}
				1 -> {
					views.setImageViewBitmap(R.id.lz,AppIconUtils.getIconBitmap(stringPackName))
					views.setImageViewBitmap(R.id.m0, null)
				}
				2 -> views.setImageViewBitmap(R.id.m0, AppIconUtils.getIconBitmap(stringPackName))
			}
			++i
		}

		views.setTextViewText(R.id.xp, ContextHolder.appContext.getString(R.string.no))
		views.setTextViewText(R.id.dg, ContextHolder.appContext.getString(R.string.k7))
		return views
	}

	/**
	 * Fills one secondary layout. Any layout id other than ge or gf gets only the four click
	 * handlers.
	 */
	private fun buildSecondaryRemoteViews(layoutId: Int): RemoteViews {
		val packageName = ContextHolder.appContext.packageName
		val views = RemoteViews(packageName, layoutId)

		// Each button's code is also its request code, so the four PendingIntents stay distinct
		// instead of overwriting each other.
		views.setOnClickPendingIntent(R.id.ne, createActionIntent(5000))
		views.setOnClickPendingIntent(R.id.nb, createActionIntent(5001))
		views.setOnClickPendingIntent(R.id.nd, createActionIntent(5005))
		views.setOnClickPendingIntent(R.id.nc, createActionIntent(5009))

		when (layoutId) {
			R.layout.ge -> {
				FirstVirusConfirm()
				// nc is the 5009 button and also gets this image.
				views.setImageViewResource(R.id.nc,  R.drawable.j5)
			}
			R.layout.gf -> {

				// Only the expanded layout gets the three labels, the jz image and the zm text.
				views.setTextViewText(R.id.zo, ContextHolder.appContext.getString(R.string.nm))
				views.setTextViewText(R.id.zl, ContextHolder.appContext.getString(R.string.mz))
				views.setTextViewText(R.id.zn, ContextHolder.appContext.getString(R.string.pa))

				FirstVirusConfirm()
				views.setImageViewResource(R.id.jz,  R.drawable.j5)

				FirstVirusConfirm()
				val ramRes = ContextHolder.getAppContext().getString(R.string.a7)
				views.setTextViewText(R.id.zm, ramRes)

			}
		}

		return views
	}

	/**
	 * The code serves as both the Intent extra and the request code. Different codes therefore
	 * give separate PendingIntents, and repeated calls with one code update it. For example, 5005
	 * here does not collide with the main view's request code 10001 that also sends 5005.
	 */
	private fun createActionIntent(requestCode: Int): PendingIntent {
		var pendingIntent: PendingIntent
		val action = StringDecoder.decode("", "")
		val consumeIntent =
			Intent(action).putExtra(StringDecoder.decode("", ""), requestCode)
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			val startApplication =
				Intent(ContextHolder.appContext, NotificationClickActivity::class.java)
			startApplication.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
			startApplication.putExtra(StringDecoder.decode("", ""), consumeIntent)
			pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
				PendingIntent.getActivity(
					ContextHolder.getAppContext(),
					requestCode,
					startApplication,
					PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
				)
			} else {
				PendingIntent.getActivity(
					ContextHolder.getAppContext(),
					requestCode,
					startApplication,
					PendingIntent.FLAG_UPDATE_CURRENT
				)
			}
		} else {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
				pendingIntent =
					PendingIntent.getBroadcast(
						ContextHolder.getAppContext(),
						requestCode,
						consumeIntent,
						PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
					)
			} else {
				pendingIntent =
					PendingIntent.getBroadcast(
						ContextHolder.getAppContext(),
						requestCode,
						consumeIntent,
						PendingIntent.FLAG_UPDATE_CURRENT
					)
			}
		}
		return pendingIntent
	}
}
