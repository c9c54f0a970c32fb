/*
 * Binds each category to a row showing its name and gives the row a click handler that hands the
 * category id back to the owning fragment. The constructor keeps the caller's list itself, not a
 * copy, so the caller's later edits to that list appear only once the caller notifies this
 * adapter.
 */
package com.welnelor.neighbours.outOfStock.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welnelor.neighbours.databinding.ItemMenuCategoriesBinding;
import com.welnelor.neighbours.outOfStock.OutOfStockFragment;
import com.welnelor.neighbours.outOfStock.models.MenuCategoryModel;

import java.util.ArrayList;

/**
 * Menu categories of the out-of-stock screen; a tap loads that category's items in the fragment.
 */
public class MenuCategoriesAdapter extends RecyclerView.Adapter<MenuCategoriesAdapter.CategoryHolder> {
    Context context;
    /**
     * Shared with the caller; its size is the row count, so it must not change without a matching
     * adapter notification.
     */
    ArrayList<MenuCategoryModel> categoriesList;
    OutOfStockFragment fragment;

    public MenuCategoriesAdapter(Context context, ArrayList<MenuCategoryModel> categoriesList, OutOfStockFragment fragment) {
        this.context = context;
        this.categoriesList = categoriesList;
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public CategoryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        return new CategoryHolder(ItemMenuCategoriesBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryHolder holder, int position) {
        MenuCategoryModel category = categoriesList.get(position);
        holder.binding.tvItemCategoryName.setText(category.getName());
        // The lambda captures the model bound at this moment. A recycled row gets a new listener
        // on its next bind, so a tap sends the id of the category last bound to that row.
        holder.binding.getRoot().setOnClickListener(v -> fragment.OnCategoryItemClickListener(category.getId()));
    }

    @Override
    public int getItemCount() {
        return categoriesList.size();
    }

    public class CategoryHolder extends RecyclerView.ViewHolder {
        ItemMenuCategoriesBinding binding;

        public CategoryHolder(@NonNull ItemMenuCategoriesBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
