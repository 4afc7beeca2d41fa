/*
 * Value object for a list row that shows a single title. Equality, hash and text form depend only
 * on that title, and SettingsAdapter renders it as a button row.
 */
package app.profile;

import kotlin.jvm.internal.Intrinsics;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LogoutItem extends AdapterItem {
    @NotNull
    public final String title;

    public LogoutItem(@NotNull final String title) {
        super(null);
        this.title = title;
    }

    @Override
    public boolean equals(@Nullable final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LogoutItem)) {
            return false;
        }
        // Equality depends only on the title, so two logout rows with the same text compare equal.
        if (!Intrinsics.areEqual(this.title, ((LogoutItem) other).title)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Equal titles give equal hashes, which matches equals.
        return this.title.hashCode();
    }

    @NotNull
    @Override
    public String toString() {
        // For example, the title Logout gives LogoutItem(title=Logout).
        final StringBuilder sb = new StringBuilder("LogoutItem(title=");
        sb.append(this.title);
        sb.append(')');
        return sb.toString();
    }
}
