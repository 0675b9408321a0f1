package com.evlavio.clean.app.fc.permission.manager.mvi.model;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;

import annotations.NonNull2;

import entries.HeaderItem;

@Metadata
public abstract class PermissionState {

    @Metadata
    public static final class Loading extends PermissionState {
    }

    @Metadata
    public static final class Empty extends PermissionState {
    }

    @Metadata
    public static final class Loaded extends PermissionState {

        @NonNull2
        public final List<HeaderItem> items;

        public Loaded(@NonNull2 final ArrayList items) {
            this.items = items;
        }
    }
}
