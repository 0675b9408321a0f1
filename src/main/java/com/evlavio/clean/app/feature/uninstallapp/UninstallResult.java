/*
 * Result rows for the uninstall feature, each holding a label and a checked flag. The three nested
 * subclasses differ only in the label they fetch from StringLookup, and each takes its checked
 * state from its caller.
 */
package com.evlavio.clean.app.feature.uninstallapp;

import androidx.annotation.NonNull;
import com.evlavio.clean.app.StringLookup;

public abstract class UninstallResult {
    @NonNull
    public final String label;
    /**
     * Set once in the constructor from the subclass argument and final afterwards, so a row's
     * checked state never changes after it is built.
     */
    public final boolean checked;

    public UninstallResult(String label, boolean checked) {
        this.label = label;
        this.checked = checked;
    }

    public static final class SizeResult extends UninstallResult {
        public SizeResult(boolean checked) {
            super(StringLookup.get("", ""), checked);
        }
    }

    public static final class SuccessResult extends UninstallResult {
        public SuccessResult(boolean checked) {
            super(StringLookup.get("", ""), checked);
        }
    }

    public static final class TimeResult extends UninstallResult {
        public TimeResult(boolean checked) {
            super(StringLookup.get("", ""), checked);
        }
    }
}
