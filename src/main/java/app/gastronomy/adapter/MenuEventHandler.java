/*
 * Routes the menu screen's observed view-model updates and its pull-to-refresh gesture to the
 * fragment, with one class covering six reactions chosen by an integer kind set at construction.
 * Each onChanged call switches on that kind and casts the incoming value to the type that kind
 * expects: a menu change, an alert, a refresh flag, a Float occupancy value, or no value at all
 * for the onboarding and scroll triggers. The kind must match the data source the instance
 * observes, or the cast fails.
 */
package app.gastronomy.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.henkel.henkelgastronomy.R;

import de.beltavan.henkel.gastronomy.ui.menu.MenuFragment;
import de.beltavan.henkel.gastronomy.ui.onboarding.OnboardingActivity;
import de.beltavan.henkel.gastronomy.view.OccupancyView;

import java.util.Objects;

import app.model.GenericAlert;
import app.model.Occupancy;
import com.henkel.henkelgastronomy.databinding.FragmentMenuBinding;
import kotlin.jvm.internal.Intrinsics;

public final class MenuEventHandler implements Observer, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Selects the onChanged branch: 0 is a menu change, 1 an alert, 2 the refresh flag, 3
     * onboarding, 4 scroll to top, and 5 or any other value occupancy.
     */
    public final int kind;
    public final MenuFragment fragment;

    public MenuEventHandler(MenuFragment fragment, int kind) {
        this.kind = kind;
        // Every kind, including values outside 0 to 5, stores the fragment the same way.
        switch (kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            default:
                this.fragment = fragment;
                return;
        }
    }

    @Override
    public void onRefresh() {
        final MenuFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        final MenuViewModel viewModel = fragment.getViewModel();
        Context context = fragment.requireContext();
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(context, "context");
        // With no restaurants loaded yet, a refresh starts over from initialization instead of
        // reloading menus for an empty restaurant list.
        if (viewModel.restaurants.isEmpty()) {
            viewModel.initialize(context);
        } else {
            viewModel.loadMenus(context);
        }
    }

    @Override
    public void onChanged(Object value) {
        switch (this.kind) {
            case 0: {
                final MenuFragment fragment = this.fragment;
                final MenuViewModel.MenuChange change = (MenuViewModel.MenuChange) value;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                final RestaurantMenuAdapter adapter = fragment.adapter;
                if (adapter != null) {
                    Intrinsics.checkNotNullExpressionValue(change, "menuChange");
                    // The new list is stored before the notifications so the adapter's item count
                    // already reflects it.
                    adapter.items = change.items;
                    // Removal is reported before insertion at the same start position: for
                    // startIndex 2, oldCount 3 and newCount 5, positions 2 to 4 are removed and
                    // then 2 to 6 inserted.
                    adapter.notifyItemRangeRemoved(change.startIndex, change.oldCount);
                    adapter.notifyItemRangeInserted(change.startIndex, change.newCount);
                }
                return;
            }
            case 1: {
                final Fragment fragment = this.fragment;
                final GenericAlert alert = (GenericAlert) value;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                final Context context = fragment.getContext();
                Intrinsics.checkNotNullExpressionValue(alert, "error");
                final int title = alert.getTitleRes();
                int message = alert.getMessageRes();
                final int okayTitle = R.string.generic_button_okay_title;
                // A fragment without a context drops the alert silently.
                if (context != null) {
                    final AlertDialog.Builder builder = AlertDialogFactory.buildMessageDialog(context, title, message);
                    if (((Integer) okayTitle) != null) {
                        // The OK button gets no listener, so pressing it only dismisses the
                        // dialog.
                        builder.setPositiveButton(okayTitle, null);
                    }
                    builder.create().show();
                }
                return;
            }
            case 2: {
                final MenuFragment fragment = this.fragment;
                final Boolean indicateRefresh = (Boolean) value;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                final FragmentMenuBinding menuBinding = fragment.binding;
                // A null binding throws UninitializedPropertyAccessException instead of dropping
                // the update, unlike the adapter branches, which skip silently.
                if (menuBinding != null) {
                    final SwipeRefreshLayout swipeRefreshLayout = menuBinding.swipeRefreshLayout;
                    Intrinsics.checkNotNullExpressionValue(indicateRefresh, "indicateRefresh");
                    SwipeRefreshUtilsKt.updateRefreshing(indicateRefresh, "indicateRefresh", swipeRefreshLayout);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
            }
            case 3: {
                final Fragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Launches onboarding, then finishes the hosting activity so it leaves the back
                // stack; finish is skipped when getActivity returns null.
                fragment.startActivity(new Intent(fragment.requireContext(), OnboardingActivity.class));
                final Activity activity = fragment.getActivity();
                if (activity != null) {
                    activity.finish();
                }
                return;
            }
            case 4: {
                final MenuFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                final FragmentMenuBinding menuBinding = fragment.binding;
                if (menuBinding != null) {
                    final RecyclerView recyclerView = menuBinding.recyclerView;
                    // The scroll is posted to the view's queue, so it runs after this callback
                    // returns rather than immediately.
                    recyclerView.post(() -> recyclerView.scrollToPosition(0));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
            }
            default: {
                final MenuFragment fragment = this.fragment;
                final Float occupancyValue = (Float) value;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                final RestaurantMenuAdapter adapter = fragment.adapter;
                // Without an adapter the value is ignored; otherwise the stored occupancy model
                // and the occupancy view are each updated only when present.
                if (adapter != null) {
                    Intrinsics.checkNotNullExpressionValue(occupancyValue, "occupancyValue");
                    float floatValue = occupancyValue;
                    Occupancy occupancy = null;
                    OccupancyItem occupancyItem = adapter.lastOccupancy;
                    if (occupancyItem != null) {
                        occupancy = occupancyItem.occupancy;
                    }
                    if (occupancy != null) {
                        occupancy.setValue(floatValue);
                    }
                    OccupancyView occupancyView = adapter.occupancyView;
                    if (occupancyView != null) {
                        occupancyView.animateTo(floatValue);
                    }
                }
                return;
            }
        }
    }
}
