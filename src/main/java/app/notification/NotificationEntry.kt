/*
 * Records a posted StatusBarNotification as a sortable, parcelable entry: package, id, up to two
 * text lines, a time and the tap PendingIntent. The StatusBarNotification constructor reads text
 * by reflection over the RemoteViews actions and falls back to extras and ticker text. It may
 * instead mark the entry hidden, leaving only package and id set. Entries sort newest first and
 * are equal by package, tag and id alone.
 */
package app.notification

import android.annotation.TargetApi
import android.app.PendingIntent
import android.os.Parcel
import android.os.Parcelable
import android.service.notification.StatusBarNotification
import android.text.TextUtils
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.lib.utils.ReflectUtils
import annotations.Persisted

class NotificationEntry : Parcelable, Comparable<Any?> {
	companion object {

		/**
		 * Text that fully matches this regex is skipped.
		 */
		private val patternFilter = StringDecoder.decode("", "")

		@Persisted
		@JvmField
		val CREATOR: Parcelable.Creator<NotificationEntry?> = object : Parcelable.Creator<NotificationEntry?> {
			override fun createFromParcel(source: Parcel): NotificationEntry? {
				return NotificationEntry(source)
			}

			override fun newArray(size: Int): Array<NotificationEntry?> {
				return arrayOfNulls(size)
			}
		}
	}


	@Persisted
	@JvmField
	val packageName: String?

	private val tag: String?
	private val id: Int

	/**
	 * 主要显示消息内容
	 */
	@Persisted
	@JvmField
	var subText: String? = null

	/**
	 * 主要显示消息标题
	 */
	@Persisted
	@JvmField
	var text: String? = null

	@Persisted
	@JvmField
	var time: Long = 0L


	@Persisted
	@JvmField
	var contentIntent: PendingIntent? = null
	/**
	 * Not parcelled, so an entry read back from a Parcel always has hidden false.
	 */
	private var hidden = false

	@TargetApi(18)
	constructor(postFriendIntent: StatusBarNotification) {
		packageName = postFriendIntent.packageName
		id = postFriendIntent.id
		// Entries built here always have a null tag, so only the Parcel path can restore a
		// non-null one.
		tag = null
		val notification = postFriendIntent.notification
		val remoteViews = notification.contentView
		val relatedText = ArrayList<String>()
		if (remoteViews != null) {
			try {

				// 通过反射读取 RemoteViews 中的文本
				val actions = ReflectUtils.getFieldValue(remoteViews, StringDecoder.decode("", "")) as MutableList<*>

				for (action in actions) {
					val actionType = ReflectUtils.getFieldValue(action, StringDecoder.decode("", ""))
					val actionTypeStr = if (actionType is String) actionType else actionType?.toString().orEmpty()
					// This action type marks the entry hidden, drops the collected text and stops
					// the scan, so no text, time or intent gets filled.
					if (StringDecoder.decode("", "") == actionTypeStr) {
						hidden = true
						relatedText.clear()
						break
					}
					if (StringDecoder.decode("", "") != actionTypeStr) {
						continue
					}
					var methodType: Int?
					try {
						// A value that is not an Int is caught right here and only skips this
						// action.
						val value = ReflectUtils.getFieldValue(action, StringDecoder.decode("", "")) as Int
						methodType = value
					} catch (cce: ClassCastException) {
						cce.printStackTrace()
						methodType = null
					}

					if (methodType == null) {
						continue
					}


					// Keeps at most two texts; empty or matching ones are skipped without
					// counting. For example, "", "X", "Y" keep [X, Y], and the next qualifying
					// action breaks the loop.
					if (relatedText.size < 2) {
						val remoteText = ReflectUtils.getFieldValue(action, StringDecoder.decode("", ""))
						val textValue = (if (remoteText is String) remoteText else remoteText?.toString()).orEmpty()
						if (TextUtils.isEmpty(textValue) || Regex(patternFilter).matches(textValue)) {
							continue
						}
						relatedText.add(textValue)
					} else {
						break
					}
				}
			} catch (cce: ClassCastException) {
				cce.printStackTrace()
			} catch (npe: NullPointerException) {
				npe.printStackTrace()
			} catch (e: RuntimeException) {
				e.printStackTrace()
			}

		}

		if (!hidden) {
			// Falls back to a CharSequence in the extras when reflection found nothing.
			text = if (relatedText.size > 0) relatedText[0] else notification.extras.getCharSequence(StringDecoder.decode("", ""))?.toString()
			if (relatedText.size > 1) {
				subText = relatedText[1]
			} else {
				val tickerText = notification.tickerText
				if (tickerText != null) {
					// Other CharSequence types, such as styled text, are ignored.
					if (tickerText is String) {
						subText = tickerText
					}
				}
			}
			// 较短的文本作为标题
			if (!TextUtils.isEmpty(text) && !TextUtils.isEmpty(subText)) {
				// The shorter string becomes text. For example, "Hello there" and "Bob" swap to
				// text "Bob", subText "Hello there". Identical strings drop subText.
				if (text!!.length > subText!!.length) {
					val previousSubText = subText
					subText = text
					text = previousSubText
				}
				if (text == subText) {
					subText = null
				}
			}

			time = notification.`when`
			// A zero timestamp becomes the current time, so sorting has a real value.
			if (time == 0L) {
				time = System.currentTimeMillis()
			}
			contentIntent = notification.contentIntent

		}

	}

	constructor(parcel: Parcel) {
		packageName = parcel.readString()
		tag = parcel.readString()
		id = parcel.readInt()
		subText = parcel.readString()
		text = parcel.readString()
		time = parcel.readLong()
		contentIntent = parcel.readParcelable(PendingIntent::class.java.classLoader)
	}

	/**
	 * The reversed comparison puts larger times first, and null sorts after every entry. For
	 * example, times 100 and 200 order as 200, then 100.
	 */
	override fun compareTo(other: Any?): Int {
		// 按时间逆序
		val another = other as NotificationEntry?
		return if (another == null) -1 else another.time.compareTo(time)
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Text, time, intent and hidden are ignored, so two postings with the same package, tag and id
	 * are equal.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other == null || javaClass != other.javaClass) return false

		val item = other as NotificationEntry
		if (id != item.id) return false

		if (packageName != item.packageName) return false



		if (tag != null) {
			if (tag != item.tag) return false
		} else if (item.tag != null) {
			return false
		}

		return true
	}

	/**
	 * Uses the same three fields as equals, which keeps equal entries at equal hashes.
	 */
	override fun hashCode(): Int {
		var result = (if (packageName?.hashCode() != null) packageName!!.hashCode() else 0)
		result = 31 * result + (if (tag?.hashCode() != null) tag!!.hashCode() else 0)
		result = 31 * result + id
		return result
	}

	/**
	 * The field order must match the Parcel constructor exactly. hidden is not written.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(packageName)
		dest.writeString(tag)
		dest.writeInt(id)
		dest.writeString(subText)
		dest.writeString(text)
		dest.writeLong(time)

		dest.writeParcelable(contentIntent, flags)
	}
}
