/*
 * Parcelable holder for a list of strings plus start and end integers, read from a Parcel in its
 * constructor and written back by writeToParcel in the same order.
 */
package app.customupdate

import android.os.Parcel
import android.os.Parcelable

import model.ModelBuilder
import model.ParcelableModel

class CustomUpdateSelection(parcel: Parcel) : ParcelableModel {

    val items: ArrayList<String>? = parcel.createStringArrayList()
    /**
     * readInt returns a plain Int, so start and end are never null after reading.
     */
    val start: Int? = parcel.readInt()
    val end: Int? = parcel.readInt()

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(items)
        // A null bound would be written as 0.
        dest.writeInt(start ?: 0)
        dest.writeInt(end ?: 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class SelectionCreator : Parcelable.Creator<CustomUpdateSelection> {
        override fun createFromParcel(parcel: Parcel): CustomUpdateSelection {
            return CustomUpdateSelection(parcel)
        }

        override fun newArray(size: Int): Array<CustomUpdateSelection?> {
            return arrayOfNulls(size)
        }
    }

    class Descriptor : ModelBuilder<CustomUpdateSelection, Descriptor>

    companion object {
        @JvmField
        val CREATOR = SelectionCreator()
    }
}
