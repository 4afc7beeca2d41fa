package app.gastronomy.adapter;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.model.Occupancy;

public final class PreferenceCallback extends Lambda implements Function2 {
    public final MenuViewModel viewModel;

    public PreferenceCallback(MenuViewModel viewModel) {
        super(2);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object result, Object error) {
        Occupancy occupancy = (Occupancy) result;
        // Only the first occupancy with a value is stored and adds the section; later ones just
        // publish their value as balance. A missing value clears the occupancy and removes the
        // section.
        if ((occupancy == null ? null : occupancy.getValue()) != null) {
            if (this.viewModel.occupancy == null) {
                this.viewModel.occupancy = occupancy;
                this.viewModel.rebuildItems(Reflection.getOrCreateKotlinClass(OccupancyItem.class));
            } else {
                this.viewModel.balance.setValue(occupancy.getValue());
            }
        } else {
            this.viewModel.occupancy = null;
            this.viewModel.rebuildItems(Reflection.getOrCreateKotlinClass(OccupancyItem.class));
        }
        return Unit.INSTANCE;
    }
}
