/*
 * Row wrapping one IdReferenceStub special offer. Equality, hash and printed form all pass
 * straight through to that object.
 */
package app.gastronomy.adapter;

import app.model.IdReferenceStub;

import kotlin.jvm.internal.Intrinsics;

public final class SpecialOfferItem extends ListItem {
    public final IdReferenceStub specialOffer;

    public SpecialOfferItem(final IdReferenceStub specialOffer) {
        super(null);
        // No null check is made. equals treats two null offers as equal through
        // Intrinsics.areEqual, and only another SpecialOfferItem can be equal.
        this.specialOffer = specialOffer;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SpecialOfferItem)) {
            return false;
        }
        final SpecialOfferItem that = (SpecialOfferItem) other;
        if (!Intrinsics.areEqual(this.specialOffer, that.specialOffer)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.specialOffer.hashCode();
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder("SpecialOfferItem(specialOffer=").append(this.specialOffer).append(')');
        return builder.toString();
    }
}
