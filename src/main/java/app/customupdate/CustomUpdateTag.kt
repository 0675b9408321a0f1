/*
 * Carries one nullable text string through a Parcel, built by TagCreator through the CREATOR field
 * and written back by writeToParcel.
 */
package app.customupdate

import android.os.Parcel
import android.os.Parcelable

import model.ModelBuilder
import model.ParcelableModel

class CustomUpdateTag : ParcelableModel {

    class Descriptor : ModelBuilder<CustomUpdateTag, Descriptor> {

    }

    companion object {

        /**
         * A static field, so the Parcelable lookup finds CREATOR.
         */
        @JvmField
        val CREATOR = TagCreator()
    }

    val text: String?

    constructor(parcel: Parcel) {
        // A null that was written comes back as null, which is why text stays nullable.
        text = parcel.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
    }


    override fun describeContents(): Int = 0


    class TagCreator : Parcelable.Creator<CustomUpdateTag> {

        override fun createFromParcel(parcel: Parcel): CustomUpdateTag {
            return CustomUpdateTag(parcel)
        }

        override fun newArray(size: Int): Array<CustomUpdateTag?> {
            return arrayOfNulls(size)
        }

    }

}
