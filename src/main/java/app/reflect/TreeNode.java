/*
 * Abstract named node whose parent may be null; hasParent only tests getParent against null.
 */
package app.reflect;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class TreeNode {

    @Nullable
    public abstract TreeNode getParent();

    public boolean hasParent() {
        return getParent() != null;
    }

    @NonNull
    public abstract String getName();
}
