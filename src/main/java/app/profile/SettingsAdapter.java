/*
 * RecyclerView adapter for the profile settings list. It shows ReservationsItem entries as setting
 * rows and LogoutItem entries as button rows. getItemViewType maps each item to 0 or 1,
 * onCreateViewHolder inflates the layout for that number, and onBindViewHolder binds only when the
 * holder and item types agree. The item list and the two click actions are public fields set from
 * outside. The list starts empty, and after it is replaced a notifyDataSetChanged call is needed,
 * as RestaurantObserver makes.
 */
package app.profile;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.collections.EmptyList;
import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;


import android.view.LayoutInflater;
import com.henkel.henkelgastronomy.R;

import de.beltavan.henkel.gastronomy.view.ButtonItemView;
import de.beltavan.henkel.gastronomy.view.SettingItemView;

import java.util.List;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SettingsAdapter extends RecyclerView.Adapter {

    @NotNull
    public List<? extends AdapterItem> items;
    /**
     * Passed to each setting row when it is bound. A null value is passed through unchanged.
     */
    @Nullable
    public Function0<Unit> settingAction;
    /**
     * Passed to each button row when it is bound. A null value is passed through unchanged.
     */
    @Nullable
    public Function0<Unit> logoutAction;

    public SettingsAdapter() {
        this.items = EmptyList.INSTANCE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Type 0 gets the setting layout, and every other type gets the button layout.
        if (viewType == 0) {
            final View settingView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_setting_item, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(settingView, "view");
            return new SettingViewHolder(settingView);
        }
        final View buttonView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_button_item, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(buttonView, "view");
        return new ButtonViewHolder(buttonView);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, final int position) {
        // Every holder this adapter creates extends BaseViewHolder, so the cast holds for its own
        // holders.
        final BaseViewHolder baseViewHolder = (BaseViewHolder)viewHolder;
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        final AdapterItem item = this.items.get(position);
        // Holder and item match as long as the list has not changed since the view type was
        // computed. If they do not match, the row is left unbound.
        if (baseViewHolder instanceof SettingViewHolder && item instanceof ReservationsItem) {
            ((SettingViewHolder)baseViewHolder).bind((ReservationsItem)item, this.settingAction);
        }
        else if (baseViewHolder instanceof ButtonViewHolder && item instanceof LogoutItem) {
            ((ButtonViewHolder)baseViewHolder).bind((LogoutItem)item, this.logoutAction);
        }
    }

    @Override
    public int getItemViewType(final int position) {
        // Type 0 is the setting row and type 1 the button row; onCreateViewHolder inflates the
        // layout that goes with each.
        final AdapterItem item = this.items.get(position);
        // 0 = setting row, 1 = button row
        if (!(item instanceof ReservationsItem)) {
            if (!(item instanceof LogoutItem)) {
                // Any other AdapterItem subtype throws NoWhenBranchMatchedException, so the list
                // may hold only these two types.
                throw new NoWhenBranchMatchedException();
            }
            return 1;
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        // The count follows whatever list is assigned to items. The initial empty list gives 0.
        return this.items.size();
    }

    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(@NonNull final View view) {
            super(view);
        }
    }

    public static final class SettingViewHolder extends BaseViewHolder {
        public SettingViewHolder(final View view) {
            super(view);
        }

        public final void bind(final ReservationsItem reservationsItem, final Function0<Unit> settingAction) {
            Intrinsics.checkNotNullParameter(reservationsItem, "reservationsItem");
            final View view = this.itemView;
            SettingItemView settingItemView;
            // If the layout's root view is not a SettingItemView, the row is left unbound instead
            // of failing.
            if (view instanceof SettingItemView) {
                settingItemView = (SettingItemView)view;
            }
            else {
                settingItemView = null;
            }
            if (settingItemView != null) {
                settingItemView.bind(reservationsItem.data, settingAction);
            }
        }
    }

    public static final class ButtonViewHolder extends BaseViewHolder {
        public ButtonViewHolder(final View view) {
            super(view);
        }

        public final void bind(final LogoutItem logoutItem, final Function0<Unit> logoutAction) {
            Intrinsics.checkNotNullParameter(logoutItem, "logoutItem");
            final View view = this.itemView;
            ButtonItemView buttonItemView;
            // If the layout's root view is not a ButtonItemView, the row is left unbound instead
            // of failing.
            if (view instanceof ButtonItemView) {
                buttonItemView = (ButtonItemView)view;
            }
            else {
                buttonItemView = null;
            }
            if (buttonItemView != null) {
                // Only the title text goes to the view, together with the action to run when the
                // button is used.
                buttonItemView.bind(logoutItem.title, logoutAction);
            }
        }
    }
}
