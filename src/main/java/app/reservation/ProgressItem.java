/*
 * Data-less row that marks loading in progress; rebuildItems adds this shared INSTANCE rather than
 * creating new ones.
 */
package app.reservation;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

public final class ProgressItem extends ListItem {
    @NotNull
    public static final ProgressItem INSTANCE = new ProgressItem();

    public ProgressItem() {
        super((DefaultConstructorMarker) null);
    }
}
