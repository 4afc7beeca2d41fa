/*
 * Value object that wraps a single title string. Equality, hash and text form are all based on
 * that title.
 */
package app.profile;

import kotlin.jvm.internal.Intrinsics;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LoginItem extends AbstractFragmentBase {
    @NotNull
    public final String title;

    public LoginItem(@NotNull final String title) {
        super(null);
        this.title = title;
    }

    @Override
    public boolean equals(@Nullable final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoginItem)) {
            return false;
        }
        // Equality depends only on the title, so two items with the same text are interchangeable.
        if (!Intrinsics.areEqual(this.title, ((LoginItem) other).title)) {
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
        // For example, the title Login gives LoginItem(title=Login).
        final StringBuilder sb = new StringBuilder("LoginItem(title=");
        sb.append(this.title);
        sb.append(')');
        return sb.toString();
    }
}
