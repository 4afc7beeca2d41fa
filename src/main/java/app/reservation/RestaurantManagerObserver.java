/*
 * Applies RestaurantManagerBottomSheet's LiveData to its view and turns contact events into system
 * intents. Ids 0 to 2 write strings to the title, address and opening-hours views, id 3 opens the
 * dialer for a number, and any other id opens a mail composer for an address. Both intent branches
 * then navigate up, so the sheet closes after each contact attempt. RestaurantManagerClickListener
 * is what posts those numbers and addresses to the view model. The text branches need the binding,
 * while the intent branches need the fragment attached so that startActivity can run.
 */
package app.reservation;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.Observer;

import com.henkel.henkelgastronomy.databinding.BottomSheetRestaurantManagerBinding;
import app.navigation.NavigationHelper;
import de.beltavan.henkel.gastronomy.ui.reservation.RestaurantManagerBottomSheet;
import kotlin.jvm.internal.Intrinsics;

// Shared observer for the LiveData of RestaurantManagerBottomSheet; id selects which value is handled.
public final class RestaurantManagerObserver implements Observer<Object> {
    public final int id;
    public final RestaurantManagerBottomSheet fragment;

    public RestaurantManagerObserver(RestaurantManagerBottomSheet restaurantManagerBottomSheet, int id) {
        this.id = id;
        this.fragment = restaurantManagerBottomSheet;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.id) {
            case 0: {
                RestaurantManagerBottomSheet restaurantManagerBottomSheet = this.fragment;
                String text = (String) obj;
                int initialIndex = RestaurantManagerBottomSheet.INITIAL_INDEX;
                BottomSheetRestaurantManagerBinding binding = restaurantManagerBottomSheet.binding;
                if (binding != null) {
                    // A null string empties the view, since setText treats null as empty text.
                    binding.titleText.setText(text);
                    return;
                } else {
                    // A missing binding throws Kotlin's UninitializedPropertyAccessException
                    // rather than skipping the update; the throw null is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            case 1: {
                RestaurantManagerBottomSheet restaurantManagerBottomSheet = this.fragment;
                String text = (String) obj;
                int initialIndex = RestaurantManagerBottomSheet.INITIAL_INDEX;
                BottomSheetRestaurantManagerBinding binding = restaurantManagerBottomSheet.binding;
                if (binding != null) {
                    binding.addressText.setText(text);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            case 2: {
                RestaurantManagerBottomSheet restaurantManagerBottomSheet = this.fragment;
                String text = (String) obj;
                int initialIndex = RestaurantManagerBottomSheet.INITIAL_INDEX;
                BottomSheetRestaurantManagerBinding binding = restaurantManagerBottomSheet.binding;
                if (binding != null) {
                    binding.openingHoursText.setText(text);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            case 3: {
                RestaurantManagerBottomSheet restaurantManagerBottomSheet = this.fragment;
                String number = (String) obj;
                int initialIndex = RestaurantManagerBottomSheet.INITIAL_INDEX;
                // DIAL opens the dialer with the number filled in but does not place the call, so
                // no call permission is needed. Example: "0123456" becomes the URI "tel:0123456".
                Intent intent = new Intent("android.intent.action.DIAL");
                intent.setData(Uri.parse("tel:" + number));
                // Without an app for the intent, nothing opens and the sheet still closes.
                try {
                    restaurantManagerBottomSheet.startActivity(intent);
                } catch (ActivityNotFoundException noDialer) {
                }
                NavigationHelper.findNavController(restaurantManagerBottomSheet).navigateUp();
                return;
            }
            default: {
                RestaurantManagerBottomSheet restaurantManagerBottomSheet = this.fragment;
                String address = (String) obj;
                int initialIndex = RestaurantManagerBottomSheet.INITIAL_INDEX;
                // SENDTO with a mailto: URI limits the choice to apps that handle email; the
                // address is appended as given, without encoding.
                Intent intent = new Intent("android.intent.action.SENDTO");
                intent.setData(Uri.parse("mailto:" + address));
                try {
                    restaurantManagerBottomSheet.startActivity(intent);
                } catch (ActivityNotFoundException noMailApp) {
                }
                // Runs whether or not an app was started, so the sheet never stays open after this
                // branch.
                NavigationHelper.findNavController(restaurantManagerBottomSheet).navigateUp();
                return;
            }
        }
    }
}
