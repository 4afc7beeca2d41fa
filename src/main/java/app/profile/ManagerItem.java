/*
 * Value object wrapping setting row data. Equality, hash and text form are based only on that
 * data.
 */
package app.profile;

import kotlin.jvm.internal.Intrinsics;

import de.beltavan.henkel.gastronomy.view.SettingItemView;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ManagerItem extends AbstractFragmentBase {
    @NotNull
    public final SettingItemView.SettingData data;

    public ManagerItem(@NotNull final SettingItemView.SettingData data) {
        super(null);
        this.data = data;
    }

    @Override
    public boolean equals(@Nullable final Object obj) {
        if (this == obj) {
            return true;
        }
        // Only another ManagerItem with equal data matches. Every other object, including null,
        // makes equals return false.
        if (obj instanceof ManagerItem) {
            final ManagerItem managerItem = (ManagerItem)obj;
            if (Intrinsics.areEqual(this.data, managerItem.data)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the data's own hash, which stays consistent with equals comparing only data.
        return this.data.hashCode();
    }

    @NotNull
    @Override
    public String toString() {
        // The text form is ManagerItem(data=…), using the data's toString.
        final StringBuilder sb = new StringBuilder("ManagerItem(data=");
        sb.append(this.data);
        sb.append(')');
        return sb.toString();
    }
}
