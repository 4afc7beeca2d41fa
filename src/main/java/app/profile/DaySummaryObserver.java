/*
 * An observer whose kind field picks which update it applies to a day summary fragment. Kind 0
 * replaces the statistics adapter's rows, 1 shows a GenericAlert as a dialog, 2 drives the
 * pull-to-refresh spinner, 3 renames the first tab, and every other kind renames the second tab.
 * The same object also serves as the swipe-to-refresh listener, asking the fragment's view model
 * to reload the day summary. Branches that touch the binding throw while it is null, but a missing
 * adapter or context drops the update quietly.
 */
package app.profile;

import android.app.AlertDialog;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.henkel.henkelgastronomy.R;

import com.henkel.henkelgastronomy.databinding.FragmentDaySummaryBinding;
import app.model.GenericAlert;
import de.beltavan.henkel.gastronomy.ui.profile.DaySummaryFragment;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class DaySummaryObserver implements Observer, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Fixed at construction, so each instance handles exactly one kind of value; the caller must
     * register it on a source whose values match that branch's cast, or onChanged throws
     * ClassCastException.
     */
    public final int kind;
    public final DaySummaryFragment fragment;

    public DaySummaryObserver(DaySummaryFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object obj) {
        // Branch order does not matter here: default catches every kind outside 0 to 3, for
        // example 4 or -1, and relabels tab index 1.
        switch(this.kind) {
            case 3: {
                DaySummaryFragment fragment = this.fragment;
                String label = (String) obj;
                int DEFAULT_VALUE = DaySummaryFragment.DEFAULT_VALUE;
                FragmentDaySummaryBinding binding = fragment.binding;
                if (binding != null) {
                    // getTabAt returns null when the layout has no tab at that index, and the
                    // label is then dropped.
                    TabLayout.Tab tab = binding.tabLayout.getTabAt(0);
                    if (tab != null) {
                        tab.setText(label);
                        return;
                    }
                    return;
                }
                // A null binding means the fragment's view does not exist; this Kotlin runtime
                // call always throws UninitializedPropertyAccessException naming "binding", so the
                // following throw never runs.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            case 2: {
                DaySummaryFragment fragment = this.fragment;
                Boolean indicateRefresh = (Boolean) obj;
                int DEFAULT_VALUE = DaySummaryFragment.DEFAULT_VALUE;
                FragmentDaySummaryBinding binding = fragment.binding;
                if (binding != null) {
                    SwipeRefreshLayout refreshLayout = binding.swipeRefreshLayout;
                    // The Boolean is unboxed here, so a null value would throw
                    // NullPointerException.
                    refreshLayout.setRefreshing(indicateRefresh);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            case 1: {
                Fragment fragment = this.fragment;
                GenericAlert error = (GenericAlert) obj;
                int DEFAULT_VALUE = DaySummaryFragment.DEFAULT_VALUE;
                // getContext is null when the fragment is detached; no dialog is shown in that
                // case.
                Context context = fragment.getContext();
                int titleRes = error.getTitleRes();
                int messageRes = error.getMessageRes();
                Integer okayButtonTitle = R.string.generic_button_okay_title;
                if (context != null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle(titleRes);
                    builder.setMessage(messageRes);
                    if (okayButtonTitle != null) {
                        // A null click listener still gives a working button, because AlertDialog
                        // dismisses itself when a button is tapped.
                        builder.setPositiveButton(okayButtonTitle.intValue(), null);
                    }
                    builder.create().show();
                    return;
                }
                return;
            }
            default: {
                DaySummaryFragment fragment = this.fragment;
                String label = (String) obj;
                int DEFAULT_VALUE = DaySummaryFragment.DEFAULT_VALUE;
                FragmentDaySummaryBinding binding = fragment.binding;
                if (binding != null) {
                    TabLayout.Tab tab = binding.tabLayout.getTabAt(1);
                    if (tab != null) {
                        tab.setText(label);
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            case 0: {
                DaySummaryFragment fragment = this.fragment;
                List items = (List) obj;
                int DEFAULT_VALUE = DaySummaryFragment.DEFAULT_VALUE;
                StatisticsAdapter adapter = fragment.adapter;
                if (adapter != null) {
                    // The list is assigned by reference and the whole list is redrawn, so rows
                    // change without per-item animations.
                    adapter.items = items;
                    adapter.notifyDataSetChanged();
                    return;
                }
                return;
            }
        }
    }

    @Override
    public void onRefresh() {
        DaySummaryFragment fragment = this.fragment;
        int DEFAULT_VALUE = DaySummaryFragment.DEFAULT_VALUE;
        // requireContext throws IllegalStateException if a refresh gesture arrives while the
        // fragment is detached.
        fragment.getViewModel().loadDaySummary(fragment.requireContext());
    }
}
