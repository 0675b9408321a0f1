/*
 * A pager adapter over a fixed fragment list. The page count is the list size, and each position
 * returns the very fragment instance passed in.
 */
package app.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import java.util.ArrayList

class MainTabPagerAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle,
    fragments: ArrayList<Fragment>
) : FragmentStateAdapter(fm, lifecycle) {

    val fragments: List<Fragment> = fragments

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

}
