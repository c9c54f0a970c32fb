/*
 * Shows a list of stores in a RecyclerView, one row per StoreList with its store, group and brand
 * names, and lets the user pick one. A tap clears the selected flag on every store in the shared
 * list, sets it on the tapped store, reports that store to the IStoreOnClickItem listener and
 * redraws every row. onBindViewHolder then paints each row from its store's own flag. The list is
 * held by reference as passed in, so the caller's later changes show up at the next notify call.
 */
package com.welnelor.neighbours.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welnelor.neighbours.R;
import com.welnelor.neighbours.interfaces.IStoreOnClickItem;
import com.welnelor.neighbours.models.StoreList;

import java.util.List;

public class StoreListAdapter extends RecyclerView.Adapter<StoreListAdapter.OrderHolder> {
    List<StoreList> storeLists;
    IStoreOnClickItem iStoreOnClickItem;
    Context context;

    int SelectedOrderId = 0;


    public StoreListAdapter(Context mActivity, List<StoreList> storeLists, IStoreOnClickItem iItemSelectedListener) {
        this.context = mActivity;
        this.SelectedOrderId = 0;
        this.storeLists = storeLists;
        this.iStoreOnClickItem = iItemSelectedListener;
    }

    @NonNull
    @Override
    public OrderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        return new OrderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_multiple_stores, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final OrderHolder holder, int position) {
        final StoreList storeList = storeLists.get(position);
        holder.tv_item_store_name.setText(storeList.getStoreName());
        holder.tv_item_group_name.setText(storeList.getGroupName());
        holder.tv_item_brand_name.setText(storeList.getBrandName());


        // The row view carries its StoreList as a tag, so code that only holds the view can reach
        // the store.
        holder.ll_main.setTag(storeList);

        // Both branches set a colour because holders are recycled: a row painted blue for one
        // store would keep that colour when rebound to an unselected store.
        if (!storeList.isSelected()) {
            holder.ll_main.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
        } else {
            holder.ll_main.setBackgroundColor(context.getResources().getColor(R.color.blue_color));
        }


        holder.ll_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clears the flag on every store, not only on the one selected before, so after
                // the tap exactly one store in the list is selected.
                for (StoreList store : storeLists) {
                    store.setSelected(false);
                    holder.ll_main.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
                }
                storeList.setSelected(true);
                holder.ll_main.setBackgroundColor(context.getResources().getColor(R.color.blue_color));


                // The listener is called first, then notifyDataSetChanged rebinds all rows, which
                // repaints every background from the flags that were just set.
                iStoreOnClickItem.OnItemClick(storeList);

                notifyDataSetChanged();


            }
        });

    }

    public int getSelectedOrderId() {
        return SelectedOrderId;
    }

    public void setSelectedOrderId(int OrderId) {

        SelectedOrderId = OrderId;
        notifyDataSetChanged();
    }


    /**
     * Returns the store at position, like getStoreByPosition; a position outside 0..size-1 throws
     * IndexOutOfBoundsException.
     */
    public StoreList getOrderHistoryObject(int position) {
        return storeLists.get(position);
    }

    /**
     * Returns the index of the first store whose StoreID equals the argument, or 0 when none does,
     * which is the same result as a match in the first row. Example: with ids [7, 9, 12], an
     * argument of 9 gives 1 and an argument of 5 gives 0; an empty list also gives 0.
     */
    public int getItemPositionById(int previousOrderId) {
        int id = 0;
        for (int i = 0; i < storeLists.size(); i++) {
            if (previousOrderId == storeLists.get(i).getStoreID()) {
                id = i;
                break;
            }
        }
        return id;
    }

    @Override
    public int getItemCount() {
        return storeLists.size();
    }


    /**
     * Linear search by StoreID that returns the first match, or null when no store has that id, so
     * callers must check the result for null.
     */
    public StoreList getItem(int storeId) {

        for (StoreList storeList : storeLists) {

            if (storeList.getStoreID() == storeId) {

                return storeList;

            }

        }


        return null;


    }


    public StoreList getStoreByPosition(int position) {

        return storeLists.get(position);
    }


    public class OrderHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_item_store_name)
        AppCompatTextView tv_item_store_name;

        @BindView(R.id.tv_item_group_name)
        AppCompatTextView tv_item_group_name;

        @BindView(R.id.tv_item_brand_name)
        AppCompatTextView tv_item_brand_name;

        @BindView(R.id.ll_main)
        LinearLayout ll_main;



        public OrderHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView; every field is null until this line runs.
            ButterKnife.bind(this, itemView);
        }
    }

}
