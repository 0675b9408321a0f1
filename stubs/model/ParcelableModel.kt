// Stand-in for the Facebook share SDK's model interface (repackaged as model.ParcelableModel), which no registry here serves.
package model

import android.os.Parcelable

interface ParcelableModel : Parcelable
