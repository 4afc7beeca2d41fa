package app.gastronomy.adapter;

import app.model.Occupancy;

public final class PreferenceCallback extends l6.k_2 implements k6.p_2 {
    public final MenuViewModel viewModel;

    public PreferenceCallback(MenuViewModel menuViewModel) {
        super(2);
        this.viewModel = menuViewModel;
    }

    @Override
    public Object g(Object p1, Object p2) {
        Occupancy occupancy = (Occupancy) p1;
        // Only the first occupancy with a value is stored and adds the section; later ones just
        // publish their value as balance. A missing value clears the session and removes the
        // section.
        if ((occupancy == null ? null : occupancy.getValue()) != null) {
            if (this.viewModel.userSession == null) {
                this.viewModel.userSession = occupancy;
                this.viewModel.rebuildItems(l6.u_2.a(OccupancyItem.class));
            } else {
                this.viewModel.balance.j(occupancy.getValue());
            }
        } else {
            this.viewModel.userSession = null;
            this.viewModel.rebuildItems(l6.u_2.a(OccupancyItem.class));
        }
        return b6.n_2.a;
    }
}
