/*
 * Confirmation callback that, when invoked, finishes the held activity and then records a tracking
 * event for the stored target with a true flag, returning Unit as a Kotlin function result.
 */
package app.action;

import app.config.EventTracker;

import callback.ConfirmCallback;

import com.evlavio.clean.app.rcmd.TU86c41912bdbf6d57de3437e7f1bfb334RBOCLEANERTHREESIXZERO;

import kotlin.Unit;

public final class FinishAction implements ConfirmCallback {

    public final TU86c41912bdbf6d57de3437e7f1bfb334RBOCLEANERTHREESIXZERO activity;

    public final String target;

    @Override
    public final Object invoke() {
        this.activity.finish();
        EventTracker.INSTANCE.trackEvent(this.target, true);
        return Unit.INSTANCE;
    }

    public FinishAction(TU86c41912bdbf6d57de3437e7f1bfb334RBOCLEANERTHREESIXZERO activity, String target) {
        this.activity = activity;
        this.target = target;
    }
}
