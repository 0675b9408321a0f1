package com.evlavio.clean.app.battery;

import android.content.Intent;

import androidx.lifecycle.ViewModelKt;

import com.evlavio.clean.lib.utils.Converter;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class BatteryIntentHandler implements Converter {

    public final BatteryActivity activity;

    @Override
    public final Object apply(Object obj) {
        Intent intent = (Intent) obj;
        BatteryViewModel viewmodel = (BatteryViewModel) activity.viewModel.getValue();
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewmodel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new BatteryInfoRefresher(viewmodel, null));
        return null;
    }


    public BatteryIntentHandler(BatteryActivity activity) {
        super();
        this.activity = activity;
    }
}
