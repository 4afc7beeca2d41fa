/*
 * Value object wrapping setting row data. SettingsAdapter renders it as a setting row and binds
 * the data to a SettingItemView.
 */
package app.profile;

import kotlin.jvm.internal.Intrinsics;

import de.beltavan.henkel.gastronomy.view.SettingItemView;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ReservationsItem extends AdapterItem {
    @NotNull
    public final SettingItemView.SettingData data;

    public ReservationsItem(@NotNull final SettingItemView.SettingData data) {
        super(null);
        this.data = data;
    }

    @Override
    public boolean equals(@Nullable final Object other) {
        if (this == other) {
            return true;
        }
        // Only another ReservationsItem can be equal, and its data must also be equal.
        if (!(other instanceof ReservationsItem)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.data, ((ReservationsItem) other).data)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the data's own hash, which stays consistent with equals comparing only data.
        return this.data.hashCode();
    }

    @NotNull
    @Override
    public String toString() {
        // The text form is ReservationsItem(data=…), using the data's toString.
        final StringBuilder sb = new StringBuilder("ReservationsItem(data=");
        sb.append(this.data);
        sb.append(')');
        return sb.toString();
    }
}
