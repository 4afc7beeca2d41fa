/*
 * Routes LiveData updates and pull-to-refresh gestures from the reservations screen into UI work
 * on one AllReservationsFragment. The action code fixed at construction selects which branch of
 * onChanged runs, so each instance must be registered on a source that emits the matching type.
 * Branch 0 applies a ReservationsChange to the list adapter, 1 shows an error alert, 2 drives the
 * refresh spinner, 3 opens a share chooser, 4 asks to confirm a deletion through two
 * DialogClickHandler buttons, and any other code navigates back. onRefresh ignores the action and
 * reloads reservations through the fragment's view model, whose later emissions come back through
 * these branches.
 */
package app.profile;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import androidx.navigation.fragment.NavHostFragment;
import androidx.lifecycle.Observer;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.henkel.henkelgastronomy.R;

import app.model.GenericAlert;
import com.henkel.henkelgastronomy.databinding.FragmentAllReservationsBinding;
import de.beltavan.henkel.gastronomy.ui.profile.AllReservationsFragment;

public final class AllReservationsObserver implements Observer, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Branch selector for onChanged: the values 0 to 4 each pick a specific case, and any other
     * value falls through to navigate-up.
     */
    public final int action;

    public final AllReservationsFragment fragment;

    public AllReservationsObserver(AllReservationsFragment allReservationsFragment, int action) {
        this.action = action;
        this.fragment = allReservationsFragment;
    }

    @Override
    public void onChanged(Object obj) {
        switch (this.action) {
            case 0:
                AllReservationsFragment allReservationsFragment = this.fragment;
                // The cast throws ClassCastException if this observer was registered for action 0
                // on a source of another type, and the same holds for the cast in every other
                // branch.
                ReservationsViewModel.ReservationsChange reservationsChange = (ReservationsViewModel.ReservationsChange) obj;
                int stable = AllReservationsFragment.$stable;
                Intrinsics.checkNotNullParameter(allReservationsFragment, "this$0");
                AllReservationsAdapter allReservationsAdapter = allReservationsFragment.adapter;
                // With no adapter attached, the change is dropped without error.
                if (allReservationsAdapter != null) {
                    Intrinsics.checkNotNullExpressionValue(reservationsChange, "allReservationsChange");
                    // The items are swapped in before notifying, so the adapter already reports
                    // the new list when the removal and insertion ranges are applied.
                    allReservationsAdapter.items = reservationsChange.items;
                    int startIndex = reservationsChange.startIndex;
                    int oldCount = reservationsChange.oldCount;
                    // Removing and then inserting at the same start replaces one block. For a
                    // change with startIndex 1, oldCount 3 and newCount 5, rows 1 to 3 are removed
                    // and five rows are inserted from position 1, leaving row 0 untouched.
                    allReservationsAdapter.notifyItemRangeRemoved(startIndex, oldCount);
                    int insertIndex = reservationsChange.startIndex;
                    int newCount = reservationsChange.newCount;
                    allReservationsAdapter.notifyItemRangeInserted(insertIndex, newCount);
                }
                return;
            case 1:
                AllReservationsFragment allReservationsFragment2 = this.fragment;
                GenericAlert genericAlert = (GenericAlert) obj;
                int stable2 = AllReservationsFragment.$stable;
                Intrinsics.checkNotNullParameter(allReservationsFragment2, "this$0");
                // getContext is null once the fragment is detached, and in that case the alert is
                // silently skipped.
                Context alertContext = allReservationsFragment2.getContext();
                Intrinsics.checkNotNullExpressionValue(genericAlert, "error");
                int titleRes = genericAlert.getTitleRes();
                int messageRes = genericAlert.getMessageRes();
                Integer okayTitle = R.string.generic_button_okay_title;
                if (alertContext != null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(alertContext);
                    builder.setTitle(titleRes);
                    builder.setMessage(messageRes);
                    if (okayTitle != null) {
                        // A null listener still dismisses the dialog when the button is tapped,
                        // which is all the okay button does.
                        builder.setPositiveButton(okayTitle.intValue(), null);
                    }
                    builder.create().show();
                }
                return;
            case 2:
                AllReservationsFragment allReservationsFragment3 = this.fragment;
                Boolean indicateRefresh = (Boolean) obj;
                int stable3 = AllReservationsFragment.$stable;
                Intrinsics.checkNotNullParameter(allReservationsFragment3, "this$0");
                FragmentAllReservationsBinding binding = allReservationsFragment3.binding;
                // A null binding means the view has not been set up, so the Kotlin runtime throws
                // UninitializedPropertyAccessException instead of touching a missing layout.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                SwipeRefreshLayout swipeRefreshLayout = binding.swipeRefreshLayout;
                Intrinsics.checkNotNullExpressionValue(indicateRefresh, "indicateRefresh");
                // A null Boolean fails the preceding check before it can be unboxed here.
                swipeRefreshLayout.setRefreshing(indicateRefresh.booleanValue());
                return;
            case 3:
                AllReservationsFragment allReservationsFragment4 = this.fragment;
                String shareMessage = (String) obj;
                int stable4 = AllReservationsFragment.$stable;
                Intrinsics.checkNotNullParameter(allReservationsFragment4, "this$0");
                Intrinsics.checkNotNullExpressionValue(shareMessage, "shareMessage");
                Intent intent = new Intent();
                // ACTION_SEND with a text/plain type and the message in EXTRA_TEXT lets any app
                // that accepts shared text receive it. Wrapping it in createChooser with a null
                // title always shows the app picker.
                intent.setAction("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.TEXT", shareMessage);
                intent.setType("text/plain");
                allReservationsFragment4.startActivity(Intent.createChooser(intent, null));
                return;
            case 4:
                AllReservationsFragment allReservationsFragment5 = this.fragment;
                Unit unit = (Unit) obj;
                int stable5 = AllReservationsFragment.$stable;
                Intrinsics.checkNotNullParameter(allReservationsFragment5, "this$0");
                Context dialogContext = allReservationsFragment5.getContext();
                Integer cancelTitle = R.string.generic_button_cancel_title;
                // Cancel uses DialogClickHandler action 0, which clears the view model's selected
                // reservation. Delete uses action 1, which deletes that selected reservation, so
                // the selection must be set before this dialog is triggered.
                DialogClickHandler cancelHandler = new DialogClickHandler(allReservationsFragment5, 0);
                Integer deleteTitle = R.string.generic_button_delete_title;
                DialogClickHandler deleteHandler = new DialogClickHandler(allReservationsFragment5, 1);
                if (dialogContext != null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(dialogContext);
                    builder.setTitle(R.string.all_reservations_delete_dialog_title);
                    builder.setMessage(R.string.all_reservations_delete_dialog_message);
                    if (cancelTitle != null) {
                        builder.setNegativeButton(cancelTitle.intValue(), cancelHandler);
                    }
                    if (deleteTitle != null) {
                        builder.setPositiveButton(deleteTitle.intValue(), deleteHandler);
                    }
                    builder.create().show();
                }
                return;
            default:
                AllReservationsFragment allReservationsFragment6 = this.fragment;
                Unit unit2 = (Unit) obj;
                int stable6 = AllReservationsFragment.$stable;
                Intrinsics.checkNotNullParameter(allReservationsFragment6, "this$0");
                // Any action code other than 0 to 4 lands here and pops back one destination; the
                // Unit payload carries no data.
                NavHostFragment.findNavController(allReservationsFragment6).navigateUp();
                return;
        }
    }

    @Override
    public void onRefresh() {
        AllReservationsFragment allReservationsFragment = this.fragment;
        int stable = AllReservationsFragment.$stable;
        Intrinsics.checkNotNullParameter(allReservationsFragment, "this$0");
        // requireContext throws if the fragment is not attached. loadReservations posts refreshing
        // true and then false itself, which branch 2 reflects when it observes that flag.
        allReservationsFragment.getViewModel().loadReservations(allReservationsFragment.requireContext());
    }
}
