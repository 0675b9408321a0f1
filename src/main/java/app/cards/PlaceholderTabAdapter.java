/*
 * A ToolItem that supplies no icon, title or subtitle: each resource getter returns 0, which is
 * never a valid Android resource ID. Its activation setter ignores the flag, and the constructor
 * only hands the activity to ToolItem.
 */
package app.cards;

public final class PlaceholderTabAdapter extends ToolItem {

    @Override
    public final int getIconRes() {
        return 0;
    }

    @Override
    public final int getSubtitleRes() {
        return 0;
    }

    @Override
    public final int getTitleRes() {
        return 0;
    }

    @Override
    public final void setActive(boolean active) {
    }

    public PlaceholderTabAdapter(androidx.fragment.app.FragmentActivity activity) {
        super(activity);
    }
}
