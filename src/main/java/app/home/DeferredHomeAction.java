/*
 * Callback whose result depends on the action code given at construction. Code 0 builds a
 * PageLoader for the stored activity. Every other code sets the activity's flagSaved and returns
 * Unit.
 */
package app.home;

import com.evlavio.clean.app.main.ToolsActivity;

import callback.ConfirmCallback;
import kotlin.Unit;
import app.config.PageLoader;
import ui.BaseActivity;

public final class DeferredHomeAction implements ConfirmCallback {
    public final int action;

    public final ToolsActivity mainActivity;

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0: {
                // The assignment compiles, so ToolsActivity is a BaseActivity, the type PageLoader
                // is given here.
                BaseActivity activity = this.mainActivity;
                return new PageLoader(activity);
            }
            case 1:
                mainActivity.flagSaved = true;
                return Unit.INSTANCE;
        }
        mainActivity.flagSaved = true;
        return Unit.INSTANCE;
    }

    public DeferredHomeAction(ToolsActivity mainActivity, int action) {
        this.action = action;
        this.mainActivity = mainActivity;
    }
}
