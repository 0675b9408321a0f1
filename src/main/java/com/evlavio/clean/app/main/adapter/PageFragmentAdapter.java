/*
 * Page adapter for ViewPager2, which asks a FragmentStateAdapter for its page count and for the
 * Fragment to show at each position.
 */
package com.evlavio.clean.app.main.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import kotlin.Metadata;

@Metadata
public final class PageFragmentAdapter extends FragmentStateAdapter {

    @Override
    public final int getItemCount() {
        throw null;
    }

    public PageFragmentAdapter() {
        super((FragmentActivity) null);
        throw null;
    }

    @Override
    public final Fragment createFragment(int position) {
        throw null;
    }

}
