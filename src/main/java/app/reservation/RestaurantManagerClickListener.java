/*
 * Handles the clicks of RestaurantManagerBottomSheet. For ids 0 and 1 it reads the manager contact
 * held in the sheet's view model and posts the phone number or mail address to that view model's
 * phoneNumber or emailAddress; any other id closes the sheet by navigating up. No intent is
 * started here, since the clicks only hand values to whatever observes those two fields.
 */
package app.reservation;

import android.view.View;

import app.model.ContactInfo;
import app.navigation.NavigationHelper;
import de.beltavan.henkel.gastronomy.ui.reservation.RestaurantManagerBottomSheet;

import java.util.regex.Pattern;

// Shared click listener for RestaurantManagerBottomSheet; id selects which view was clicked.
public final class RestaurantManagerClickListener implements View.OnClickListener {
    public final int id;
    public final RestaurantManagerBottomSheet fragment;

    public RestaurantManagerClickListener(RestaurantManagerBottomSheet restaurantManagerBottomSheet, int id) {
        this.id = id;
        this.fragment = restaurantManagerBottomSheet;
    }

    @Override
    public final void onClick(View view) {
        String telephone;
        String mail;
        switch (this.id) {
            case 0: {
                RestaurantManagerBottomSheet restaurantManagerBottomSheet = this.fragment;
                int initialIndex = RestaurantManagerBottomSheet.INITIAL_INDEX;
                RestaurantManagerViewModel viewModel = restaurantManagerBottomSheet.getViewModel();
                ContactInfo contactInfo = viewModel.managerContact;
                // A missing contact or telephone makes the click do nothing, with no feedback to
                // the user.
                if (contactInfo != null && (telephone = contactInfo.getTelephone()) != null) {
                    // Strip all whitespace from the number before dialing.
                    Pattern pattern = Pattern.compile("\\s");
                    // Example: "0 12 34\t56" becomes "0123456", since spaces, tabs and line breaks
                    // all match. The pattern is compiled again on each click.
                    viewModel.phoneNumber.setValue(pattern.matcher(telephone).replaceAll(""));
                    return;
                }
                return;
            }
            case 1: {
                RestaurantManagerBottomSheet restaurantManagerBottomSheet = this.fragment;
                int initialIndex = RestaurantManagerBottomSheet.INITIAL_INDEX;
                RestaurantManagerViewModel viewModel = restaurantManagerBottomSheet.getViewModel();
                ContactInfo contactInfo = viewModel.managerContact;
                if (contactInfo != null && (mail = contactInfo.getMail()) != null) {
                    // The address is passed on unchanged, with no trimming or whitespace removal.
                    viewModel.emailAddress.setValue(mail);
                    return;
                }
                return;
            }
            default: {
                RestaurantManagerBottomSheet restaurantManagerBottomSheet = this.fragment;
                int initialIndex = RestaurantManagerBottomSheet.INITIAL_INDEX;
                // Closes the sheet without posting anything to the view model.
                NavigationHelper.findNavController(restaurantManagerBottomSheet).navigateUp();
                return;
            }
        }
    }
}
