package com.evlavio.clean.app.main.guide;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import kotlin.Metadata;

import annotations.NonNull2;

public final class GuideViewModel extends ViewModel {
    @NonNull2
    public final MutableLiveData<GuideState> mutableItems = new MutableLiveData<>();
    @NonNull2
    public final MutableLiveData<GuideState> items = mutableItems;

}
