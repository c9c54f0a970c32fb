/*
 * Renders a list of ordered items as RecyclerView rows, one row per list entry. Each bind sets a
 * check marker, the line total and a quantity label, then fills a nested container. That container
 * gets customization headers with their priced items, then one red line of removed ingredients,
 * then the item's comment. Those views are built inside a coroutine and attached to the row's
 * add-ons layout in a final main-dispatcher block.
 */
package com.welnelor.neighbours.preOrder.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.NonNull
import androidx.recyclerview.widget.RecyclerView
import com.welnelor.neighbours.OrderHistoryEntity.OrderItemDetail
import com.welnelor.neighbours.R
import com.welnelor.neighbours.databinding.CustomAddonItemViewBinding
import com.welnelor.neighbours.databinding.CustomAddonViewBinding
import com.welnelor.neighbours.databinding.CustomItemViewBinding
import com.welnelor.neighbours.databinding.CustomRemvoeItemViewBinding
import com.welnelor.neighbours.utility.BuildConfig
import com.welnelor.neighbours.utility.Utils
import java.text.DecimalFormat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The Context is used to inflate the add-on, removal and comment views and to resolve their
 * colours and strings; the list is read by position and never changed here.
 */
class PreItemAdapter(@field:NonNull private val activity: Context, private val orderDetailObjectList: List<OrderItemDetail>) : RecyclerView.Adapter<PreItemAdapter.ItemHolder>() {
    @NonNull
    override fun onCreateViewHolder(@NonNull parent: ViewGroup, viewType: Int): ItemHolder {
        // Passing the parent with attachToRoot false gives the row layout params from the
        // RecyclerView while leaving the attaching to the RecyclerView itself.
        val binding = CustomItemViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemHolder(binding)
    }

    override fun onBindViewHolder(@NonNull holder: ItemHolder, position: Int) {
        val orderDetailObject = orderDetailObjectList[position]
        // One formatter per bind, shared by the line total and every add-on price;
        // minimumFractionDigits 2 makes 7 print as "7.00" rather than "7".
        val decimalFormat = DecimalFormat("##.##")
        decimalFormat.minimumFractionDigits = 2
        val binding = holder.binding
        // When items is null nothing on the row is set, including the marker, texts and add-ons.
        if (orderDetailObject?.items != null) {
            // productType is compared with both a real null and the literal text "null"; either
            // case falls to the branch that hides the marker.
            if (orderDetailObject.items!!.productType != null && orderDetailObject.items!!.productType != "null") {
                // Product types "1" and "2" show the check marker and reserve 55px on the right of
                // the row. Every other type hides the marker and takes the padding back.
                if (orderDetailObject.items!!.productType == "1") {
                    binding.tvItemIdCheck.visibility = View.VISIBLE
                    binding.parentRow.setPadding(0,0,55,0)
                } else if (orderDetailObject.items!!.productType == "2") {
                    binding.tvItemIdCheck.visibility = View.VISIBLE
                    binding.parentRow.setPadding(0,0,55,0)
                } else {
                    binding.tvItemIdCheck.visibility = View.GONE
                    binding.parentRow.setPadding(0,0,0,0)
                }
            } else {
                binding.tvItemIdCheck.visibility = View.GONE
                binding.parentRow.setPadding(0,0,0,0)
            }
            // The total is unit price times quantity, for example price 3.5 and quantity "2" give
            // 7.0, formatted "7.00", then prefixed with the currency symbol before
            // Utils.ManageCurrencyPosition.
            binding.itemPrice.text = Utils.ManageCurrencyPosition(BuildConfig.CURRENCY_SYMBOL + decimalFormat.format(orderDetailObject.price.toFloat() * orderDetailObject.quantity.toFloat()))
            // Quantity is text here: it is parsed as a number for the total above and shown
            // unchanged in this label, for example "2 x Burger".
            binding.itemQuantity.text = orderDetailObject.quantity + " x " + orderDetailObject.items!!.name
            // Build the add-on views first, then attach them to the row on the main thread
            CoroutineScope(Dispatchers.Main).launch {
                val addAddonViewList = ArrayList<View>()
                // The add-on views are inflated from the Context with no parent, so they pick up
                // layout params only when added to addOnsLayout.
                val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val customizationObjectList = orderDetailObject.items!!.customizationObjectList
                if (customizationObjectList != null) {
                    for (customizationObject in customizationObjectList) {
                        // A null customization, or one with an empty name, is skipped together
                        // with all of its items, even named ones.
                        if (!TextUtils.isEmpty(customizationObject?.name)) {
                            val bindingAddon: CustomAddonViewBinding = CustomAddonViewBinding.inflate(inflater)
                            bindingAddon.itemTxtName.text = customizationObject.name
                            addAddonViewList.add(bindingAddon.root)
                            val customizationItemList = customizationObject.customizationItemList
                            for (customizationItem in customizationItemList) {
                                if (!TextUtils.isEmpty(customizationItem.name)) {
                                    val bindingAddonItem: CustomAddonItemViewBinding = CustomAddonItemViewBinding.inflate(inflater)
                                    bindingAddonItem.addOnName.text = customizationItem.name
                                    // Each add-on price is shown per unit and is not multiplied by
                                    // the row quantity; 0.5 prints as "0.50".
                                    bindingAddonItem.addOnPrice.text = Utils.ManageCurrencyPosition(BuildConfig.CURRENCY_SYMBOL + decimalFormat.format(customizationItem.price))
                                    addAddonViewList.add(bindingAddonItem.root)
                                }
                            }
                        }
                    }
                }
                // Removed ingredient names are joined with " | ", added only before the second and
                // later names, so "Onion" and "Tomato" give "Onion | Tomato".
                val stringBuilder = StringBuilder()
                val deselectionsObjectList = orderDetailObject.items!!.deselectionsObjectList
                if (deselectionsObjectList != null) {
                    for (dataItem in deselectionsObjectList) {
                        if (stringBuilder.isNotEmpty()) {
                            stringBuilder.append(" | ")
                        }
                        stringBuilder.append(dataItem.name)
                    }
                }
                withContext(Dispatchers.Main) {
                    // Clearing first keeps a reused holder from showing the previous item's
                    // add-ons next to this item's.
                    binding.addOnsLayout.removeAllViews()
                    for (view1 in addAddonViewList) {
                        binding.addOnsLayout.addView(view1)
                    }
                    // The removal line is added only when at least one deselection exists, and
                    // always after the add-on views, labelled LBL_PLEASE_REMOVE in red.
                    if (stringBuilder.isNotEmpty()) {
                        val deselectionsBinding: CustomRemvoeItemViewBinding = CustomRemvoeItemViewBinding.inflate(LayoutInflater.from(activity))
                        deselectionsBinding.itemTxtName.setTextColor(activity.resources.getColor(R.color.red_color))
                        deselectionsBinding.itemTxtSubject.setTextColor(activity.resources.getColor(R.color.red_color))
                        deselectionsBinding.itemTxtName.text = activity.getString(R.string.LBL_PLEASE_REMOVE)
                        deselectionsBinding.itemTxtSubject.text = stringBuilder.toString()
                        binding.addOnsLayout.addView(deselectionsBinding.root)
                    }
                    // The comment view comes last and is skipped when the comment is null or
                    // empty.
                    if (!TextUtils.isEmpty(orderDetailObject.comment)) {
                        val commentBinding: CustomRemvoeItemViewBinding = CustomRemvoeItemViewBinding.inflate(LayoutInflater.from(activity))
                        commentBinding.itemTxtName.setTextColor(activity.resources.getColor(R.color.colorBlack))
                        commentBinding.itemTxtSubject.setTextColor(activity.resources.getColor(R.color.colorBlack))
                        commentBinding.itemTxtName.text = activity.getString(R.string.LBL_COMMENT)
                        commentBinding.itemTxtSubject.text = orderDetailObject.comment
                        binding.addOnsLayout.addView(commentBinding.root)
                    }
                }
            }
        }
    }

    /**
     * Every entry of the list gets exactly one row.
     */
    override fun getItemCount(): Int {
        return orderDetailObjectList.size
    }

    /**
     * Inner class holding the generated binding so onBindViewHolder can reach the row's views
     * without lookups.
     */
    inner class ItemHolder(val binding: CustomItemViewBinding) : RecyclerView.ViewHolder(binding.root)
}
