/*
 * Builds parcelable list entries that pair a title resource with a size in bytes, a type key and
 * display texts. Factory.create picks the title and texts by matching the type key against decoded
 * strings, and for most keys the summary depends on whether the size is positive. The entry is
 * written to a Parcel and read back through CREATOR, and both sides must keep the same field
 * order.
 */
package app.clean

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app2.BatteryFuncRegistry
import com.evlavio.clean.app.fc.flavor.FirstVirusConfirm
import com.evlavio.clean.lib.utils.ContextHolder
import com.evlavio.clean.mark.R
import app.format.FileSizeFormatKt.formatSize
import kotlinx.parcelize.Parcelize as g_2

/**
 * 带标题、大小和说明文字的可序列化条目
 */
@g_2
class CleanItem(
    val titleRes: Int,
    val sizeBytes: Long,
    val type: String,
    var summary: String,
    val subtitle: String
) : Parcelable {

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    override fun describeContents() = 0

    /**
     * Fields are written as type, titleRes, summary, subtitle, sizeBytes, which is the exact order
     * createFromParcel reads them back in; changing one side without the other scrambles every
     * field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeInt(titleRes)
        parcel.writeString(summary)
        parcel.writeString(subtitle)
        parcel.writeLong(sizeBytes)
    }

    /**
     * Turns a byte count and a type key into a fully filled CleanItem, using the application
     * context from ContextHolder for string lookups.
     */
    class Factory {
        /**
         * Returns null when the key matches no branch; otherwise the result keeps the given size
         * and key unchanged.
         */
        fun create(sizeBytes: Long, type: String): CleanItem? {
            // Formatted once up front, although several branches format the size again.
            val size = formatSize(sizeBytes)
            val ctx: Context = ContextHolder.appContext

            val title: Int
            val summary: String
            val subtitle: String

            // Branches are tried top to bottom and the first key that matches wins, so a later
            // branch with an equal key is never reached.
            when (type) {
                StringDecoder.decode("", "") -> {
                    title = R.string.p_
                    // A size of 0 or less, negative included, shows the empty-state text; for
                    // example, 2048 bytes instead formats the size into the other string.
                    summary = if (sizeBytes <= 0) ctx.getString(R.string.n6)
                    else ctx.getString(R.string.nc, size)
                    subtitle = ""
                }
                StringDecoder.decode("", "") -> {
                    title = R.string.p5
                    summary = if (sizeBytes <= 0) ctx.getString(R.string.n4)
                    else ctx.getString(R.string.nb, size)
                    subtitle = ""
                }
                StringDecoder.decode("", "") -> {
                    title = R.string.pd
                    summary = if (sizeBytes <= 0) ctx.getString(R.string.n9)
                    else ctx.getString(R.string.nf, size)
                    subtitle = ""
                }
                StringDecoder.decode("", "") -> {
                    title = R.string.pe
                    summary = if (sizeBytes <= 0) ctx.getString(R.string.n_)
                    else ctx.getString(R.string.ng, size)
                    subtitle = ""
                }
                StringDecoder.decode("", "") -> {
                    title = R.string.pf
                    summary = if (sizeBytes <= 0) ctx.getString(R.string.na)
                    else ctx.getString(R.string.nh, size)
                    subtitle = ""
                }
                StringDecoder.decode("", "") -> {
                    title = R.string.it
                    summary = if (sizeBytes <= 0) ctx.getString(R.string.n2)
                    else ctx.getString(R.string.n1, formatSize(sizeBytes))
                    subtitle = ""
                }
                StringDecoder.decode("", "") -> {
                    title = R.string.p8
                    summary = if (sizeBytes <= 0) ctx.getString(R.string.n2)
                    else ctx.getString(R.string.n1, formatSize(sizeBytes))
                    subtitle = ""
                }
                StringDecoder.decode("", "") -> {
                    title = R.string.`is`
                    summary = if (sizeBytes <= 0) ctx.getString(R.string.n2)
                    else ctx.getString(R.string.n1, formatSize(sizeBytes))
                    subtitle = ""
                }
                StringDecoder.decode("", "") -> {
                    title = R.string.ir
                    summary = if (sizeBytes <= 0) ctx.getString(R.string.n2)
                    else ctx.getString(R.string.n1, formatSize(sizeBytes))
                    subtitle = ""
                }
                StringDecoder.decode("", "") -> {
                    title = R.string.p9
                    summary = if (sizeBytes <= 0) ctx.getString(R.string.nl)
                    else ctx.getString(R.string.oo, formatSize(sizeBytes))
                    subtitle = ""
                }
                // The text here ignores the size entirely.
                StringDecoder.decode("", "") -> {
                    title = R.string.p7
                    summary = ctx.getString(R.string.iv)
                    subtitle = ""
                }
                StringDecoder.decode("", "") -> {
                    title = R.string.p7
                    summary = ctx.getString(R.string.iv)
                    subtitle = ""
                }
                // Only this branch can give a non-empty subtitle, and only when the size is 0 or
                // less; the size text is never inserted.
                StringDecoder.decode("", "") -> {
                    title = R.string.pa
                    if (sizeBytes <= 0) {
                        subtitle = ctx.getString(R.string.i7)
                        summary = ctx.getString(R.string.n7)
                    } else {
                        subtitle = ""
                        summary = ctx.getString(R.string.nd)
                    }
                }
                StringDecoder.decode("", "") -> {
                    title = R.string.a7
                    FirstVirusConfirm()
                    FirstVirusConfirm()
                    // The size is narrowed to Int before the check, unlike the Long comparisons in
                    // the other branches.
                    summary = ContextHolder.getAppContext().getString(if (sizeBytes.toInt() <= 0) R.string.a5 else R.string.a3)
                    subtitle = ""
                }
                // The title resource and the summary both come from the registry entry, and the
                // summary is produced by the entry's own formatter applied to the raw byte count.
                StringDecoder.decode("", "") -> {
                    val func = BatteryFuncRegistry.forKey(StringDecoder.decode("", ""))
                    title = func.id
                    summary = func.labelFormatter(sizeBytes)
                    subtitle = ""
                }

                else -> return null
            }

            return CleanItem(title, sizeBytes, type, summary, subtitle)
        }
    }

    /**
     * CREATOR is the static field that the Android Parcelable mechanism looks up to rebuild
     * entries.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CleanItem> = object : Parcelable.Creator<CleanItem> {
            override fun createFromParcel(source: Parcel): CleanItem {
                // A null string in the parcel makes !! throw, so only parcels written by
                // writeToParcel, which writes every field, are expected here.
                val type = source.readString()!!
                val titleType = source.readInt()
                val summary = source.readString()!!
                val subtitle = source.readString()!!
                val sizeByte = source.readLong()
                return CleanItem(titleType, sizeByte, type, summary, subtitle)
            }

            // Slots start as null and are filled by the caller.
            override fun newArray(size: Int): Array<CleanItem?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * 工厂内部类
         */
        val factory = Factory()
    }
}
