/*
 * Stateless abstract root of the profile row classes. ProfileAdapter tells its subclasses apart
 * only with instanceof and gives any unknown subclass the manager row's view type.
 */
package app.profile;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Base type of the profile list rows that ProfileViewModel.buildItems puts together;
 * AbstractFragmentBase, the base of the legal, login and manager rows, extends it.
 */
public abstract class ProfileItem {
    public ProfileItem(final DefaultConstructorMarker marker) {
    }

    public ProfileItem() {
    }
}
