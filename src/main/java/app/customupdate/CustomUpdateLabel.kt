/*
 * Holds one nullable text value that Android can pass through a Parcel: the Parcel constructor
 * reads it, writeToParcel writes it back, and the LabelCreator exposed as CREATOR rebuilds
 * instances.
 */
package app.customupdate

import android.os.Parcel
import android.os.Parcelable

import model.ModelBuilder
import model.ParcelableModel

class CustomUpdateLabel : ParcelableModel {

    class Descriptor : ModelBuilder<CustomUpdateLabel, Descriptor> {

    }

    companion object {

        @JvmField
        val CREATOR = LabelCreator()
    }

    val text: String?

    constructor(parcel: Parcel) {
        text = parcel.readString()
    }


    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
    }


    override fun describeContents(): Int = 0


    class LabelCreator : Parcelable.Creator<CustomUpdateLabel> {

        override fun createFromParcel(parcel: Parcel): CustomUpdateLabel {
            return CustomUpdateLabel(parcel)
        }

        override fun newArray(size: Int): Array<CustomUpdateLabel?> {
            return arrayOfNulls(size)
        }

    }

}
