package com.evlavio.clean.app.fc.permission.manager.mvi.model;

import java.util.List;


import annotations.NonNull2;

import items.HeaderItem;

public abstract class PermissionState {

    public static final class Loading extends PermissionState {
    }

    public static final class Empty extends PermissionState {
    }

    public static final class Loaded extends PermissionState {

        @NonNull2
        public final List<HeaderItem> items;

        public Loaded(@NonNull2 final List<HeaderItem> items) {
            this.items = items;
        }
    }
}
