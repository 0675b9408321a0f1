package com.evlavio.clean.app.feature.uninstallapp;

import kotlin.Metadata;

import annotations.NonNullValue;
import com.evlavio.clean.app.StringLookup;

@Metadata
public abstract class UninstallResult {
    @NonNullValue
    public final String label;
    public final boolean checked;

    public UninstallResult(String label, boolean checked) {
        this.label = label;
        this.checked = checked;
    }

    @Metadata
    public static final class PendingResult extends UninstallResult {
        public PendingResult(boolean checked) {
            super(StringLookup.get("", ""), checked);
        }
    }

    @Metadata
    public static final class SuccessResult extends UninstallResult {
        public SuccessResult(boolean checked) {
            super(StringLookup.get("", ""), checked);
        }
    }

    @Metadata
    public static final class FailureResult extends UninstallResult {
        public FailureResult(boolean checked) {
            super(StringLookup.get("", ""), checked);
        }
    }
}
