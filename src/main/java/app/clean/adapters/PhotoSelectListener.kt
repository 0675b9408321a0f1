package app.clean.adapters

import com.qihoo.cleandroid.sdk.mobilesmart.entry.PhotoSimilarItemInfo

/** What a similar-photo grid reports: a photo's check box toggled, or the photo clicked. */
interface PhotoSelectListener {
    fun onPhotoChecked(info: PhotoSimilarItemInfo)

    fun onItemClick(info: PhotoSimilarItemInfo)
}
