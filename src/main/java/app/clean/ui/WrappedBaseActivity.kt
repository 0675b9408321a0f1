/*
 * Routes resource lookups and view inflation through the wrapper types. getResources wraps the
 * platform Resources on first call and returns that same object afterwards. onCreate installs a
 * WrappedFactory on the inflater before super.onCreate, so layouts set later inflate through it.
 */
package app.clean.ui

import android.content.res.Resources
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.evlavio.clean.app.BaseActivity
import com.evlavio.clean.app.main.ToolsActivity
import wrapper.WrappedFactory
import wrapper.WrappedResources

abstract class WrappedBaseActivity: AppCompatActivity(), BaseActivity {

    lateinit var wrappedResources: WrappedResources


    override fun isNotMainActivity(): Boolean
        = this !is ToolsActivity

    final override fun getResources(): Resources {
        if (!::wrappedResources.isInitialized) {
            wrappedResources = WrappedResources(super.getResources())
        }
        return wrappedResources
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        layoutInflater.factory2 = WrappedFactory(delegate)
        super.onCreate(savedInstanceState)
    }
}
