/*
 * Binds a list of order lines into RecyclerView rows. Each row shows the quantity and name, a
 * price-times-quantity total, and an extras container under them. On each bind, that container is
 * cleared and refilled with views inflated from the Context: customization headers, their priced
 * options, a red "remove" block and a comment block. onCreateViewHolder builds the row binding
 * once per holder. onBindViewHolder resets every view it touches, because holders are recycled
 * across positions.
 */
package com.welnelor.neighbours.activeOrder.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.welnelor.neighbours.OrderHistoryEntity.OrderItemDetail
import com.welnelor.neighbours.R
import com.welnelor.neighbours.databinding.CustomItemViewBinding
import com.welnelor.neighbours.utility.BuildConfig
import com.welnelor.neighbours.utility.Utils
import java.text.DecimalFormat

/**
 * The row itself is inflated from the parent's context, while the extra views, colors and strings
 * come from the Context passed here. The list is only read, never changed.
 */
class ActiveItemAdapter(private val activity: Context, private val orderDetailObjectList: List<OrderItemDetail>) :
    RecyclerView.Adapter<ActiveItemAdapter.ItemHolder>() {
    /**
     * Holding the generated binding lets onBindViewHolder reach the row's views directly; the
     * extra views still need findViewById.
     */
    class ItemHolder(val binding: CustomItemViewBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * attachToParent is false because RecyclerView attaches the returned view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        return ItemHolder(
            CustomItemViewBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {

        val orderDetailObject = orderDetailObjectList[position]
        // The pattern allows at most two fraction digits and the minimum forces two, so 4.5
        // becomes "4.50" and 3.456 becomes "3.46". A new formatter is built on every bind.
        val floatDecimalForm = DecimalFormat("##.##")
        floatDecimalForm.minimumFractionDigits = 2
        holder.binding.apply {
            if (orderDetailObject.items != null) {
                // The check view appears only when productType is exactly "1" or "2"; any other
                // value, including null or the text "null", hides it.
                if (orderDetailObject.items.productType != null && orderDetailObject.items.productType != "null" && (orderDetailObject.items.productType == "1" || orderDetailObject.items.productType=="2")
                ) {
                    tvItemIdCheck.visibility = View.VISIBLE
                    // The right padding leaves room for the check view; the else branch takes it
                    // away again for a recycled holder.
                    parentRow.setPadding(0, 0, 55, 0)
                } else {
                    tvItemIdCheck.visibility = View.GONE
                    parentRow.setPadding(0, 0, 0, 0)
                }
                // Both values are turned into floats and multiplied, then the currency symbol is
                // prefixed before Utils.ManageCurrencyPosition places it. For example, price 2.5
                // and quantity 3 give "7.50" after the symbol.
                itemPrice.text =
                    Utils.ManageCurrencyPosition(BuildConfig.CURRENCY_SYMBOL + floatDecimalForm.format(orderDetailObject.price.toFloat() * orderDetailObject.quantity.toFloat()))
                // Views are gathered here and added after the loop, so each group header is
                // followed by its own options.
                val itemViewList = ArrayList<View>()
                itemQuantity.text = orderDetailObject.quantity + " x " + orderDetailObject.items?.name
                // Clearing first keeps extras from a previously bound line out of a recycled row.
                addOnsLayout.removeAllViews()
                if (orderDetailObject.items != null && orderDetailObject.items.customizationObjectList != null) {
                    for (i in orderDetailObject.items.customizationObjectList.indices) {
                        val customizationObject =
                            orderDetailObject.items.customizationObjectList[i]
                        // The header is added only for a non-empty group name, but the group's
                        // options below are still listed when it is skipped.
                        if (customizationObject.name != null && customizationObject.name?.isNotEmpty() == true) {
                            val customView = LayoutInflater.from(activity)
                                .inflate(
                                    R.layout.custom_addon_view,
                                    addOnsLayout,
                                    false
                                )
                            val txtName = customView.findViewById<AppCompatTextView>(R.id.itemTxtName)
                            txtName.text = customizationObject.name
                            itemViewList.add(customView)
                        }
                        // Options with a null or empty name are left out.
                        for (j in customizationObject.customizationItemList.indices) {
                            val itemObject = customizationObject.customizationItemList[j]
                            if (itemObject.name != null && itemObject.name?.isNotEmpty() == true) {
                                val customAddOnView =
                                    LayoutInflater.from(activity).inflate(
                                        R.layout.custom_addon_item_view,
                                        addOnsLayout,
                                        false
                                    )
                                val addOnTxtName =
                                    customAddOnView.findViewById<AppCompatTextView>(R.id.addOnName)
                                addOnTxtName.text = itemObject.name
                                val txtPrice =
                                    customAddOnView.findViewById<AppCompatTextView>(R.id.addOnPrice)
                                // An option's price is shown on its own, without being multiplied
                                // by the line quantity.
                                txtPrice.text =
                                    Utils.ManageCurrencyPosition(BuildConfig.CURRENCY_SYMBOL + floatDecimalForm.format(itemObject.price))
                                itemViewList.add(customAddOnView)
                            }
                        }
                    }
                }
                for (itemView in itemViewList){
                    addOnsLayout.addView(itemView)
                }
                // The items dereference relies on the null check at the top of this block.
                if (orderDetailObject.items.deselectionsObjectList.isNotEmpty()) {
                    val customRemovingView =
                        LayoutInflater.from(activity).inflate(
                            R.layout.custom_remvoe_item_view,
                            addOnsLayout,
                            false
                        )

                    val removeItemName =
                        customRemovingView.findViewById<AppCompatTextView>(R.id.itemTxtName)
                    val removeItemSubject =
                        customRemovingView.findViewById<AppCompatTextView>(R.id.itemTxtSubject)
                    // This block is colored red; the comment block reuses the same layout in
                    // black, so each block sets its own colors.
                    removeItemName.setTextColor(
                        activity.resources.getColor(R.color.red_color)
                    )
                    removeItemSubject.setTextColor(
                        activity.resources.getColor(R.color.red_color)
                    )
                    removeItemName.text = activity.getString(R.string.LBL_PLEASE_REMOVE)
                    val stringBuilder = StringBuilder()
                    // Kept names are joined with " | ", e.g. "Onion | Salt".
                    for (i in orderDetailObject.items.deselectionsObjectList.indices) {
                        val item = orderDetailObject.items.deselectionsObjectList[i]
                        // A null name adds neither a name nor a separator, so no leading or
                        // doubled " | " appears.
                        if (item.name != null) {
                            if (stringBuilder.isNotEmpty()) stringBuilder.append(" | ")
                            stringBuilder.append(item.name)
                        }
                    }
                    removeItemSubject.text = stringBuilder.toString()
                    addOnsLayout.addView(customRemovingView)
                }

                // TextUtils.isEmpty is true for both null and "", so the comment block is added
                // only when there is text to show.
                if (!TextUtils.isEmpty(orderDetailObject.comment)) {
                    // This is a second inflation of the same layout; it is appended last, after
                    // the removal block.
                    val customRemovingView =
                        LayoutInflater.from(activity).inflate(
                            R.layout.custom_remvoe_item_view,
                            addOnsLayout,
                            false
                        )
                    val removeItemName =
                        customRemovingView.findViewById<AppCompatTextView>(R.id.itemTxtName)
                    val removeItemSubject =
                        customRemovingView.findViewById<AppCompatTextView>(R.id.itemTxtSubject)
                    removeItemName.setTextColor(
                        activity.resources.getColor(R.color.colorBlack)
                    )
                    removeItemSubject.setTextColor(
                        activity.resources.getColor(R.color.colorBlack)
                    )
                    removeItemName.text = activity.getString(R.string.LBL_COMMENT)
                    removeItemSubject.text = orderDetailObject.comment
                    addOnsLayout.addView(customRemovingView)
                }
            } else {
                // A line without its item shows nothing of the line this holder showed before.
                itemPrice.text = ""
                itemQuantity.text = ""
                tvItemIdCheck.visibility = View.GONE
                addOnsLayout.removeAllViews()
            }
        }
    }

    /**
     * The count follows the list given to the constructor; the adapter offers no way to replace
     * that list.
     */
    override fun getItemCount(): Int {
        return orderDetailObjectList.size
    }
    }
