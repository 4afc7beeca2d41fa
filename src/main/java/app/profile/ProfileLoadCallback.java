/*
 * Completion handler for the latest reservation request. It clears the loading flag, stores the
 * result on the view model and rebuilds the profile list.
 */
package app.profile;

import app.model.Reservation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ProfileLoadCallback extends Lambda<Unit> implements Function2<Reservation, Error, Unit> {
    public final ProfileViewModel viewModel;

    @Override
    public Unit invoke(Reservation reservation, Error error) {
        // The error argument is never read. On failure the reservation becomes whatever was
        // passed, typically null, which removes the latest reservation row.
        this.viewModel.loadingEvent.setValue(Boolean.FALSE);
        ProfileViewModel profileViewModel = this.viewModel;
        profileViewModel.reservation = reservation;
        // Passes the LatestReservationItem type so the published change covers just that row's
        // range.
        profileViewModel.buildItems(Reflection.getOrCreateKotlinClass(LatestReservationItem.class));
        return Unit.INSTANCE;
    }

    public ProfileLoadCallback(ProfileViewModel profileViewModel) {
        super(2);
        this.viewModel = profileViewModel;
    }
}
