/*
 * Binds each modifier to a checkbox row showing its name, with the tick set from the model's
 * active flag. A click reports the tick state now on screen, the modifier id, the type "modifier"
 * and the row's position to the fragment. ShowDeactivateDialog later uses that same position to
 * redraw the row through notifyItemChanged when deactivation is cancelled.
 */
package com.welnelor.neighbours.outOfStock.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welnelor.neighbours.databinding.ItemMenuItemsBinding;
import com.welnelor.neighbours.outOfStock.OutOfStockFragment;
import com.welnelor.neighbours.outOfStock.models.MenuItemModifiersModel;

import java.util.ArrayList;

/**
 * Modifiers of the out-of-stock screen, drawn with the menu item row: the tick shows an active modifier;
 * ticking or unticking asks the fragment to change it (type "modifier").
 */
public class MenuItemModifierAdapter extends RecyclerView.Adapter<MenuItemModifierAdapter.ModifierHolder> {
    Context context;
    ArrayList<MenuItemModifiersModel> modifiersList;
    OutOfStockFragment fragment;

    public MenuItemModifierAdapter(Context context, ArrayList<MenuItemModifiersModel> modifiersList, OutOfStockFragment fragment) {
        this.context = context;
        this.modifiersList = modifiersList;
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public ModifierHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ModifierHolder(ItemMenuItemsBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ModifierHolder holder, int position) {
        MenuItemModifiersModel modifier = modifiersList.get(position);
        holder.binding.tvItemMenuName.setText(modifier.getName());
        // The tick is set before the listener is replaced. Because the listener is an
        // OnClickListener and not a checked-change listener, setting the state while binding never
        // calls the fragment; only a user tap does.
        holder.binding.cbItemMenuSelection.setChecked(modifier.isActive());
        // The model changes only when the server confirms; the fragment redraws the list then.
        holder.binding.cbItemMenuSelection.setOnClickListener(v ->
                fragment.OnMenuItemClickListener(holder.binding.cbItemMenuSelection.isChecked(), modifier.getId(), "modifier", holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return modifiersList.size();
    }

    /**
     * Holds the binding so each bind reaches the name and checkbox without looking the views up
     * again.
     */
    public class ModifierHolder extends RecyclerView.ViewHolder {
        ItemMenuItemsBinding binding;

        public ModifierHolder(@NonNull ItemMenuItemsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
