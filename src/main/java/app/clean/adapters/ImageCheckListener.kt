package app.clean.adapters

import android.view.View
import android.widget.CompoundButton
import com.qihoo.cleandroid.sdk.mobilesmart.entry.ImageInfo
import com.qihoo.cleandroid.sdk.photocompress.entry.PhotoCompressImageGroupInfo
import databinding.PhotoItemBinding

class ImageCheckListener(
    val owner: PhotoCompressGroupAdapter,
    val image: ImageInfo,
    val group: PhotoCompressImageGroupInfo,
    val binding: PhotoItemBinding
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (buttonView.isPressed) { // This is a user-initiated change
            val selectionListener = owner.selectionListener
            if (selectionListener != null) {
                selectionListener.onImageSelected(image, group)
            }

            // Ensure the checkbox state matches the desired state
            buttonView.setChecked(isChecked)

            // Set the visibility of the corresponding binding's view
            val visibility = if (isChecked) View.VISIBLE else View.GONE
            this.binding.selectedMask.setVisibility(visibility)
        }
    }
}
