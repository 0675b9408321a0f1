package app.action;

import app.config.EventTracker;

import callback.ConfirmCallback;

import com.evlavio.clean.app.rcmd.RecommendActivity;

import kotlin.Unit;

public final class FinishAction implements ConfirmCallback {

    public final RecommendActivity activity;

    public final String target;

    @Override
    public final Object invoke() {
        RecommendActivity.Companion companion = RecommendActivity.Companion;
        this.activity.finish();
        EventTracker.trackEvent(this.target, true);
        return Unit.INSTANCE;
    }

    public FinishAction(RecommendActivity activity, String target) {
        this.activity = activity;
        this.target = target;
    }
}
