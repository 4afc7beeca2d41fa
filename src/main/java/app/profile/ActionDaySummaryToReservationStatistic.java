/*
 * Describes one navigation step from the day summary screen to the reservation statistic screen,
 * carrying a label and a JSON string. The constructor sets both strings and a fixed action id.
 * getArguments copies the strings into a fresh Bundle, and getActionId returns the action id.
 * Equality, hashing and toString use only the two strings.
 */
package app.profile;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.henkel.henkelgastronomy.R;

import kotlin.jvm.internal.Intrinsics;

public final class ActionDaySummaryToReservationStatistic implements NavDirections {
    public final String label;
    public final String reservationStatisticJson;
    public final int actionId;

    /**
     * Leaves actionId out of the comparison, which is sound because the constructor gives every
     * instance the same constant.
     */
    @Override
    public final boolean equals(Object obj) {
        return this == obj ||
                ((obj instanceof ActionDaySummaryToReservationStatistic) &&
                        Intrinsics.areEqual(label, ((ActionDaySummaryToReservationStatistic) obj).label) &&
                        Intrinsics.areEqual(reservationStatisticJson, ((ActionDaySummaryToReservationStatistic) obj).reservationStatisticJson));
    }

    @Override
    public final int hashCode() {
        return (label.hashCode()*31) + reservationStatisticJson.hashCode();
    }

    @Override
    public final String toString() {
        return "ActionDaySummaryFragmentToReservationStatisticFragment(label=" + label + ", reservationStatisticJson=" + reservationStatisticJson + ')';
    }

    public ActionDaySummaryToReservationStatistic(String label, String reservationStatisticJson) {
        this.label = label;
        this.reservationStatisticJson = reservationStatisticJson;
        // The id is never taken as a parameter, so each instance points at the same navigation
        // action.
        actionId = R.id.action_daySummaryFragment_to_reservationStatisticFragment;
    }


    @Override
    public final Bundle getArguments() {
        // A new Bundle is built on each call, with keys spelled like the fields. Changing one
        // instance later does not alter a bundle that was already handed out.
        Bundle bundle = new Bundle();
        bundle.putString("label", this.label);
        bundle.putString("reservationStatisticJson", this.reservationStatisticJson);
        return bundle;
    }

    @Override
    public int getActionId() {
        return actionId;
    }
}
