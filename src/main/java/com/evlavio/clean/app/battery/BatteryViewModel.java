package com.evlavio.clean.app.battery;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evlavio.clean.app.StringDecoder;

import annotations.NonNull2;

public final class BatteryViewModel extends ViewModel {
    @NonNull2
    public final MutableLiveData<BatteryItem> mutableState = new MutableLiveData<>();
    @NonNull2
    public final MutableLiveData state = mutableState;
    @NonNull2
    public static final String TAG = StringDecoder.decode("", "");

    static {
        new Companion();
    }

    public static final class Companion {
    }
}
