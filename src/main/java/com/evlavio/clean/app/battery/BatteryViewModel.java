/*
 * Holds battery details for observers. mutableState is the writable holder of a BatteryItem, and
 * state points to that same object without its type argument.
 */
package com.evlavio.clean.app.battery;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evlavio.clean.app.StringDecoder;

import androidx.annotation.NonNull;

public final class BatteryViewModel extends ViewModel {
    @NonNull
    public final MutableLiveData<BatteryItem> mutableState = new MutableLiveData<>();
    @NonNull
    public final MutableLiveData state = mutableState;
    @NonNull
    public static final String TAG = StringDecoder.decode("", "");

    static {
        new Companion();
    }

    public static final class Companion {
    }
}
