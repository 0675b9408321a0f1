/*
 * Inflates a data-binding layout for a fragment and keeps the binding for subclasses, which supply
 * getLayoutId and setupViews. onCreateView inflates the layout and stores the binding, and
 * setupViews then runs from onActivityCreated, after the view exists. onCreateView, onViewCreated,
 * onActivityCreated and onPause are final, so subclasses hook in only through setupViews. The
 * resumed flag is true only between onResume and onPause.
 */
package com.evlavio.clean.app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

abstract class BaseFragment<BINDING : ViewDataBinding> : Fragment() {

    abstract fun setupViews(savedInstanceState: Bundle?)

    @JvmField
    var mBinding: BINDING? = null

    @JvmField
    var resumed: Boolean = false

    /**
     * Reads mBinding on first access and caches that value, so touching this before onCreateView
     * throws.
     */
    val bindingLazy = lazy {
        mBinding!!
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<BINDING>(
            inflater,
            getLayoutId(),
            container,
            false,
            null
        )
        this.mBinding = binding
        return binding!!.root
    }

    abstract fun getLayoutId(): Int

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    final override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupViews(savedInstanceState)
    }

    /**
     * This one stays open, unlike onPause: an override that skips super leaves resumed false.
     */
    override fun onResume() {
        super.onResume()
        this.resumed = true
    }

    final override fun onPause() {
        super.onPause()
        this.resumed = false
    }

    val binding: BINDING
        get() = this.mBinding!!

}
