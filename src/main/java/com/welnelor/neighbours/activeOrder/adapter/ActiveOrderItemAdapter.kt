/*
 * Binds a list of active orders into RecyclerView rows that show the customer name, phone, order
 * number, date of birth with age, pick-up time, status and vehicle, and it highlights one selected
 * order. Each bind fills the simple fields on the main thread, then hands status work to a cached
 * thread pool. That work computes times, passes delivery-time parsing to a three-thread pool, and
 * posts view updates back through itemView.post. Every posted update first checks that the row's
 * llMain tag is still the same order object, because the tag written at the end of
 * onBindViewHolder links a bind to its later updates. A row click passes that same tag to
 * IActiveOrderOnClickItem.
 */
package com.welnelor.neighbours.activeOrder.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.welnelor.neighbours.Infrastructure.AppComman
import com.welnelor.neighbours.OrderHistoryEntity.OrderHistoryObject
import com.welnelor.neighbours.R
import com.welnelor.neighbours.databinding.ActiveOrderDetailsBinding
import com.welnelor.neighbours.interfaces.IActiveOrderOnClickItem
import com.welnelor.neighbours.utility.DateTimeUtils
import com.welnelor.neighbours.utility.Utils
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class ActiveOrderItemAdapter(var context: Context, var iActiveOrderOnClickItem: IActiveOrderOnClickItem) :
    RecyclerView.Adapter<ActiveOrderItemAdapter.OrderHolder>() {
    /**
     * Entries may be null. After SetActiveOrderItem this is the caller's own list object, not a
     * copy.
     */
    private var orderHistoryObjects: MutableList<OrderHistoryObject?> = mutableListOf()
    /**
     * 0 means no selection, and SetActiveOrderItem auto-selects the first order only while this is
     * 0.
     */
    private var selectedOrderId = 0
    /**
     * Gets one status task per bind. Tasks from rapid rebinds can finish in any order, so their
     * results are matched against the row tag.
     */
    private val executor: ExecutorService = Executors.newCachedThreadPool()
    /**
     * Limits the delivery-time parsing in setUpStatus to three tasks running at once.
     */
    private val backgroundThreadPool: ExecutorService = Executors.newFixedThreadPool(3)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderHolder {
        val binding = ActiveOrderDetailsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OrderHolder(binding)
    }

    override fun onBindViewHolder(holder: OrderHolder, position: Int) {
        // The item may be null, so it is read with safe calls throughout the bind.
        val orderHistoryObject = orderHistoryObjects[position]

        val name = Utils.checkEmptyValue(orderHistoryObject?.firstName) + " " +
                Utils.checkEmptyValue(orderHistoryObject?.lastName)
        holder.binding.name.text = name

        if (Utils.getValidText(orderHistoryObject?.phone)) {
            holder.binding.tvPhone.visibility = View.VISIBLE
            holder.binding.tvPhone.text =
                AppComman.getInstance(context).getFormatPhone(orderHistoryObject?.phone)
        } else {
            holder.binding.tvPhone.visibility = View.GONE
        }
        // A null orderId, or a null item, shows the text "null" because toString is called on the
        // nullable value.
        holder.binding.tvOrderNumber.text = orderHistoryObject?.orderId.toString()

        // Status work leaves the main thread, and the views are updated later through
        // itemView.post. If the holder is rebound in between, those posts find another order in
        // the row's tag and write nothing.
        executor.execute {
            try {
                setUpStatus(holder, orderHistoryObject)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The tvStatus visibility set in both branches lasts only briefly. The update posted from
        // setUpStatus runs after this bind returns and sets tvStatus visibility again through
        // setStatus.
        if (orderHistoryObject?.orderId == selectedOrderId) {
            holder.binding.apply {
                tvStatus.visibility = View.GONE
                if (orderHistoryObject?.phone.isNullOrEmpty()) {
                    tvPhone.visibility = View.GONE
                } else {
                    tvPhone.visibility = View.VISIBLE
                }
            }
            setupCurbsideInStore(holder, orderHistoryObject)
            holder.binding.selectedView.visibility = View.GONE
        } else {
            // At this point tvStatus still holds text from the last setStatus run on this holder.
            // The current order's status text is written only later, by the posted update.
            if (holder.binding.tvStatus.text.toString().equals(context.getString(R.string.LBL_NEW_ORDER), true)
                || holder.binding.tvStatus.text.toString().equals("Arrived", true)
            ) {
                holder.binding.tvStatus.visibility = View.VISIBLE
            } else {
                holder.binding.tvStatus.visibility = View.GONE
            }
            holder.binding.tvPhone.visibility = View.GONE
            holder.binding.tvVehicle.visibility = View.GONE

            holder.binding.selectedView.visibility = View.VISIBLE
            holder.binding.selectedView.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.blue_color
                )
            )
        }

        val dob = orderHistoryObject?.dob

        // Skips a null date, an empty date, and the literal text "null" in any letter case.
        if (orderHistoryObject != null && dob != null && !orderHistoryObject.dob.equals("null", true) && !TextUtils.isEmpty(orderHistoryObject.dob)) {
            try {
                var mAge = ""
                val date: String = Utils.getDate(orderHistoryObject.dob)

                holder.binding.tvDob.visibility = View.VISIBLE

                // Splits on either / or - and reads the parts as year, month and day. For example,
                // "1990/05/12" gives yyyy=1990, mm=5 and dd=12. A shorter result or a non-numeric
                // part throws into the catch below, after tvDob has already been made visible.
                val dateValue = date
                    .split("[/-]".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val yyyy = dateValue[0].toInt()
                val mm = dateValue[1].toInt()
                val dd = dateValue[2].toInt()

                // The age goes in the parentheses only when Utils.getAge returns more than 0.
                // Otherwise mAge stays empty and the text ends in "()".
                if (Utils.getAge(orderHistoryObject.orderId!!, yyyy, mm, dd) > 0) {
                    mAge = Utils.getAge(orderHistoryObject.orderId!!, yyyy, mm, dd).toString()
                }
                val dob = Utils.getDateWithMonthFirst(orderHistoryObject.dob) + " (" + mAge + ")"
                holder.binding.tvDob.text = context.getString(R.string.LBL_DOB) + " " + dob
                holder.binding.tvIdCheck.visibility = View.VISIBLE
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // The text is cleared because holders are reused and would otherwise keep the previous
            // order's date.
            holder.binding.tvDob.text = ""
            holder.binding.tvDob.visibility = View.GONE
            holder.binding.tvIdCheck.visibility = View.GONE
        }
        // This tag marks the order for the posted updates and the click listener. Posted runnables
        // run only after this bind returns, so they always see the tag set here.
        holder.binding.llMain.tag = orderHistoryObject
    }

    /**
     * Runs on the cached pool. It derives a pick-up time from the creation date plus the rounded
     * preparation minutes (12.6 becomes 13), and stays null when no preparation time exists. It
     * then posts the status styling to the main thread.
     */
    private fun setUpStatus(holder: OrderHolder, orderObject: OrderHistoryObject?) {
        val preparationTime = orderObject?.orderObject?.preparationTimeMinutes?.let {
            Math.round(it.toFloat())
        }
        var pickUpTime: String? = null

        if (preparationTime != null) {
            pickUpTime = DateTimeUtils().ParseTime(
                orderObject.createdDate,
                preparationTime
            )
        }
        // For delivery orders a stored deliveryTime is used first, then the deliveryPickupTime for
        // Doordash, and otherwise the preparation-based time. Any parse error leaves the text
        // null.
        backgroundThreadPool.execute {
            // Saves the preparation-based value, because pickUpTime is reassigned below and the
            // fallbacks need the value from before that.
            val pickUpTimeTemp = pickUpTime
            if ("delivery".equals(orderObject?.orderObject?.pickupType, true)) {
                try {
                    if (orderObject?.orderObject?.deliveryTime != null) {
                        pickUpTime = DateTimeUtils().ParseTimeUTCToText(
                            orderObject.orderObject.deliveryTime
                        )
                    } else if ("Doordash".equals(orderObject?.orderObject?.deliveryCompanyName, true)) {
                        pickUpTime = DateTimeUtils.getInstance()
                            .ParseTimeUTCToText(orderObject?.orderObject?.deliveryPickupTime)
                    } else {
                        pickUpTime = pickUpTimeTemp
                    }
                } catch (e: Exception) {
                    pickUpTime = null
                    e.printStackTrace()
                }
            } else {
                pickUpTime = pickUpTimeTemp
            }
            holder.itemView.post {
                // Identity check: if the holder now shows another order, this result is dropped.
                if (holder.binding.llMain.tag === orderObject) holder.binding.tvPickUpTime.text = pickUpTime
            }
        }
        holder.itemView.post {
            if (holder.binding.llMain.tag !== orderObject) return@post
            // Matches on the lower-cased status. Both "new order" and any unlisted status show
            // LBL_NEW_ORDER, visible, on grey unless the order is selected.
            when (orderObject?.status?.lowercase(Locale.getDefault())) {
                "preparing" -> {
                    // A null label id makes setStatus show the raw status string instead.
                    setStatus(
                        holder, orderObject, R.color.colorWhite, null,
                        R.color.red_color, View.GONE
                    )
                }

                "done" -> {
                    setStatus(
                        holder, orderObject, R.color.colorWhite,
                        if ("delivery".equals(orderObject?.orderObject?.pickupType, true)) R.string.LBL_CUSTOMER_DELIVERY_RECEIVED_FOOD else R.string.LBL_CUSTOMER_RECEIVED_FOOD,
                        R.color.red_color, View.GONE
                    )
                }

                "new order" -> {
                    setStatus(
                        holder, orderObject,
                        if (orderObject!!.orderId == selectedOrderId) R.color.colorWhite else R.color.colorGrey,
                        R.string.LBL_NEW_ORDER, R.color.red_color, View.VISIBLE
                    )
                }

                "send order now" -> {
                    val pickupType = orderObject?.orderObject?.pickupType
                    // Curbside orders show as arrived under "send order now"; other pickup types
                    // are styled like "preparing".
                    if (pickupType != null && Utils.getValidText(pickupType) && "curbside".equals(pickupType.lowercase(Locale.getDefault()), true)) {
                        setStatus(
                            holder,
                            orderObject,
                            if (orderObject?.orderId == selectedOrderId) R.color.colorOrangeTransparent else R.color.yellowTransparent,
                            R.string.LBL_ARRIVED,
                            R.color.red_color,
                            View.VISIBLE
                        )
                    } else {
                        setStatus(holder, orderObject, R.color.colorWhite, null, R.color.red_color, View.GONE)
                    }
                }

                "ready - waiting for customer" -> {
                    setStatus(
                        holder, orderObject, R.color.colorWhite,
                        R.string.LBL_READY_WAITING_FOR_CUSTOMER,
                        R.color.red_color, View.GONE
                    )
                }

                else -> {
                    setStatus(
                        holder,
                        orderObject,
                        if (orderObject?.orderId == selectedOrderId) R.color.colorWhite else R.color.colorGrey,
                        R.string.LBL_NEW_ORDER,
                        R.color.red_color,
                        View.VISIBLE
                    )
                }
            }
        }
    }

    /**
     * Applies one row style: background, status text colour, label (the resource when given,
     * otherwise the raw status) and visibility. It then refreshes the vehicle line. It is called
     * only from the posted main-thread block in setUpStatus.
     */
    private fun setStatus(
        holder: OrderHolder,
        orderObject: OrderHistoryObject?,
        backgroundColor: Int,
        status: Int?,
        statusTextColor: Int,
        statusVisibility: Int
    ) {
        holder.binding.llMain.setBackgroundColor(ContextCompat.getColor(context, backgroundColor))
        holder.binding.tvStatus.setTextColor(ContextCompat.getColor(context, statusTextColor))
        if (status != null) {
            holder.binding.tvStatus.text = context.getString(status)
        } else {
            holder.binding.tvStatus.text = orderObject?.status
        }
        holder.binding.tvStatus.visibility = statusVisibility
        setupCurbsideInStore(holder, orderObject)
    }

    fun getSelectedOrderId(): Int {
        return selectedOrderId
    }

    /**
     * A null id keeps the current selection but still redraws every row, since selection changes
     * colours and which fields are visible.
     */
    fun setSelectedOrderId(id: Int?) {
        id?.let {
            selectedOrderId = it
        }
        notifyDataSetChanged()
    }

    /**
     * Returns the first matching index, or -1 when no item has that id.
     */
    fun getItemPositionById(orderId: Int): Int {
        orderHistoryObjects.forEachIndexed { index, item ->
            if (item?.orderId == orderId) {
                return index
            }
        }
        return -1
    }

    override fun getItemCount(): Int {
        return orderHistoryObjects.size
    }

    /**
     * Keeps the given list object itself and turns null into an empty list. With no selection yet
     * (0), the first order becomes selected, which calls notifyDataSetChanged, so rows are
     * notified twice. If the first entry is null, the selection stays 0.
     */
    fun SetActiveOrderItem(orderHistoryObjectList: MutableList<OrderHistoryObject?>?) {
        orderHistoryObjects = orderHistoryObjectList ?: mutableListOf()
        if (selectedOrderId == 0 && !orderHistoryObjects.isNullOrEmpty()) {
            val newOrderHistory = orderHistoryObjects[0]
            setSelectedOrderId(newOrderHistory?.orderId)
        }
        notifyDataSetChanged()
    }

    /**
     * Returns the first item with that id, or null.
     */
    fun getItem(orderId: Int): OrderHistoryObject? {
        return orderHistoryObjects.find { it?.orderId == orderId }
    }

    /**
     * Curbside orders with a vehicle show "model brand color", and instore orders hide the vehicle
     * line. A curbside order without a vehicle, or any other pickup type, leaves tvVehicle as the
     * holder last had it.
     */
    private fun setupCurbsideInStore(holder: OrderHolder, orderObject: OrderHistoryObject?) {
        if (Utils.isCurbSide(orderObject)) {
            val vehicle = orderObject?.orderObject?.vehicle
            vehicle?.let {
                val vehicleName = "${it.model} ${it.brand} ${it.color}"
                holder.binding.tvVehicle.post {
                    if (holder.binding.llMain.tag !== orderObject) return@post
                    holder.binding.tvVehicle.visibility = if (vehicleName.isNotEmpty()) View.VISIBLE else View.GONE
                    holder.binding.tvVehicle.text = vehicleName
                }
            }
        } // Handle InStore
        else if ("instore".equals(orderObject?.orderObject?.pickupType?.lowercase(Locale.getDefault())?.trim(), true)) {
                holder.binding.tvVehicle.post {
                    if (holder.binding.llMain.tag !== orderObject) return@post
                    holder.binding.tvVehicle.visibility = View.GONE
                    holder.binding.tvVehicle.text = ""
                }
        }
    }

    /**
     * Unlike getItemPositionById, this does no bounds check, so an out-of-range position throws.
     */
    fun getOrderHistoryObjectByPosition(position: Int): OrderHistoryObject? {
        return orderHistoryObjects[position]
    }

    /**
     * Empties the held list in place, which is the same list object last passed to
     * SetActiveOrderItem, if there was one.
     */
    fun clear() {
        orderHistoryObjects.clear()
        notifyDataSetChanged()
    }

    inner class OrderHolder(val binding: ActiveOrderDetailsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // The tag is read at click time, so the listener reports whichever order the holder
            // was last bound to, or null.
            binding.llMain.setOnClickListener {
                iActiveOrderOnClickItem.OnItemClick((it.tag as OrderHistoryObject?))
            }
        }
    }
}
