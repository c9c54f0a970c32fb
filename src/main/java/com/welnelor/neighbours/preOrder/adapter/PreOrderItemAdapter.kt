/*
 * Shows pre-orders in a RecyclerView, binding each PreOrderHistoryObject to a row with the name
 * and formatted phone, the pre-order number, date of birth with age, a time derived from the
 * order's remaining minutes, and a highlight for the selected pre-order. addItems stores the
 * caller's list and selects the first pre-order if none is selected yet. Setting
 * selectedPreOrderId redraws all rows. Each bind puts the item on llMain's tag, and the click
 * listener in each holder passes that item to the IActivePreOrderOnClickItem callback.
 */
package com.welnelor.neighbours.preOrder.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.welnelor.neighbours.Infrastructure.AppComman
import com.welnelor.neighbours.OrderHistoryEntity.PreOrderHistoryObject
import com.welnelor.neighbours.R
import com.welnelor.neighbours.databinding.PreOrderDetailsBinding
import com.welnelor.neighbours.interfaces.IActivePreOrderOnClickItem
import com.welnelor.neighbours.utility.DateTimeUtils
import com.welnelor.neighbours.utility.Utils

class PreOrderItemAdapter(
    private val context: Context,
    var iActiveOrderOnClickItem: IActivePreOrderOnClickItem
) : RecyclerView.Adapter<PreOrderItemAdapter.OrderHolder>() {

    /**
     * Highlighted preOrderId, where 0 means unset. It is nullable because addItems copies
     * preOrderId from a first entry that may be null.
     */
    var selectedPreOrderId: Int? = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    /**
     * The shown code never assigns null here, and getItemCount counts a null list as zero rows.
     */
    private var orderHistoryObjects: MutableList<PreOrderHistoryObject?>? = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderHolder {
        val binding = PreOrderDetailsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OrderHolder(binding)
    }

    override fun onBindViewHolder(holder: OrderHolder, position: Int) {
        val orderItem = orderHistoryObjects!![position]

        with(holder.binding) {
            // Produces "first last", followed by " - " and the AppComman-formatted phone when a
            // phone is present.
            name.text = if (!orderItem?.phone.isNullOrEmpty()) {
                "${orderItem?.firstName} ${orderItem?.lastName} - ${
                    AppComman.getInstance(context).getFormatPhone(orderItem?.phone)
                }"
            } else {
                "${orderItem?.firstName} ${orderItem?.lastName}"
            }

            tvOrderNumber.text = orderItem?.preOrderId.toString()

            val dob = orderItem?.dob
            // The date of birth is used only when it is present and is neither empty nor the text
            // "null". Otherwise this branch hides the ID-check line and formattedDob stays empty.
            val formattedDob = if (orderItem != null && !dob.isNullOrEmpty() && dob != "null") {
                val date = Utils.getDate(dob)
                // The date is split on / when it contains one, otherwise on -. Parts are read as
                // day, month and year, so "03-11-1985" gives 3, 11 and 1985.
                val parts = if (date.contains("/")) {
                    date.split("/".toRegex()).dropLastWhile { it.isEmpty() }
                } else {
                    date.split("-".toRegex()).dropLastWhile { it.isEmpty() }
                }
                val day = parts[0].toInt()
                val month = parts[1].toInt()
                val year = parts[2].toInt()

                // A non-positive age becomes an empty string, giving for example "(27)" or "()".
                val age = Utils.getAge(orderItem.orderId, day, month, year).takeIf { it > 0 }
                    ?.toString() ?: ""
                "${Utils.getDateWithMonthFirst(dob)} ($age)"
            } else {
                tvIdCheck.visibility = View.GONE
                ""
            }

            // A non-empty formattedDob always contains the parentheses, so only the branch without
            // a date hides tvDob.
            if (formattedDob.isEmpty()) {
                tvDob.visibility = View.GONE
            } else {
                holder.binding.tvIdCheck.visibility = View.VISIBLE
                holder.binding.tvDob.visibility = View.VISIBLE
            }

            holder.binding.tvDob.text =
                if (formattedDob.isEmpty()) "" else "${context.getString(R.string.LBL_DOB)} $formattedDob"
            // The estimated-arrival and status lines are hidden on every bind.
            holder.binding.tvEstArrival.visibility = View.GONE
            holder.binding.tvStatus.visibility = View.GONE

            // createdDate only gates the line; the shown time comes from the order's minutes
            // remaining, and an empty date empties the line.
            if (orderItem != null && !orderItem.createdDate.isNullOrEmpty()) {
                // The remaining minutes are converted to Float for
                // DateTimeUtils.preOrderCreateDateTime.
                val timeRemaining = orderItem.orderObject.timeRemainingForOrderInMinutes.toFloat()
                val formattedDate = DateTimeUtils().preOrderCreateDateTime(timeRemaining)
                holder.binding.tvDateTime.text = "${context.getString(R.string.LBL_DATE)}: $formattedDate"
            } else {
                holder.binding.tvDateTime.text = ""
            }

            selectedView.setBackgroundColor(
                if (orderItem?.preOrderId == selectedPreOrderId) {
                    ContextCompat.getColor(context, R.color.colorWhite)
                } else {
                    ContextCompat.getColor(context, R.color.blue_color)
                }
            )

            llMain.tag = orderItem
        }
    }

    override fun getItemCount(): Int = orderHistoryObjects?.size ?: 0

    /**
     * Keeps a reference to the given list rather than copying it, so clear() later empties that
     * same list.
     */
    fun addItems(postItems: MutableList<PreOrderHistoryObject?>) {
        orderHistoryObjects = postItems

        if (selectedPreOrderId == 0 && postItems.isNotEmpty()) {
            selectedPreOrderId =
                postItems[0]?.preOrderId
        }
        notifyDataSetChanged() // Notify adapter that data has changed
    }

    /**
     * Empties the stored list in place without resetting the selection.
     */
    fun clear() {
        orderHistoryObjects?.clear()
        notifyDataSetChanged()
    }

    /**
     * Returns the first entry whose preOrderId matches, or null when none does.
     */
    fun getItem(preOrderId: Int): PreOrderHistoryObject? {
        return orderHistoryObjects?.firstOrNull { it?.preOrderId == preOrderId }
    }

    /**
     * The listener is set once per holder and reads the tag at click time, so it reports the item
     * last bound to this row.
     */
    inner class OrderHolder(val binding: PreOrderDetailsBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.llMain.setOnClickListener {
                // A null entry is passed on as null, which clears the selection.
                val orderItem = it.tag as PreOrderHistoryObject?
                iActiveOrderOnClickItem.OnItemClick(orderItem)
            }
        }
    }
}
