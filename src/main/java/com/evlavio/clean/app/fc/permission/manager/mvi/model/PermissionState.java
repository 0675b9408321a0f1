package com.evlavio.clean.app.fc.permission.manager.mvi.model;

import java.util.List;


import androidx.annotation.NonNull;

import items.HeaderItem;

public abstract class PermissionState {

    public static final class Loading extends PermissionState {
    }

    public static final class Empty extends PermissionState {
    }

    public static final class Loaded extends PermissionState {

        @NonNull
        public final List<HeaderItem> items;

        public Loaded(@NonNull final List<HeaderItem> items) {
            this.items = items;
        }
    }
}
