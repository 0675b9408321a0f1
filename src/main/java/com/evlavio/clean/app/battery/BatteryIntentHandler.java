package com.evlavio.clean.app.battery;

import android.content.Intent;

import androidx.lifecycle.ViewModelKt;

import com.evlavio.clean.lib.utils.Converter;

import kotlinx.coroutines.k_2;
import kotlinx.coroutines.p1_2;

public final class BatteryIntentHandler implements Converter {

    public final BatteryActivity activity;

    @Override
    public final Object apply(Object obj) {
        Intent intent = (Intent) obj;
        BatteryViewModel viewmodel = (BatteryViewModel) activity.viewModel.getValue();
        k_2.b(ViewModelKt.getViewModelScope(viewmodel), p1_2.b, null, new BatteryInfoRefresher(viewmodel, null), 2);
        return null;
    }


    public BatteryIntentHandler(BatteryActivity activity) {
        super();
        this.activity = activity;
    }
}
