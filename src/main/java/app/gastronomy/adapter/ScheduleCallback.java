package app.gastronomy.adapter;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.model.IdReferenceStub;

public final class ScheduleCallback extends Lambda implements Function2 {
    public final MenuViewModel viewModel;

    public ScheduleCallback(MenuViewModel menuViewModel) {
        super(2);
        this.viewModel = menuViewModel;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // A null result clears the profile, which removes the special offer section on the
        // rebuild.
        this.viewModel.profile = (IdReferenceStub) p1;
        this.viewModel.rebuildItems(Reflection.getOrCreateKotlinClass(SpecialOfferItem.class));
        return Unit.INSTANCE;
    }
}
