/*
 * Immutable value that pairs setting row data with a url. Equality, hashing and the text form all
 * use both fields.
 */
package app.profile;

import kotlin.jvm.internal.Intrinsics;

import de.beltavan.henkel.gastronomy.view.SettingItemView;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LegalItem extends AbstractFragmentBase {
    @NotNull
    public final SettingItemView.SettingData data;
    @NotNull
    public final String url;

    public LegalItem(@NotNull final SettingItemView.SettingData data, @NotNull final String url) {
        // Both arguments are null-checked right after the superclass call, so a null data or url
        // throws at construction.
        super(null);
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(url, "url");
        this.data = data;
        this.url = url;
    }

    @Override
    public boolean equals(@Nullable final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LegalItem)) {
            return false;
        }
        final LegalItem legalItem = (LegalItem) other;
        // Two items are equal only when both data and url are equal.
        if (!Intrinsics.areEqual(this.data, legalItem.data)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, legalItem.url)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is data hash * 31 + url hash, which stays consistent with equals comparing both
        // fields; int overflow simply wraps.
        final int result = this.data.hashCode() * 31;
        return result + this.url.hashCode();
    }

    @NotNull
    @Override
    public String toString() {
        // Produces text such as LegalItem(data=…, url=…), using each field's own toString.
        final StringBuilder sb = new StringBuilder("LegalItem(data=");
        sb.append(this.data);
        sb.append(", url=");
        return sb.append(this.url).append(')').toString();
    }
}
