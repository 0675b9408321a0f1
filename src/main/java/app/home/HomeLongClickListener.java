/*
 * Long-click listener that consumes every long press: each action code, known or not, returns
 * true, so Android treats it as handled, skips its default handling such as a context menu, and
 * nothing else is done.
 */
package app.home;

import android.view.View;

public final class HomeLongClickListener implements View.OnLongClickListener {
    public final int action;

    @Override
    public final boolean onLongClick(View view) {
        switch (this.action) {
            case 0:
                return true;
            case 1:
                return true;
            case 2:
                return true;
        }
        return true;
    }

    public HomeLongClickListener(int action) {
        this.action = action;
    }
}
