/*
 * Click listener for the home fragment whose behaviour is fixed by an action code given at
 * construction. Code 0 calls ToolStatusViewModel.DefaultArgs.notifyUpdate with no double-click
 * check. Every other code, including unknown ones, first asks DoubleClickGuard whether this is a
 * single click and only then calls onStatusChanged on the fragment's view model.
 */
package app.home;

import android.view.View;

import com.evlavio.clean.app.main.HomeFragment;
import com.evlavio.clean.lib.utils.DoubleClickGuard;

import app.cards.ToolStatusViewModel;

public final class HomeClickListener implements View.OnClickListener {
    public final int action;
    public final HomeFragment homeFragment;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                ToolStatusViewModel viewModel;

                // The view model is read from the fragment at click time, not at construction;
                // while it is still null the click does nothing.
                viewModel = homeFragment.viewModel;
                if (viewModel != null) {
                    // The instance only gates the call; notifyUpdate is reached through
                    // ToolStatusViewModel.DefaultArgs, not through the view model read above.
                    ToolStatusViewModel.DefaultArgs.notifyUpdate();
                }
                return;
            }
            case 1: {
                // Repeated taps that DoubleClickGuard does not report as a single click are
                // dropped before the view model is touched.
                if (DoubleClickGuard.getInstance().isSingleClick()) {
                    ToolStatusViewModel viewModel = homeFragment.viewModel;
                    if (viewModel != null) {
                        viewModel.onStatusChanged();
                    }
                }
                return;
            }
            // Case 2 and the default branch do exactly what case 1 does.
            case 2: {
                if (DoubleClickGuard.getInstance().isSingleClick()) {
                    ToolStatusViewModel viewModel = homeFragment.viewModel;
                    if (viewModel != null) {
                        viewModel.onStatusChanged();
                    }
                }
                return;
            }
            default: {
                if (DoubleClickGuard.getInstance().isSingleClick()) {
                    ToolStatusViewModel viewModel = homeFragment.viewModel;
                    if (viewModel != null) {
                        viewModel.onStatusChanged();
                    }
                }
            }
        }
    }

    public HomeClickListener(HomeFragment homeFragment, int action) {
        this.action = action;
        this.homeFragment = homeFragment;
    }
}
