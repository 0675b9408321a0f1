/*
 * Forwards a user's tap on a photo's checkbox to the adapter's PhotoSelectListener and then asks
 * the adapter to rebind that row from the item's state.
 */
package app.clean.adapters

import android.widget.CompoundButton
import com.qihoo.cleandroid.sdk.mobilesmart.entry.PhotoSimilarItemInfo

class PhotoCheckListener(
    private val adapter: PhotoSimilarAdapter,
    private val item: PhotoSimilarItemInfo?,
    private val position: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Only pressed buttons pass, so checked changes made in code, such as when a recycled row
        // is bound, never reach the listener.
        if (buttonView.isPressed) {
            adapter.listener.onPhotoChecked(item!!)
            adapter.notifyItemChanged(position)
        }
    }

}
