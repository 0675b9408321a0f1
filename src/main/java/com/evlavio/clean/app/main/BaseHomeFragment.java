/*
 * Base for home-page fragments that send a statistics event on every resume, using pageTag on the
 * first resume and a decoded fallback string on each later one.
 */
package com.evlavio.clean.app.main;

import androidx.databinding.ViewDataBinding;

import com.evlavio.clean.app.StringDecoder;
import com.evlavio.clean.app.base.BaseFragment;
import com.evlavio.clean.app.tool.StatisticsHelper;

import kotlin.Metadata;

import androidx.annotation.NonNull;

public abstract class BaseHomeFragment<BINDING extends ViewDataBinding> extends BaseFragment<BINDING> {
    @NonNull
    public String pageTag = "";
    public boolean firstResume = true;

    @Override
    public void onResume() {
        super.onResume();
        // The page tag is only reported on the first resume
        StatisticsHelper.sendEventWithFlag(firstResume ? pageTag : StringDecoder.decode("", ""), true);
        // Cleared after the event is sent, so every later resume takes the fallback branch.
        firstResume = false;
    }

}
