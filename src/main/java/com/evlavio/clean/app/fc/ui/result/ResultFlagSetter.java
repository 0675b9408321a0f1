package com.evlavio.clean.app.fc.ui.result;

import ui.BaseActivity;
import functions.ConfirmCallback;
import kotlin.Unit;

public final class ResultFlagSetter implements ConfirmCallback {
    public final int type;
    public final ResultActivity activity;

    @Override // functions.ConfirmCallback
    public final Object invoke() {
        int type = this.type;
        BaseActivity host = this.activity;
        switch (type) {
            case 0: {
                int animationState = ResultAnimationListener.state;
                host.navigatingAway = true;
                return Unit.INSTANCE;
            }
            case 1: {
                ResultActivity.Companion companion = ResultActivity.Companion;
                host.navigatingAway = true;
                return Unit.INSTANCE;
            }
            default: {
                ResultActivity.Companion companion = ResultActivity.Companion;
                host.navigatingAway = true;
                return Unit.INSTANCE;
            }
        }
    }

    public ResultFlagSetter(ResultActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }
}
