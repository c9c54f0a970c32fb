/*
 * Binds each order item in a fixed list into a row that shows the quantity and name, the line
 * total and an optional check marker, with a stack of sub-rows under it for add-ons, removals and
 * an item comment. onCreateViewHolder inflates the row binding and onBindViewHolder fills it. The
 * add-ons container is cleared and rebuilt on every bind. Its sub-rows are built in a main-thread
 * coroutine, so they appear only after the bind call returns. The item list and the Context are
 * only read: the list supplies rows by position, and the Context is used for inflating views,
 * colours and strings.
 */
package com.welnelor.neighbours.completeOrder.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.NonNull
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.welnelor.neighbours.OrderHistoryEntity.OrderItemDetail
import com.welnelor.neighbours.R
import com.welnelor.neighbours.databinding.CustomItemViewBinding
import com.welnelor.neighbours.utility.BuildConfig
import com.welnelor.neighbours.utility.Utils
import java.text.DecimalFormat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * getItemCount returns the size of orderDetailObjectList, and rows index it directly by adapter
 * position, so position and list index always match.
 */
class CompleteItemAdapter(
    val activity: Context,
    private val orderDetailObjectList: List<OrderItemDetail>
) : RecyclerView.Adapter<CompleteItemAdapter.ItemHolder>() {
    @NonNull
    override fun onCreateViewHolder(@NonNull parent: ViewGroup, viewType: Int): ItemHolder {
        // attachToParent is false because RecyclerView attaches the holder's root view itself.
        val itemRowBinding: CustomItemViewBinding = CustomItemViewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ItemHolder(itemRowBinding)
    }

    override fun onBindViewHolder(@NonNull holder: ItemHolder, position: Int) {
        val orderItemDetail: OrderItemDetail? = orderDetailObjectList[position]
        // The pattern keeps at most two decimals, and the minimum adds a second one where needed,
        // so 3.5 prints as "3.50". The integer digits are not capped, so 1234.5 prints as
        // "1234.50".
        val unitPriceFormat = DecimalFormat("##.##")
        unitPriceFormat.minimumFractionDigits = 2
        val binding: CustomItemViewBinding = holder.binding
        if (orderItemDetail != null&& (orderItemDetail.items != null)) {

            // Product types "1" and "2" show the check marker
            val product_type: String = orderItemDetail.items?.productType.toString()
            // The string comparison covers the case where productType is null, because toString on
            // a null value gives "null". Only the exact values "1" and "2" count.
            if (orderItemDetail.items?.productType != null && product_type != "null" &&(orderItemDetail.items?.productType == "1"||orderItemDetail.items?.productType == "2")) {
                binding.tvItemIdCheck.visibility = View.VISIBLE
                // Right padding is set in this branch and taken back in the else branch.
                binding.parentRow.setPadding(0, 0, 55, 0)
            }else{
                binding.tvItemIdCheck.visibility = View.GONE
                binding.parentRow.setPadding(0, 0, 0, 0)
            }

            // The line total is the unit price times the quantity, both converted to Float. For
            // example, price 2.5 and quantity 3 give 7.5, which is formatted as "7.50", prefixed
            // with the currency symbol and then passed to ManageCurrencyPosition.
            binding.itemPrice.text = Utils.ManageCurrencyPosition(
                "" + BuildConfig.CURRENCY_SYMBOL + unitPriceFormat.format(
                    orderItemDetail.price.toFloat() * orderItemDetail.quantity.toFloat()
                )
            )


            // This gives row text such as "2 x Burger".
            binding.itemQuantity.text = orderItemDetail.quantity + " x "+orderItemDetail.items?.name
            binding.addOnsLayout.removeAllViews()
            // The add-on rows are built inside a coroutine on the main thread, so they are
            // attached after this bind call returns; removeAllViews above runs first so a recycled
            // holder starts with an empty add-ons list, and again before the rows are attached, so
            // a holder rebound before an earlier coroutine ran keeps only the last item's rows.
            CoroutineScope(Dispatchers.Main).launch {
                // The rows are collected in display order: each customization heading followed by
                // its options, then one removal row, then one comment row.
                val viewList: MutableList<View> = ArrayList()
                // A null customization list is treated as empty, so no add-on rows are built for
                // it.
                for(newOrderItemCustomizationObject in orderItemDetail.items!!.customizationObjectList ?: emptyList()) {
                    // A heading row is added only for a group with a non-empty name. The group's
                    // options are still listed by the inner loop, even when the heading is
                    // skipped.
                    if (newOrderItemCustomizationObject != null && !TextUtils.isEmpty(
                            newOrderItemCustomizationObject.name
                        )
                    ) {
                        val inflater: LayoutInflater =
                            activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

                        // The view is inflated with no parent, so the layout params from its XML
                        // take effect only once addView attaches it to addOnsLayout.
                        val view: View = inflater.inflate(R.layout.custom_addon_view, null, false)
                        val item_txt_name: AppCompatTextView = view.findViewById(R.id.itemTxtName)

                        item_txt_name.text = newOrderItemCustomizationObject.name
                        viewList.add(view);
                    }
                    for(newCustomObj in newOrderItemCustomizationObject?.customizationItemList ?: emptyList()) {
                        if(newCustomObj != null && !TextUtils.isEmpty(newCustomObj.name)) {
                            val inflater: LayoutInflater =
                                activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                            val view: View = inflater.inflate(R.layout.custom_addon_item_view, null, false)
                            val addOnName: AppCompatTextView = view.findViewById(R.id.addOnName)
                            val addOnPrice: AppCompatTextView = view.findViewById(R.id.addOnPrice)
                            addOnName.text = newCustomObj.name
                            // The option price uses the same two-decimal format and currency
                            // placement as the line total, so 0.5 prints as "0.50".
                            addOnPrice.text = Utils.ManageCurrencyPosition(
                                "" + BuildConfig.CURRENCY_SYMBOL + unitPriceFormat.format(
                                    newCustomObj.price
                                )
                            )
                            viewList.add(view);
                        }
                    }
                }
                // The names are joined with " | ", and null names are skipped. For example, Onion,
                // null, Tomato gives "Onion | Tomato".
                var removeItemName = ""
                if (orderItemDetail.items.deselectionsObjectList.isNullOrEmpty() == false) {
                    // Buyer has de-selected some items, so show below removal texts as per size
                    // Show as Please remove: Onion | Tomato | Lemon
                    val remove =
                        orderItemDetail.items.deselectionsObjectList
                    for (i in remove.indices) {
                        if (i != 0 && remove[i].name != null) {
                            removeItemName += " | "
                        }
                        if (remove[i].name != null) {
                            removeItemName += remove[i].name
                        }
                    }
                }
                // Trimming means a result made only of whitespace adds no removal row.
                if (removeItemName.trim().length > 0) {
                    val inflater: LayoutInflater =
                        activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    // The removal row uses red text for both its label and the joined names. The
                    // same layout is reused for the comment row in black.
                    val view: View = inflater.inflate(R.layout.custom_remvoe_item_view, null, false)
                    val item_txt_name: AppCompatTextView = view.findViewById(R.id.itemTxtName)
                    val item_txt_subject: AppCompatTextView = view.findViewById(R.id.itemTxtSubject)
                    item_txt_name.setTextColor(activity.resources.getColor(R.color.red_color))
                    item_txt_subject.setTextColor(activity.resources.getColor(R.color.red_color))
                    item_txt_name.text = activity.getString(R.string.LBL_PLEASE_REMOVE)
                    item_txt_subject.text = removeItemName
                    viewList.add(view)
                }

                /*Add item comment starts*/
                if (orderItemDetail.comment != null) {
                    val item_comment: String = orderItemDetail.comment
                    if (item_comment != null && item_comment.length > 0) {
                        val inflater: LayoutInflater =
                            activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                        val view: View = inflater.inflate(R.layout.custom_remvoe_item_view, null, false)
                        val item_txt_name: AppCompatTextView = view.findViewById(R.id.itemTxtName)
                        val item_txt_subject: AppCompatTextView = view.findViewById(R.id.itemTxtSubject)
                        item_txt_name.setTextColor(activity.resources.getColor(R.color.colorBlack))
                        item_txt_subject.setTextColor(activity.resources.getColor(R.color.colorBlack))
                        item_txt_name.text = activity.getString(R.string.LBL_COMMENT)
                        item_txt_subject.text = item_comment
                        viewList.add(view)
                    }
                }
                /*Add item comment ends*/
                binding.addOnsLayout.removeAllViews()
                // Views are added in list order, so the order in which they were collected above
                // is the order shown on screen.
                for (view in viewList) {
                    binding.addOnsLayout.addView(view);
                }

            }


        }
    }

    override fun getItemCount(): Int {
        return orderDetailObjectList.size
    }

    /**
     * The holder keeps the generated binding, so onBindViewHolder reaches each view through a
     * typed field instead of calling findViewById.
     */
    class ItemHolder(@NonNull binding: CustomItemViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val binding: CustomItemViewBinding

        init {
            this.binding = binding
        }
    }

}
