/*
 * Runs a folder scan and shows the paths it finds as a list under a status text. proceed() sets up
 * the list, observes FolderViewModel.state to choose the status text and list contents, sets the
 * state to idle and starts the scan on the view model's cleaner. Both a back press and onDestroy
 * post a message to the main looper. Back also opens a confirmation dialog whose secondary button
 * finishes the screen, and onDestroy releases the cleaner under FolderViewModel.TAG.
 */
package com.evlavio.clean.app.filecleaner.folder

import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.applovin.mediation.adapters.a_2
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.app.dialog.CommonDialog
import com.evlavio.clean.app.scan.ui.BaseFunctionActivity
import com.evlavio.clean.app.tool.StatisticsHelper
import com.evlavio.clean.lib.utils.DoubleClickGuard
import com.evlavio.clean.mark.R
import databinding.FolderBinding
import app.clean.confirm.BaseActivityPresenter
import ui.viewmodel.CounterViewModel

class FolderCleanActivity : BaseFunctionActivity<FolderBinding, CounterViewModel>() {
    companion object {}

    override fun getLayoutId(): Int {
        return R.layout.a5
    }

    override fun getTitleResId(): Int {
        return R.string.fa
    }

    override fun getPageType(): String {
        return StringDecoder.a("", "")
    }

    /**
     * Binds lazily to the view with id main, so it works only once that layout is on screen;
     * proceed is where it is first read.
     */
    private val binding3: FolderBinding by lazy {
        FolderBinding.bind(findViewById(R.id.main))
    }

    /**
     * Scoped to this activity by the viewModels delegate, so the same instance and its cleaner
     * survive configuration changes.
     */
    val viewModel by viewModels<FolderViewModel>()

    override fun createHelper(): BaseActivityPresenter<*>? {
        return null
    }

    override fun createModel(): CounterViewModel? {
        return null
    }

    override fun proceed() {
        super.proceed()

        binding3.content.list.layoutManager = LinearLayoutManager(this)
        val adapter = TextAdapter()
        binding3.content.list.adapter = adapter
        // The status text starts the clean of the folders found (a_2 kind 6)
        binding3.content.status.setOnClickListener(com.applovin.mediation.nativeAds.ClickDispatcher(this, 6))

        viewModel.state.observe(this) { state ->
            val textRes = when (state) {
                is ScanState.EmptyState -> R.string.of
                is ScanState.FoundState -> R.string.th
                else -> R.string.fo
            }
            // Empty maps to of and Found to th; Loading, Idle and Cleared all fall through to fo.
            binding3.content.status.setText(textRes)
            // Only FoundState fills the list, so every other state clears any paths shown before.
            adapter.items = if (state is ScanState.FoundState) state.paths else emptyList()
            adapter.notifyDataSetChanged()
        }

        // Starting at Idle makes the back dialog pick the li message until a scan callback
        // replaces the state.
        viewModel.state.value = ScanState.IdleState

        viewModel.cleaner.scan()
    }

    /**
     * Puts a pooled message on the main thread's queue, carrying the package name string and the
     * code from a_2.d(100000).
     */
    fun notifyMainHandler() {
        val message = Message.obtain().apply {
            obj = "com.evlavio.clean.app"
            what = a_2.d(100000)
        }
        Handler(Looper.getMainLooper()).sendMessage(message)
    }

    /**
     * Keeps the last back dialog so a later back press dismisses it before building a new one.
     */
    private var dialog2: CommonDialog? = null
    override fun onBackPressed() {
        notifyMainHandler()

        // Drops rapid repeat presses, and shows no fragment dialog once the activity is finishing
        // or destroyed.
        if (!DoubleClickGuard.getInstance().isSingleClick() || isFinishing || isDestroyed) {
            return
        }
        dialog2?.dismissAllowingStateLoss()
        dialog2 = CommonDialog.Builder().run {
            val title = getString(R.string.fa)
            // The text depends on whether the state is still Idle, that is, whether the scan has
            // published a result yet.
            val content2 = getString(if (viewModel.state.value is ScanState.IdleState) R.string.li else R.string.lh)
            params.title = title
            params.message = content2
            build().also {
                setSecondaryButton(getString(R.string.jw)) { _ ->
                    it.dismissAllowingStateLoss()
                    this@FolderCleanActivity.finish()
                }
                // The primary button only closes the dialog and leaves the user on this screen.
                setPrimaryButton(getString(R.string.jv)) { _ ->
                    it.dismissAllowingStateLoss()

                }
                // Reported on each press that reaches this point, just before the dialog is shown.
                StatisticsHelper.reportFcEventThree(this@FolderCleanActivity)
                it.show(supportFragmentManager, StringDecoder.a("", ""))
            }
        }
    }

    override fun onDestroy() {
        notifyMainHandler()
        super.onDestroy()
        // Runs after super.onDestroy and passes the same TAG that FolderViewModel exposes.
        viewModel.cleaner.destroy(FolderViewModel.TAG)
    }
}
