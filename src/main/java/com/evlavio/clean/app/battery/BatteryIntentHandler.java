/*
 * Turns an incoming Intent into a battery refresh. apply ignores the intent itself, gets the
 * activity's view model and starts a BatteryInfoRefresher coroutine for it on the IO dispatcher,
 * then returns null.
 */
package com.evlavio.clean.app.battery;

import android.content.Intent;

import androidx.lifecycle.ViewModelKt;

import com.evlavio.clean.lib.utils.Converter;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class BatteryIntentHandler implements Converter<Intent, Void> {

    public final BatteryInfoActivity activity;

    @Override
    public final Void apply(Intent obj) {
        BatteryViewModel viewmodel = activity.getViewModel();
        // Because the coroutine runs in the view model's scope, the refresh ends with that model's
        // lifetime.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewmodel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new BatteryInfoRefresher(viewmodel, null));
        return null;
    }


    public BatteryIntentHandler(BatteryInfoActivity activity) {
        super();
        this.activity = activity;
    }
}
