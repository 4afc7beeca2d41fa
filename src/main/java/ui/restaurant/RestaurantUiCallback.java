/*
 * Observer and swipe-refresh listener for the restaurant screen. onRefresh asks the view model to
 * reload for the fragment's screen context, and onChanged turns each LiveData value into a UI
 * action chosen by type. The actions are: replacing the adapter's rows, showing an error alert,
 * syncing the refresh spinner, confirming a selection by dialog, navigating to the available-slots
 * screen, switching the bottom navigation, restarting MainActivity, and navigating up.
 * RestaurantObserverUtil creates these callbacks with a type when registering them on a LiveData.
 */
package ui.restaurant;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import androidx.navigation.fragment.NavHostFragment;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.gastronomy.adapter.AlertDialogFactory;
import app.gastronomy.adapter.SwipeRefreshUtilsKt;
import app.model.GenericAlert;
import app.model.Restaurant;
import app.profile.DialogClickHandler;

import com.henkel.henkelgastronomy.R;

import app.util.NavigationOptions;

import com.henkel.henkelgastronomy.databinding.ActivityMainBinding;
import com.henkel.henkelgastronomy.databinding.FragmentRestaurantBinding;

import de.beltavan.henkel.gastronomy.MainActivity;
import de.beltavan.henkel.gastronomy.ui.restaurant.RestaurantFragment;

import java.util.List;

/**
 * One class serves several observers. type selects the branch in onChanged() and must match the LiveData
 * it is registered on, because t is cast differently per type.
 */
public final class RestaurantUiCallback implements SwipeRefreshLayout.OnRefreshListener, Observer {
    /**
     * Fixed at construction, it selects one branch for every later onChanged call.
     */
    public final int type;
    public final RestaurantFragment fragment;

    public RestaurantUiCallback(RestaurantFragment restaurantFragment, int type) {
        this.type = type;
        this.fragment = restaurantFragment;
    }

    @Override
    public void onRefresh() {
        RestaurantFragment restaurantFragment = this.fragment;
        Intrinsics.checkNotNullParameter(restaurantFragment, "this$0");
        // Uses the fragment's current context and screen context, so requireContext throws when
        // the fragment is detached.
        restaurantFragment.getViewModel().refresh(restaurantFragment.requireContext(), restaurantFragment.restaurantContext);
    }

    @Override
    public void onChanged(Object t) {
        MainActivity mainActivity;
        switch (this.type) {
            case 1: {
                RestaurantFragment restaurantFragment = this.fragment;
                // The new list replaces the adapter's items wholesale and notifyDataSetChanged
                // rebinds every row. If there is no adapter yet, the update is dropped.
                List<? extends RestaurantListItem> list = (List) t;
                Intrinsics.checkNotNullParameter(restaurantFragment, "this$0");
                RestaurantListAdapter restaurantListAdapter = restaurantFragment.adapter;
                if (restaurantListAdapter != null) {
                    Intrinsics.checkNotNullExpressionValue(list, "items");
                    restaurantListAdapter.items = list;
                    restaurantListAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            }
            // The alert shows only when getContext() returns non-null; otherwise the error is dropped
            // silently.
            case 2: {
                Fragment fragment = this.fragment;
                GenericAlert genericAlert = (GenericAlert) t;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Context context = fragment.getContext();
                // The alert's title and message are resource ids taken from the GenericAlert. The
                // fixed okay button has no listener and simply closes the dialog.
                Intrinsics.checkNotNullExpressionValue(genericAlert, "error");
                int title = genericAlert.getTitleRes();
                int message = genericAlert.getMessageRes();
                Integer okayButton = R.string.generic_button_okay_title;
                if (context != null) {
                    AlertDialog.Builder builder = AlertDialogFactory.buildMessageDialog(context, title, message);
                    if (okayButton != null) {
                        builder.setPositiveButton(okayButton.intValue(), null);
                    }
                    builder.create().show();
                }
                return;
            }
            case 3: {
                RestaurantFragment restaurantFragment = this.fragment;
                // The Boolean goes to updateRefreshing together with the swipe layout. A binding
                // not yet set throws UninitializedPropertyAccessException.
                Boolean refreshing = (Boolean) t;
                Intrinsics.checkNotNullParameter(restaurantFragment, "this$0");
                FragmentRestaurantBinding restaurantFragmentBinding = restaurantFragment.binding;
                if (restaurantFragmentBinding != null) {
                    SwipeRefreshUtilsKt.updateRefreshing(refreshing, "indicateRefresh", restaurantFragmentBinding.swipeRefreshLayout);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            case 4: {
                RestaurantFragment restaurantFragment = this.fragment;
                Restaurant restaurant = (Restaurant) t;
                Intrinsics.checkNotNullParameter(restaurantFragment, "this$0");
                // A restaurant without a name shows no dialog.
                String name = restaurant.getName();
                if (name != null) {
                    String messageTemplate = restaurantFragment.getString(R.string.restaurant_selected_dialog_message);
                    Intrinsics.checkNotNullExpressionValue(messageTemplate, "getString(R.string.restaurant_selected_dialog_message)");
                    // Every "%@" in the template is replaced by the name, case-sensitively. For
                    // example, a template "Select %@?" with name "Cafe" gives "Select Cafe?".
                    String message = StringsKt.replace(messageTemplate, "%@", name, false);
                    Context context = restaurantFragment.getContext();
                    Integer cancelButton = R.string.generic_button_cancel_title;
                    Integer selectButton = R.string.generic_button_select_title;
                    // Only the select button carries a handler, DialogClickHandler bound to the
                    // fragment, while cancel just closes the dialog. With no context, nothing is
                    // shown.
                    DialogClickHandler selectRestaurantListener = new DialogClickHandler(restaurantFragment);
                    if (context != null) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setTitle(R.string.restaurant_selected_dialog_title);
                        builder.setMessage(message);
                        if (cancelButton != null) {
                            builder.setNegativeButton(cancelButton.intValue(), null);
                        }
                        if (selectButton != null) {
                            builder.setPositiveButton(selectButton.intValue(), selectRestaurantListener);
                        }
                        builder.create().show();
                        return;
                    }
                    return;
                }
                return;
            }
            case 5: {
                RestaurantFragment restaurantFragment = this.fragment;
                Restaurant restaurant = (Restaurant) t;
                Intrinsics.checkNotNullParameter(restaurantFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(restaurant, "restaurantToMakeReservation");
                // The restaurant is sent as JSON inside ActionToAvailableSlotsArgs and navigated
                // to with NavigationOptions.DEFAULT.
                String json = restaurant.toJson();
                ActionToAvailableSlotsArgs directions = new ActionToAvailableSlotsArgs(json);
                NavHostFragment.findNavController(restaurantFragment).navigate(directions, NavigationOptions.DEFAULT);
                return;
            }
            case 6: {
                Fragment fragment = this.fragment;
                // Types 6 and 7 also expect Unit, whose only role is to signal that the event
                // happened.
                Unit unit = (Unit) t;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FragmentActivity activity = fragment.getActivity();
                // Only a hosting MainActivity can switch tabs; with any other activity, or none,
                // the value is ignored.
                if (activity instanceof MainActivity) {
                    mainActivity = (MainActivity) activity;
                } else {
                    mainActivity = null;
                }
                if (mainActivity != null) {
                    ActivityMainBinding activityBinding = mainActivity.binding;
                    if (activityBinding != null) {
                        // An unset activity binding throws instead of being skipped.
                        activityBinding.bottomNavigation.setSelectedItemId(R.id.navigation_menu);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    return;
                }
            }
            case 7: {
                Fragment fragment = this.fragment;
                Unit unit = (Unit) t;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A fresh MainActivity is started before the current activity finishes, so back
                // navigation does not return to this screen.
                fragment.startActivity(new Intent(fragment.getContext(), MainActivity.class));
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    activity.finish();
                    return;
                }
                return;
            }
            // Every type without its own case, including 0, ends up here and expects a Unit
            // value.
            default: {
                RestaurantFragment restaurantFragment = this.fragment;
                Unit unit = (Unit) t;
                Intrinsics.checkNotNullParameter(restaurantFragment, "this$0");
                NavHostFragment.findNavController(restaurantFragment).navigateUp();
                return;
            }
        }
    }
}
