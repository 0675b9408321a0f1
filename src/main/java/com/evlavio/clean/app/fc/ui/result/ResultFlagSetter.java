/*
 * Confirm callback that, when invoked, sets flagSaved on the ResultActivity it holds and returns
 * Kotlin's Unit singleton.
 */
package com.evlavio.clean.app.fc.ui.result;

import ui.BaseActivity;
import callback.ConfirmCallback;
import kotlin.Unit;

public final class ResultFlagSetter implements ConfirmCallback<Unit> {
    /**
     * Chooses a branch in invoke. Cases 0, 1 and any other value all set flagSaved and return
     * Unit.INSTANCE, so the value does not change the outcome.
     */
    public final int type;
    public final ResultActivity activity;

    @Override // callback.ConfirmCallback
    public final Unit invoke() {
        int type = this.type;
        // The field is reached through the BaseActivity type, so flagSaved is declared on that
        // base class and ResultActivity inherits it.
        BaseActivity host = this.activity;
        switch (type) {
            case 0: {
                host.flagSaved = true;
                return Unit.INSTANCE;
            }
            case 1: {
                host.flagSaved = true;
                return Unit.INSTANCE;
            }
            default: {
                host.flagSaved = true;
                return Unit.INSTANCE;
            }
        }
    }

    public ResultFlagSetter(ResultActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }
}
