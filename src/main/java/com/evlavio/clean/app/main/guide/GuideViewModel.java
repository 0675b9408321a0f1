/*
 * Holds guide state in LiveData; items is the same MutableLiveData as mutableItems, so a value set
 * through either reaches every observer.
 */
package com.evlavio.clean.app.main.guide;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import kotlin.Metadata;

import androidx.annotation.NonNull;

public final class GuideViewModel extends ViewModel {
    @NonNull
    public final MutableLiveData<GuideState> mutableItems = new MutableLiveData<>();
    @NonNull
    public final MutableLiveData<GuideState> items = mutableItems;

}
