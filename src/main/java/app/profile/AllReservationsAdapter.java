/*
 * RecyclerView adapter over a list that callers replace. The caller assigns items and the two
 * listeners. The adapter then picks a view type per row, creates either a title view from a layout
 * or a reservation card in code, and binds each row from its item. Binding casts the holder's view
 * by the item's class, so the item at a position must keep the class that getItemViewType saw when
 * the view was created.
 */
package app.profile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.henkel.henkelgastronomy.R;

import de.beltavan.henkel.gastronomy.view.ReservationCardView;
import de.beltavan.henkel.gastronomy.view.TitleTextView;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import java.util.List;

/**
 * Rows of the all-reservations screen: the title (0) and one card per reservation (1), whose
 * delete and share buttons run clickListener and actionListener.
 */
public final class AllReservationsAdapter extends RecyclerView.Adapter<AllReservationsAdapter.ItemViewHolder> {
    /**
     * Starts empty, so getItemCount is 0 before any list is set. Assigning a new list triggers no
     * redraw from this class.
     */
    public List<ListItem> items = CollectionsKt.emptyList();
    // Raw types, as the fragment's callback classes implement them.
    public Function1 clickListener;
    public Function1 actionListener;

    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any item that is not a TitleListItem counts as a reservation row of type 1.
        return items.get(position) instanceof TitleListItem ? 0 : 1;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_title_text, parent, false));
        }
        // The card is built in code with no attribute set, so its full width and wrapped height
        // come from explicit layout params rather than from a layout file.
        ReservationCardView card = new ReservationCardView(parent.getContext(), null);
        card.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ItemViewHolder(card);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        ListItem item = items.get(position);
        // An item that is neither a title nor a ReservationItem gets a card view but is not bound.
        // A listener left null is handed to the card as null.
        if (item instanceof TitleListItem) {
            ((TitleTextView) holder.itemView).bind(((TitleListItem) item).data);
        } else if (item instanceof ReservationItem) {
            ((ReservationCardView) holder.itemView).bind(((ReservationItem) item).reservation, false, clickListener, actionListener);
        }
    }
}
