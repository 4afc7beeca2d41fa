/*
 * Connects the profile screen's LiveData and pull-to-refresh to one ProfileFragment, with the
 * action code choosing the onChanged branch. Action 1 applies a ProfileChange to the adapter as a
 * removed-then-inserted block. Every other code, including 0, treats the value as the refresh flag
 * for the swipe layout. onRefresh ignores the action and reloads the profile through the
 * fragment's view model.
 */
package app.profile;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.henkel.henkelgastronomy.databinding.FragmentProfileBinding;
import de.beltavan.henkel.gastronomy.ui.profile.ProfileFragment;

public final class ProfileObserver implements SwipeRefreshLayout.OnRefreshListener, Observer {

    public final int action;

    public final ProfileFragment fragment;

    public ProfileObserver(ProfileFragment profileFragment, int action) {
        this.action = action;
        this.fragment = profileFragment;
    }

    @Override
    public void onChanged(Object obj) {
        switch (this.action) {
            case 1:
                ProfileFragment profileFragment = this.fragment;
                // Registering action 1 on a source of another type makes this cast throw.
                ProfileViewModel.ProfileChange profileChange = (ProfileViewModel.ProfileChange) obj;
                int stable = ProfileFragment.$stable;
                Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                ProfileAdapter profileAdapter = profileFragment.adapter;
                if (profileAdapter != null) {
                    Intrinsics.checkNotNullExpressionValue(profileChange, "profileChange");
                    // The list is swapped before notifying, so removing oldCount rows at
                    // startIndex and then inserting newCount rows there describes the new
                    // contents. With start 2, old 1 and new 4, row 2 is replaced by four rows.
                    profileAdapter.items = profileChange.items;
                    int startIndex = profileChange.startIndex;
                    int oldCount = profileChange.oldCount;
                    profileAdapter.notifyItemRangeRemoved(startIndex, oldCount);
                    int insertIndex = profileChange.startIndex;
                    int newCount = profileChange.newCount;
                    profileAdapter.notifyItemRangeInserted(insertIndex, newCount);
                }
                return;
            default:
                ProfileFragment profileFragment2 = this.fragment;
                Boolean indicateRefresh = (Boolean) obj;
                int stable2 = ProfileFragment.$stable;
                Intrinsics.checkNotNullParameter(profileFragment2, "this$0");
                FragmentProfileBinding binding = profileFragment2.binding;
                // A binding that has not been set yet throws UninitializedPropertyAccessException
                // rather than continuing.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                SwipeRefreshLayout swipeRefreshLayout = binding.swipeRefreshLayout;
                Intrinsics.checkNotNullExpressionValue(indicateRefresh, "indicateRefresh");
                swipeRefreshLayout.setRefreshing(indicateRefresh.booleanValue());
                return;
        }
    }

    @Override
    public void onRefresh() {
        ProfileFragment profileFragment = this.fragment;
        int stable = ProfileFragment.$stable;
        Intrinsics.checkNotNullParameter(profileFragment, "this$0");
        // requireContext throws if the fragment is detached at the time of the gesture.
        profileFragment.getViewModel().loadProfile(profileFragment.requireContext());
    }
}
