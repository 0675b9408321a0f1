/*
 * Gives each dialog subclass a shared lifecycle. The subclass supplies layoutId, onCreateView
 * inflates it into binding, and onViewCreated calls initViews before sizing the window. Dismissal
 * and view teardown go through state-loss-tolerant paths that log exceptions instead of throwing
 * them. show removes an earlier instance before showing again, and onDismiss forwards to
 * dismissListener.
 */
package com.evlavio.clean.app.dialog

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.evlavio.clean.app.StringDecoder
import com.evlavio.clean.lib.log.Logger
import com.evlavio.clean.lib.utils.DpUtils
import listener.DismissListener

/**
 * Base class of dialog
 */
abstract class BaseDialog<BINDING: ViewDataBinding> : DialogFragment() {

    var binding: BINDING? = null

    val TAG: String = StringDecoder.decode("", "")

    var dialogShown = false

    var dismissListener: DismissListener? = null

    /**
     * 是否正在显示
     */
    fun isDialogShowing(): Boolean {
        return dialog != null && dialog!!.isShowing
    }

    abstract fun initViews(savedInstanceState: Bundle?)

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Final, so every subclass gets binding from its layoutId. Passing false leaves attaching
        // the root to the fragment framework. binding stays null until this runs.
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false, null)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(savedInstanceState)
        // Assumes the fragment is being shown as a dialog, otherwise either !! throws.
        val window = dialog!!.window!!
        val params = window.attributes
        params.dimAmount = 0.8f
        // Set addendum dialog width and height
        // 设置补充对话框宽高
        params.width = (context!!.resources.displayMetrics?.widthPixels ?: 0) - DpUtils.dpToPx(context, 60f)
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        // Set the dialog display position
        // 设置对话框显示位置
        params.gravity = Gravity.CENTER
        window.setBackgroundDrawable(ColorDrawable(0x00000000))
        window.attributes = params
    }


    abstract val layoutId: Int

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    final override fun dismiss() {
        // Routing dismiss here means dismissing after the state is saved does not throw. Any other
        // exception is only logged.
        dismissAllowingStateLoss()
    }

    final override fun dismissAllowingStateLoss() {
        try {
            super.dismissAllowingStateLoss()
        } catch (e: Exception) {
            Logger.logDebug(TAG, StringDecoder.decode("", "") + e)
        }
    }

    final override fun onDestroyView() {
        try {
            super.onDestroyView()
        } catch (e: Exception) {
            Logger.logDebug(TAG, StringDecoder.decode("", "") + e)
        }
    }

    final override fun show(manager: FragmentManager, tag: String?) {
        // On a repeat show, pending transactions are flushed so that isAdded and the tag lookup
        // are current, and this fragment is removed before super.show adds it again. The first
        // call just sets the flag.
        if (dialogShown) {
            manager.executePendingTransactions()
            if (isAdded || manager.findFragmentByTag(tag) != null) {
                val transaction = manager.beginTransaction()
                transaction.remove(this)
                transaction.commitAllowingStateLoss()
            }
        } else {
            dialogShown = true
        }
        super.show(manager, tag)
    }

    override fun onDismiss(di: DialogInterface) {
        super.onDismiss(di)
        // The listener runs after the framework's own dismiss handling.
        dismissListener?.onDismiss()
    }
}
