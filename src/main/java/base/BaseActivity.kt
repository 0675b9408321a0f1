/*
 * Subclasses supply the layout, the variable id, the full-screen choice and the view setup.
 * onCreate uses them in a fixed order: window flags, then the launch source from the intent, then
 * the binding, and setupViews last. By then binding and launchSource are both set.
 */
package base

import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.evlavio.clean.app.StringDecoder

/** A data-binding screen: binds its layout with itself as the variable and keeps the source it was started from. */
abstract class BaseActivity<B : ViewDataBinding> : AppCompatActivity() {

    var binding: B? = null

    var launchSource: String = ""

    abstract fun getLayoutId(): Int

    abstract fun getVariableId(): Int

    abstract fun isFullScreen(): Boolean

    abstract fun setupViews(savedInstanceState: Bundle?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isFullScreen()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
        launchSource = intent.getStringExtra(StringDecoder.decode("", "")) ?: ""
        binding = DataBindingUtil.setContentView<B>(this, getLayoutId()).also {
            it.setVariable(getVariableId(), this)
            // With the activity as lifecycle owner, LiveData used in the layout's expressions
            // updates the views.
            it.lifecycleOwner = this
        }
        setupViews(savedInstanceState)
    }
}
