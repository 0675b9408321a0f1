package app.launch;

import android.view.View;

/** A recommendation card on the result page: view type (0 card, 1 ad, 2 promo), its texts, icon and click. */
public interface ClickableItem {
    void handleClick(View view);

    boolean isAvailable();

    int getType();

    int getTitle();

    int getDescription();

    int getButtonTextRes();

    int getIconRes();

    String getStatName();
}
