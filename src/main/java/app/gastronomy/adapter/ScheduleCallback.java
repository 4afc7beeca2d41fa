package app.gastronomy.adapter;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.model.IdReferenceStub;

public final class ScheduleCallback extends Lambda implements Function2 {
    public final MenuViewModel viewModel;

    public ScheduleCallback(MenuViewModel viewModel) {
        super(2);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object result, Object error) {
        // A null result clears the special offer, which removes the special offer section on the
        // rebuild.
        this.viewModel.specialOffer = (IdReferenceStub) result;
        this.viewModel.rebuildItems(Reflection.getOrCreateKotlinClass(SpecialOfferItem.class));
        return Unit.INSTANCE;
    }
}
