/*
 * Hands every inflated tag to AppCompatDelegate.createView, which can return AppCompat versions of
 * framework widgets.
 */
package wrapper

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatDelegate

/** Layout inflater factory that lets AppCompat create the views. */
class WrappedFactory(private val delegate: AppCompatDelegate) : LayoutInflater.Factory2 {

    override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? =
        delegate.createView(parent, name, context, attrs)

    /**
     * The three-argument form reaches the same delegate by passing a null parent.
     */
    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? =
        onCreateView(null, name, context, attrs)
}
