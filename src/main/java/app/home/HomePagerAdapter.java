/*
 * ViewPager2 adapter that serves a fixed list of fragments supplied by the home tab fragment. The
 * page count is the list size, and each position returns the fragment stored at that index.
 */
package app.home;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.evlavio.clean.app.main.HomeTabFragment;

import java.util.ArrayList;
import java.util.List;

public final class HomePagerAdapter extends FragmentStateAdapter {
    public final List<Fragment> fragments;

    @Override
    public final Fragment createFragment(int pos) {
        // Hands back the stored instance instead of creating a new one; a position outside the
        // list throws IndexOutOfBoundsException.
        return fragments.get(pos);
    }

    @Override
    public final int getItemCount() {
        return fragments.size();
    }

    public HomePagerAdapter(HomeTabFragment fragment, ArrayList fragments) {
        super(fragment);
        // The list is kept by reference, so changes made to it by the caller show up here.
        this.fragments = fragments;
    }
}
