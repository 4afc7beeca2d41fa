/*
 * Adapter that turns the ProfileItem list into five kinds of row. getItemViewType maps each item
 * class to an index, onCreateViewHolder uses that index into a layout table, and onBindViewHolder
 * checks the item class again to fill the view and wire it to one of the callback fields. The
 * header and reservation rows read their callback field when tapped. The legal, login and manager
 * rows take the field's value when they are bound.
 */
package app.profile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.henkel.henkelgastronomy.R;

import app.model.Restaurant;
import de.beltavan.henkel.gastronomy.view.ButtonItemView;
import de.beltavan.henkel.gastronomy.view.ReservationCardView;
import de.beltavan.henkel.gastronomy.view.SettingItemView;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.List;

import lombok.SneakyThrows;

/**
 * Profile rows: the preferred restaurant (0), the latest reservation (1), the legal links (2), the
 * login button (3) and the management row (4). Each row runs the action the fragment set for it.
 */
public final class ProfileAdapter extends RecyclerView.Adapter<ProfileAdapter.ProfileViewHolder> {
    /**
     * Empty until the fragment assigns a list; this class itself never notifies the RecyclerView
     * of a change.
     */
    public List<ProfileItem> items = CollectionsKt.emptyList();
    // Raw types, as the fragment's action classes implement them.
    public Function0 restaurantAction;
    public Function0 reservationListAction;
    public Function1 urlCallback;
    public Function0 loginAction;
    public Function0 restaurantManagementAction;

    public static final class ProfileViewHolder extends RecyclerView.ViewHolder {
        public ProfileViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        ProfileItem item = items.get(position);
        if (item instanceof HeaderItem) {
            return 0;
        } else if (item instanceof LatestReservationItem) {
            return 1;
        } else if (item instanceof LegalItem) {
            return 2;
        } else if (item instanceof LoginItem) {
            return 3;
        }
        // Every other ProfileItem class, ManagerItem included, falls through to type 4.
        return 4;
    }

    @Override
    public ProfileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Indexed by view type 0 to 4. The legal and manager rows share one layout, so only the
        // view type tells them apart. getItemViewType returns nothing outside 0..4, so the index
        // stays in range.
        int[] layouts = {R.layout.view_preferred_restaurant, R.layout.view_latest_reservation, R.layout.view_setting_item, R.layout.view_button_item, R.layout.view_setting_item};
        return new ProfileViewHolder(LayoutInflater.from(parent.getContext()).inflate(layouts[viewType], parent, false));
    }

    @Override
    public void onBindViewHolder(ProfileViewHolder holder, int position) {
        ProfileItem item = items.get(position);
        View view = holder.itemView;
        if (item instanceof HeaderItem) {
            ((TextView) view.findViewById(R.id.textViewText)).setText(preferredRestaurantName(view.getContext()));
            // The lambda reads restaurantAction at tap time, not bind time, so an action assigned
            // after binding still runs.
            view.setOnClickListener(v -> invoke(restaurantAction));
        } else if (item instanceof LatestReservationItem) {
            ReservationCardView card = view.findViewById(R.id.reservationCardView);
            // The card is bound with no listeners of its own; taps on the row go to the row
            // listener set next.
            card.bind(((LatestReservationItem) item).reservation, true, null, null);
            view.setOnClickListener(v -> invoke(reservationListAction));
        } else if (item instanceof LegalItem) {
            ((SettingItemView) view).bind(((LegalItem) item).data, new ResultCallback(urlCallback, (LegalItem) item));
        } else if (item instanceof LoginItem) {
            ((ButtonItemView) view).bind(((LoginItem) item).title, loginAction);
        } else if (item instanceof ManagerItem) {
            ((SettingItemView) view).bind(((ManagerItem) item).data, restaurantManagementAction);
        }
    }

    /**
     * Shared null guard for the Function0 fields, so a tap before the fragment sets an action does
     * nothing.
     */
    private static void invoke(Function0 action) {
        if (action != null) {
            action.invoke();
        }
    }

    // The name of the restaurant chosen as preferred (stored by the restaurant list), or "".
    @SneakyThrows
    private static String preferredRestaurantName(Context context) {
        // Null when nothing is stored under the key in that private preferences file.
        String json = context.getSharedPreferences("preferred_restaurant_use_case", Context.MODE_PRIVATE).getString("preferred_restaurant_data", null);
        // A new ObjectMapper parses the stored JSON on each call. A parse failure is not caught;
        // SneakyThrows rethrows it unchecked out of onBindViewHolder.
        String name = json == null ? null : new ObjectMapper().readValue(json, Restaurant.class).getName();
        // Both the no-preference case and a stored restaurant whose name is null end up as the
        // empty string.
        return name == null ? "" : name;
    }
}
