/*
 * Each list entry wraps a MenuItems object, and the row binds that inner item's name and active
 * flag to a checkbox. A click reports the tick state now shown, the item id, "item" and the
 * holder's adapter position to the fragment. The position is read at click time, not captured at
 * bind, so it stays right after rows above it move. It is RecyclerView.NO_POSITION (-1) while the
 * row is being removed.
 */
package com.welnelor.neighbours.outOfStock.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welnelor.neighbours.databinding.ItemMenuItemsBinding;
import com.welnelor.neighbours.outOfStock.OutOfStockFragment;
import com.welnelor.neighbours.outOfStock.models.MenuItems;
import com.welnelor.neighbours.outOfStock.models.MenuItemsModel;

import java.util.ArrayList;

/**
 * Menu items of the out-of-stock screen: the tick shows an active item; ticking or unticking asks
 * the fragment to change it (type "item").
 */
public class MenuItemsAdapter extends RecyclerView.Adapter<MenuItemsAdapter.ItemHolder> {
    Context context;
    ArrayList<MenuItemsModel> menuItemsList;
    OutOfStockFragment fragment;

    public MenuItemsAdapter(Context context, ArrayList<MenuItemsModel> menuItemsList, OutOfStockFragment fragment) {
        this.context = context;
        this.menuItemsList = menuItemsList;
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(ItemMenuItemsBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        // Only the wrapped item is read; it supplies the name, the tick and the id.
        MenuItems item = menuItemsList.get(position).getItem();
        holder.binding.tvItemMenuName.setText(item.getName());
        // Setting the tick here starts no update, because only a click on the checkbox reaches the
        // fragment.
        holder.binding.cbItemMenuSelection.setChecked(item.isActive());
        // The model changes only when the server confirms; the fragment redraws the list then.
        holder.binding.cbItemMenuSelection.setOnClickListener(v ->
                fragment.OnMenuItemClickListener(holder.binding.cbItemMenuSelection.isChecked(), item.getId(), "item", holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return menuItemsList.size();
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        ItemMenuItemsBinding binding;

        public ItemHolder(@NonNull ItemMenuItemsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
