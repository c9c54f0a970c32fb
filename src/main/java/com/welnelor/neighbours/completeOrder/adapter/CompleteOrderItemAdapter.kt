/*
 * Shows completed orders in a RecyclerView, one row per OrderHistoryObject, with the customer's
 * name and formatted phone, the order number, date of birth with age, creation date and a
 * highlight for the selected order. The caller loads rows through addItems, which also selects the
 * first order when none is set yet. Changing selectedOrderId redraws every row, so only the
 * matching row turns white. Each bind stores the row's object as llMain's tag, and the click
 * listener set once per holder reads that tag and hands it to the IActiveOrderOnClickItem
 * callback.
 */
package com.welnelor.neighbours.completeOrder.adapter

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.welnelor.neighbours.Infrastructure.AppComman
import com.welnelor.neighbours.OrderHistoryEntity.OrderHistoryObject
import com.welnelor.neighbours.R
import com.welnelor.neighbours.activity.HomeActivity
import com.welnelor.neighbours.databinding.CompleteOrderDetailsBinding
import com.welnelor.neighbours.interfaces.IActiveOrderOnClickItem
import com.welnelor.neighbours.utility.DateTimeUtils
import com.welnelor.neighbours.utility.Utils

class CompleteOrderItemAdapter(
    private val homeActivity: HomeActivity,
    private val iActiveOrderOnClickItem: IActiveOrderOnClickItem,
    private val context: Context
) : RecyclerView.Adapter<CompleteOrderItemAdapter.OrderHolder>() {

    /**
     * Order id of the highlighted row, where 0 means none has been chosen yet, which lets addItems
     * pick the first row. Setting it rebinds all rows because any row's colour may change.
     */
    var selectedOrderId = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    /**
     * Backing list read by position in onBindViewHolder; it is refilled by addItems and emptied by
     * clear.
     */
    private val orderHistoryObjects: MutableList<OrderHistoryObject?> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderHolder {
        val inflater = LayoutInflater.from(parent.context)
        // An inflation error is logged under the tag Adapter and then rethrown, so RecyclerView
        // still sees the failure.
        return try {
            val binding = CompleteOrderDetailsBinding.inflate(inflater, parent, false)
            OrderHolder(binding)
        } catch (e: Exception) {
            Log.e("Adapter", "Error inflating view", e)
            throw e
        }
    }

    override fun onBindViewHolder(holder: OrderHolder, position: Int) {
        val orderHistoryObject = orderHistoryObjects[position]

        holder.binding.apply {
            name.text = getFormattedName(orderHistoryObject)
            tvOrderNumber.text = orderHistoryObject?.orderId.toString()

            handleDateOfBirth(holder, orderHistoryObject)
            handleCreateDate(holder, orderHistoryObject?.createdDate)
            handleSelection(holder, orderHistoryObject)

            // Set tag
            llMain.tag = orderHistoryObject
        }
    }

    /**
     * Builds "first last" and appends " - " and the phone as formatted by AppComman when the phone
     * is not empty. For example, Ann, Lee and a phone give "Ann Lee - " followed by the formatted
     * number.
     */
    private fun getFormattedName(orderHistoryObject: OrderHistoryObject?): String {
        var formattedName = "${orderHistoryObject?.firstName} ${orderHistoryObject?.lastName}"
        if (!TextUtils.isEmpty(orderHistoryObject?.phone)) {
            formattedName += " - ${
                AppComman.getInstance(context).getFormatPhone(orderHistoryObject?.phone)
            }"
        }
        return formattedName
    }

    private fun handleDateOfBirth(holder: OrderHolder, orderHistoryObject: OrderHistoryObject?) {
        try {
            val dateOfBirth = orderHistoryObject?.dob
            // The date line is shown only when dob is present and is not the text "null".
            // Otherwise the text is cleared and both the date-of-birth and ID-check lines are
            // hidden, so a recycled row shows no birth date.
            if (orderHistoryObject != null && dateOfBirth != null && !dateOfBirth.equals("null", ignoreCase = true)) {
                val parsedDate = Utils.getDate(dateOfBirth)
                // Utils.getDate's result is split on / or -, whichever it contains. With neither,
                // the method returns without touching the views.
                val dateParts = if (parsedDate.contains("/")) {
                    parsedDate.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                } else if (parsedDate.contains("-")) {
                    parsedDate.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                } else {
                    return // Exit if date format is invalid
                }

                // Parts are read as day, month and year in that order, so a parsed "12/05/1990"
                // gives day 12, month 5 and year 1990.
                val day = dateParts[0].toInt()
                val month = dateParts[1].toInt()
                val year = dateParts[2].toInt()

                val orderId = orderHistoryObject.orderId
                var age = ""
                // The age is shown only when getAge returns a positive number, so 34 renders as
                // "(34)" and 0 or less as "()".
                if (Utils.getAge(orderId, day, month, year) > 0) {
                    age = "" + Utils.getAge(orderId, day, month, year)
                }

                // The shown date comes from getDateWithMonthFirst applied to the raw dob; the
                // split parts above feed only the age.
                val formattedDob = "${Utils.getDateWithMonthFirst(dateOfBirth)} ($age)"
                holder.binding.tvDob.text = "${context.getString(R.string.LBL_DOB)} $formattedDob"
                holder.binding.tvDob.visibility = View.VISIBLE
                holder.binding.tvIdCheck.visibility = View.VISIBLE
            } else {
                holder.binding.tvDob.text = ""
                holder.binding.tvIdCheck.visibility = View.GONE
                holder.binding.tvDob.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun handleCreateDate(holder: OrderHolder, createdDate: String?) {
        // An empty or failed date leaves the line empty rather than the previous row's text on a
        // recycled holder.
        holder.binding.tvDateTime.text = ""
        if (!TextUtils.isEmpty(createdDate)) {
            try {
                holder.binding.tvDateTime.text =
                    "${context.getString(R.string.LBL_DATE)}: ${
                        DateTimeUtils().parseDate(createdDate)
                    }"
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The selected row gets white and every other row blue. Rows are matched by orderId, so a null
     * entry never matches a selected id.
     */
    private fun handleSelection(holder: OrderHolder, orderHistoryObject: OrderHistoryObject?) {
        holder.binding.selectedView.setBackgroundColor(
            if (orderHistoryObject?.orderId == selectedOrderId) {
                ContextCompat.getColor(context, R.color.colorWhite)
            } else {
                ContextCompat.getColor(context, R.color.blue_color)
            }
        )
    }

    override fun getItemCount(): Int {
        return orderHistoryObjects.size
    }

    /**
     * Replaces all rows with the elements of postItems. The first order becomes selected only
     * while selectedOrderId is still 0, so a later load keeps the earlier choice.
     */
    fun addItems(postItems: List<OrderHistoryObject>) {
        orderHistoryObjects.clear()
        orderHistoryObjects.addAll(postItems)
        if (selectedOrderId == 0 && postItems.isNotEmpty()) {
            selectedOrderId = postItems[0].orderId
        }
        notifyDataSetChanged()
    }

    /**
     * Empties the rows but leaves selectedOrderId as it was.
     */
    fun clear() {
        orderHistoryObjects.clear()
        notifyDataSetChanged() // Ensure UI is updated
    }

    /**
     * Searches the rows in order and returns the first one with that orderId, or null if none
     * matches.
     */
    fun getItem(orderId: Int): OrderHistoryObject? {
        return orderHistoryObjects.find { it?.orderId == orderId }
    }

    /**
     * The listener is attached once per holder and reads llMain's tag at click time, so it reports
     * whichever order was last bound to that holder.
     */
    inner class OrderHolder(val binding: CompleteOrderDetailsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.llMain.setOnClickListener { v ->
                val orderHistoryItem = v.tag as OrderHistoryObject
                iActiveOrderOnClickItem.OnItemClick(orderHistoryItem)
            }
        }
    }
}
