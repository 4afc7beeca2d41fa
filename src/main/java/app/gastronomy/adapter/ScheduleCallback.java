package app.gastronomy.adapter;

import app.model.IdReferenceStub;

public final class ScheduleCallback extends l6.k_2 implements k6.p_2 {
    public final MenuViewModel viewModel;

    public ScheduleCallback(MenuViewModel menuViewModel) {
        super(2);
        this.viewModel = menuViewModel;
    }

    @Override
    public Object g(Object p1, Object p2) {
        // A null result clears the profile, which removes the special offer section on the
        // rebuild.
        this.viewModel.profile = (IdReferenceStub) p1;
        this.viewModel.rebuildItems(l6.u_2.a(SpecialOfferItem.class));
        return b6.n_2.a;
    }
}
