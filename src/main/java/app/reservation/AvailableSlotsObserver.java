/*
 * Serves three LiveData streams of the available-slots screen with one Observer class. The int
 * kind passed at construction picks the behaviour for every value the observer receives. Kind 0
 * applies a list change to the fragment's adapter. Kind 1 shows an error dialog. Any other kind
 * ignores the value and navigates onward.
 */
package app.reservation;

import android.app.AlertDialog;
import android.content.Context;

import androidx.lifecycle.Observer;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.NavHostFragment;

import com.henkel.henkelgastronomy.R;

import app.model.GenericAlert;
import app.util.NavigationOptions;

import de.beltavan.henkel.gastronomy.ui.reservation.AvailableSlotsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class AvailableSlotsObserver implements Observer {
    /**
     * Fixed at construction, so each instance handles a single stream type for its whole life.
     */
    public final int kind;
    public final AvailableSlotsFragment fragment;

    public AvailableSlotsObserver(AvailableSlotsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                AvailableSlotsFragment fragment = this.fragment;
                // The cast assumes this observer is attached to a stream that emits
                // AvailableSlotsChange values; any other pairing fails with ClassCastException.
                AvailableSlotsViewModel.AvailableSlotsChange availableSlotsChange = (AvailableSlotsViewModel.AvailableSlotsChange) obj;
                int i = AvailableSlotsFragment.clinitTrigger;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                SlotsAdapter adapter = fragment.slotsAdapter;
                // If the fragment has no adapter yet, the change is dropped.
                if (adapter != null) {
                    Intrinsics.checkNotNullExpressionValue(availableSlotsChange, "availableSlotsChange");
                    // The whole list is swapped first, then the changed block is reported as a
                    // removal followed by an insertion at the same start. For example, start 2,
                    // old 3 and new 2 remove positions 2 to 4 and then insert positions 2 and 3.
                    adapter.items = availableSlotsChange.items;
                    adapter.notifyItemRangeRemoved(availableSlotsChange.startIndex, availableSlotsChange.oldCount);
                    adapter.notifyItemRangeInserted(availableSlotsChange.startIndex, availableSlotsChange.newCount);
                    return;
                }
                return;
            }
            case 1: {
                AvailableSlotsFragment fragment = this.fragment;
                GenericAlert alert = (GenericAlert) obj;
                int i2 = AvailableSlotsFragment.clinitTrigger;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Context context = fragment.getContext();
                Intrinsics.checkNotNullExpressionValue(alert, "error");
                int titleRes = alert.getTitleRes();
                int messageRes = alert.getMessageRes();
                Integer positiveButtonTitleRes = Integer.valueOf(R.string.generic_button_okay_title);
                // A fragment with no context gets no dialog, and the alert is discarded.
                if (context != null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle(titleRes);
                    builder.setMessage(messageRes);
                    if (positiveButtonTitleRes != null) {
                        // A null click listener means the button only dismisses the dialog.
                        builder.setPositiveButton(positiveButtonTitleRes.intValue(), null);
                    }
                    builder.create().show();
                    return;
                }
                return;
            }
            default: {
                AvailableSlotsFragment fragment = this.fragment;
                int i3 = AvailableSlotsFragment.clinitTrigger;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Any emission, whatever its value, navigates along this action with the shared
                // default options.
                ActionOnlyNavDirections directions = new ActionOnlyNavDirections(R.id.action_availableSlotsFragment_to_seatsFragment);
                NavHostFragment.findNavController(fragment).navigate(directions, NavigationOptions.DEFAULT);
                return;
            }
        }
    }
}
