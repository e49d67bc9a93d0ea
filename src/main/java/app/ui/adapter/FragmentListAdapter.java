/*
 * ViewPager2 adapter that serves fragments from a list filled through addFragment, keeping a
 * parallel list of titles. Item ids come from the ids list whenever it holds any entry. Otherwise
 * the position-based FragmentStateAdapter defaults apply, both for ids and for containsItem.
 */
package app.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import ui.binding.BaseBindingFragment;

public final class FragmentListAdapter extends FragmentStateAdapter {
    /**
     * Stable ids by position. Once non-empty, it needs an entry for every position, or getItemId
     * throws IndexOutOfBoundsException. addFragment does not fill it.
     */
    public final ArrayList<Long> ids = new ArrayList<>();
    public final ArrayList<Fragment> fragmentList = new ArrayList<>();
    public final ArrayList<String> titles = new ArrayList<>();

    public FragmentListAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    public final boolean containsItem(long id) {
        return !this.ids.isEmpty() ? this.ids.contains(Long.valueOf(id)) : super.containsItem(id);
    }

    @Override
    public final Fragment createFragment(int position) {
        // Returns the stored instance itself, not a new fragment per call.
        Fragment fragment = this.fragmentList.get(position);
        Intrinsics.checkNotNullExpressionValue(fragment, "fragmentList[position]");
        return fragment;
    }

    public final void addFragment(BaseBindingFragment fragment, String title) {
        this.fragmentList.add(fragment);
        // titles stays index-aligned with fragmentList only while fragments are added through this
        // method.
        this.titles.add(title);
    }

    @Override
    public final int getItemCount() {
        // The page count follows fragmentList alone, not ids or titles.
        return this.fragmentList.size();
    }

    @Override
    public final long getItemId(int position) {
        return !this.ids.isEmpty() ? this.ids.get(position).longValue() : super.getItemId(position);
    }
}
