/*
 * Shows one active order in detail and lets staff act on it: the item list, delivery or pickup
 * details, money rows and status are drawn, and the fragment can advance the status, print, stop
 * the curbside sound and refund. onCreateView inflates once, then InitializationView fetches the
 * order from the parent ActiveOrderFragment, fills the views and calls setUpStatus and, for
 * refundable orders, SetupRefundDialogSheet. A refund runs in order: a sheet button sets
 * refundAmount and isRefundedAll, showConfirmationDialog collects refundReason, and confirm calls
 * createRefundRequest. Refund state is shared with HomeActivity through its static fields
 * isRefundDialogOpened, isItemsSelected, listOrderItemDetail and refundOrderId.
 */
package com.welnelor.neighbours.activeOrder

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.welnelor.neighbours.R
import com.welnelor.neighbours.Infrastructure.AppComman
import com.welnelor.neighbours.OrderHistoryEntity.OrderHistoryObject
import com.welnelor.neighbours.OrderHistoryEntity.OrderItemDetail
import com.welnelor.neighbours.OrderHistoryEntity.OrderNotificationOnSmsResponse
import com.welnelor.neighbours.OrderHistoryEntity.RefundDataModel
import com.welnelor.neighbours.activeOrder.adapter.ActiveItemAdapter
import com.welnelor.neighbours.activeOrder.adapter.RefundItemsAdapter
import com.welnelor.neighbours.activity.HomeActivity
import com.welnelor.neighbours.databinding.FragmentOrderDetailsBinding
import com.welnelor.neighbours.interfaces.onUpdateRefundDataListener
import com.welnelor.neighbours.restAPI.Api.ServiceGenerator
import com.welnelor.neighbours.restAPI.Api.SwipeByService
import com.welnelor.neighbours.utility.BuildConfig
import com.welnelor.neighbours.utility.DateTimeUtils
import com.welnelor.neighbours.utility.Utils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import java.net.HttpURLConnection
import java.text.DecimalFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONException
import retrofit2.Call
import retrofit2.Response

/**
 * Implements onUpdateRefundDataListener because RefundItemsAdapter receives this fragment as its
 * third argument, and onUpdateData redraws the sheet's amount. Implements OnClickListener so that
 * initListener can route five views through one onClick.
 */
class ActiveOrderDetailFragment : Fragment(), onUpdateRefundDataListener, OnClickListener {
    /**
     * Set once in onCreateView and never cleared. Nearly every method dereferences it with !!, so
     * they must only run after onCreateView has inflated the layout.
     */
    @JvmField var binding: FragmentOrderDetailsBinding? = null
    @JvmField var orderHistoryItem: OrderHistoryObject? = null
    /**
     * Caches the inflated root. onCreateView returns this same view on later calls, so the layout
     * is inflated, and InitializationView and initListener run, only once per fragment object.
     */
    @JvmField var view: View? = null
    var mActivity: HomeActivity? = null
    /**
     * Holds the most recent refund Call, so that a new createRefundRequest can cancel one still in
     * flight before it sends its own.
     */
    @JvmField var call: Call<*>? = null
    private var dialog: AlertDialog? = null
    private var swipeByService: SwipeByService? = null
    var itemAdapter: ActiveItemAdapter? = null
    /**
     * Kept as decimal text. Each reader parses it with toFloat, so every writer stores a plain
     * number such as "11.3", "17.00" or "0" rather than formatted currency.
     */
    var refundAmount = "0"
    /**
     * Filled from the reason spinner in showConfirmationDialog and sent as the refund reason.
     * hideConfirmationDialog clears it to "".
     */
    var refundReason: String? = ""
    /**
     * Copied from the order in InitializationView. Used as the order id in the refund body, in the
     * SMS request and to match HomeActivity.refundOrderId.
     */
    var tempOrderId = 0
    /**
     * Built as text from the order's transactionId. It holds the word "null" when the order object
     * or its id is null.
     */
    var tempTransactionId = ""
    /**
     * The items shown in the refund sheet. SetupRefundDialogSheet either reuses
     * HomeActivity.listOrderItemDetail for this same order or takes the order's own list, and it
     * never leaves this null.
     */
    var itemsList: List<OrderItemDetail>? = null
    private var refundAdapter: RefundItemsAdapter? = null
    /**
     * Set true by the full-refund button and false by the partial one, then sent as refundAll in
     * the request body.
     */
    var isRefundedAll = false
    /**
     * The refund sheet's behavior. It stays null until SetupRefundDialogSheet runs, which only
     * happens for refundable orders, and while it is null ShowRefundDialogSheet cannot expand
     * anything.
     */
    var behavior: BottomSheetBehavior<*>? = null
    /**
     * Stops a second confirmation dialog from stacking on the first. Both sheet buttons check it,
     * showConfirmationDialog sets it, and confirm or hideConfirmationDialog clear it.
     */
    var isRefundDialogOpen = false

    companion object {
        /**
         * Points to whichever fragment object most recently inflated its layout in onCreateView.
         */
        var instance: ActiveOrderDetailFragment? = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // mActivity stays null when the host is not a HomeActivity, so calls written as mActivity?
        // do nothing and calls written as mActivity!! throw.
        if (context is HomeActivity) mActivity = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Skips inflation when the view is cached, so a return from the back stack keeps the views
        // as they were last drawn, without refetching the order.
        if (view == null) {
            binding = FragmentOrderDetailsBinding.inflate(inflater, container, false)
            view = binding!!.root
            instance = this
            InitializationView()
            initListener()
        }
        return view
    }

    /**
     * Fills every field from orderHistoryItem, which is looked up from the parent by the "OrderId"
     * argument. The value under "OrderId" is passed to GetOrderHistoryItem as an order id. If there
     * is no parent, no arguments, or no item is found, nothing is drawn.
     */
    fun InitializationView() {
        // Prints at least two and at most two decimals. For example, 7 becomes "7.00", 3.5 becomes
        // "3.50" and 2.456 becomes "2.46". Every amount below is formatted with this and passed
        // through Utils.ManageCurrencyPosition with the currency symbol.
        val df = DecimalFormat("##.##")
        df.minimumFractionDigits = 2
        // The lookup needs both a parent and arguments. The "OrderId" int goes to the parent's
        // GetOrderHistoryItem, which returns the matching order or null.
        if (parentFragment != null && arguments != null) {
            val arguments = arguments
            orderHistoryItem = if (arguments != null) {
                val orderId = arguments.getInt(ActiveOrderFragment.ORDERID)
                val parent = parentFragment as ActiveOrderFragment?
                parent?.GetOrderHistoryItem(orderId)
            } else {
                null
            }
        }
        // With no order found, the method returns early. setUpStatus, the view tags and the refund
        // sheet are then never set up, so later clicks that cast those tags would fail.
        val item = orderHistoryItem ?: return
        tempOrderId = item.orderId
        val orderItem = item.orderObject
        tempTransactionId = orderItem?.transactionId.toString() + ""
        binding!!.itemRecyclerView.layoutManager = LinearLayoutManager(activity)
        // The adapter is only built while attached to an activity. A null item list is replaced by
        // an empty one, so the list shows no rows instead of failing.
        itemAdapter = if (activity != null) {
            var orderItemDetailList = orderItem?.orderItemDetailList
            if (orderItemDetailList == null) orderItemDetailList = ArrayList()
            ActiveItemAdapter(activity!!, orderItemDetailList)
        } else null
        binding!!.itemRecyclerView.adapter = itemAdapter
        itemAdapter?.notifyDataSetChanged()
        val VehicleDetails = orderItem?.vehicle
        // Refundable orders show the refund button and build the sheet right away. Any other order
        // gets a disabled button labelled "Refunded" on a red background, and behavior stays null.
        if (orderItem != null && orderItem.isRefundable) {
            binding!!.btnRefund.visibility = View.VISIBLE
            //Set up Refund dialog
            this.SetupRefundDialogSheet()
        } else {
            binding!!.btnRefund.setText("Refunded")
            binding!!.btnRefund.setEnabled(false)
            try {
                binding!!.btnRefund.setBackgroundDrawable(context?.resources?.getDrawable(R.drawable.button_bg_red))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The vehicle rows show only for curbside orders whose vehicle has a non-empty brand. Both
        // rows show the model, brand and color joined by spaces.
        if (Utils.isCurbSide(orderHistoryItem) && VehicleDetails != null && !TextUtils.isEmpty(VehicleDetails.brand)) {
            binding!!.vehicleDetail.visibility = View.VISIBLE
            binding!!.vehicleDetailInfo.visibility = View.VISIBLE
            val VehicleDetailAll = VehicleDetails.model + " " + VehicleDetails.brand + " " + VehicleDetails.color
            binding!!.vehicleDetailInfo.setText(VehicleDetailAll)
            binding!!.vehicleDetail.setText(VehicleDetailAll)
        } else {
            binding!!.vehicleDetail.visibility = View.GONE
            binding!!.vehicleDetailInfo.visibility = View.GONE
        }
        // The area name is shown only when the geofence exists, has a non-zero id, has staff
        // notification on and has a non-empty name. The next check hides the whole row whenever
        // the text ended up empty.
        if (orderHistoryItem!!.geoFence != null && orderHistoryItem!!.geoFence!!.geofenceId != 0 && orderHistoryItem!!.geoFence!!.isStaffNotification && !TextUtils.isEmpty(orderHistoryItem!!.geoFence!!.geofenceName)) {
            binding!!.txtLocationArea.text = orderHistoryItem!!.geoFence!!.geofenceName
        } else {
            binding!!.txtLocationArea.text = ""
        }
        if (!TextUtils.isEmpty(binding!!.txtLocationArea.text)) {
            binding!!.llLocationArea.visibility = View.VISIBLE
        } else {
            binding!!.llLocationArea.visibility = View.GONE
        }
        // Picks one of four headings. Curbside comes first, after lowercasing and trimming the
        // pickup type. A delivery is self-delivery when deliveryId is 0 and burqDeliveryId is
        // null, empty or "0". Other deliveries get the delivery heading, and every other type gets
        // the in-store heading.
        if (orderItem != null && orderItem.getPickupType() != null && orderItem.getPickupType().lowercase(Locale.getDefault()).trim({ it <= ' ' }) == "curbside") binding!!.curbsideHeading.setText(mActivity?.getString(R.string.LBL_CURBSIDE_ORDER)) else if (orderItem != null && orderItem.getPickupType() != null && orderItem.getPickupType().lowercase(Locale.getDefault()).trim({ it <= ' ' }).equals("delivery", ignoreCase = true)) {
            // The self-delivery case also relabels the time row as the estimated delivery time and
            // hides the vehicle line.
            if (orderHistoryItem!!.orderObject?.deliveryId != null && orderHistoryItem!!.orderObject?.deliveryId == 0L && (orderHistoryItem!!.orderObject?.burqDeliveryId == null || orderHistoryItem!!.orderObject?.burqDeliveryId!!.isEmpty() || orderHistoryItem!!.orderObject?.burqDeliveryId!!.equals("0", ignoreCase = true))) {
                binding!!.curbsideHeading.setText(mActivity?.getString(R.string.LBL_SELF_DELIVERY_ORDER))
                binding!!.tvPickTime.setText(mActivity?.getString(R.string.LBL_EST_DELIVERY_TIME))
                binding!!.vehicleDetail.visibility = View.GONE
            } else {
                binding!!.curbsideHeading.setText(mActivity?.getString(R.string.LBL_DELIVERY_ORDER))
            }
        } else {
            binding!!.curbsideHeading.setText(mActivity?.getString(R.string.LBL_IN_STORE_PICK_UP_ORDER))
        }

        //Show delivery order details
        if (orderItem?.pickupType != null && orderItem.getPickupType().equals("delivery", ignoreCase = true)) {
            // This is the exact opposite of the self-delivery test. Because && binds tighter than
            // ||, it reads: deliveryId null, or deliveryId non-zero, or burqDeliveryId set and not
            // "0". Courier orders get the driver panel, and self-delivery orders get the address
            // panel.
            if (orderHistoryItem!!.orderObject?.deliveryId == null || orderHistoryItem!!.orderObject?.deliveryId != 0L || (orderHistoryItem!!.orderObject?.burqDeliveryId != null) && !orderHistoryItem!!.orderObject?.burqDeliveryId!!.isEmpty() && !orderHistoryItem!!.orderObject?.burqDeliveryId!!.equals("0", ignoreCase = true)) {
                binding!!.llDriverDetail.visibility = View.VISIBLE
                // The id shown depends on deliveryCompanyName. One company name shows the numeric
                // deliveryId, another shows the string burqDeliveryId, and any other name leaves
                // the id text as the layout set it.
                if (orderItem.deliveryCompanyName != null && orderItem.deliveryCompanyName.equals("Doordash", ignoreCase = true)) {
                    binding!!.deliveryId.text = "" + orderItem.deliveryId
                } else if (orderItem.deliveryCompanyName != null && orderItem.deliveryCompanyName.equals("Burq", ignoreCase = true)) {
                    binding!!.deliveryId.text = orderItem.burqDeliveryId
                }
                // Shows the driver's name in upper case, or the upper-cased "looking for driver"
                // label while no name is set.
                binding!!.driverName.text = if (orderItem.deliveryDriverName != null && !TextUtils.isEmpty(orderItem.deliveryDriverName)) orderItem.deliveryDriverName.uppercase(Locale.getDefault()) else mActivity?.getString(R.string.LBL_LOOKING_DRIVER)?.uppercase(Locale.getDefault())
                val deliveryCompanyName = if (orderItem.deliveryCompanyName != null && !TextUtils.isEmpty(orderItem.deliveryCompanyName)) orderItem.deliveryCompanyName else "UNASSIGNED "
                // The literal text "null", in any case, is treated like a missing value. The
                // support number is then blank and the driver phone shows "NA".
                val deliverySupportNumber = if (orderItem.deliverySupportNumber != null && !orderItem.deliverySupportNumber.equals("null", ignoreCase = true)) orderItem.deliverySupportNumber else ""
                binding!!.tvPhone.text = "$deliveryCompanyName Support No: $deliverySupportNumber"
                binding!!.tvDriverPhone.text = if (orderItem.deliveryDriverPhone != null && !orderItem.deliveryDriverPhone.equals("null", ignoreCase = true)) orderItem.deliveryDriverPhone else "NA"
                try {
                    // A missing time shows "0000". If a parse throws, the catch skips whichever of
                    // the remaining time fields in this block have not been set yet.
                    val pickTime = if (orderItem.deliveryPickupTime != null && !TextUtils.isEmpty(orderItem.deliveryPickupTime)) DateTimeUtils.getInstance().ParseTimeUTCToText(orderItem.deliveryPickupTime) else "0000"
                    binding!!.arrivalTime.text = pickTime
                    binding!!.tvPickTime.text = mActivity?.getString(R.string.LBL_PICKUP_TIME)
                    val dropTime = if (orderItem.deliveryTime != null && !TextUtils.isEmpty(orderItem.deliveryTime)) DateTimeUtils.getInstance().ParseTimeUTCToText(orderItem.deliveryTime) else "0000"
                    binding!!.deliveryTime.text = dropTime
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                binding!!.llSelfDeliveryView.visibility = View.VISIBLE
                if (orderItem.deliveryAddressJson != null) {
                    try {
                        // The address JSON is an array, and each element overwrites the same text
                        // view, so only the last address stays visible. The text is the unit,
                        // street and city, then a line break, then the state, " - " and the zip.
                        // optString gives "" for any missing key.
                        val selfDeliveryAddress = JSONArray(orderItem.deliveryAddressJson)
                        for (i in 0 until selfDeliveryAddress.length()) {
                            val address = selfDeliveryAddress.optJSONObject(i)
                            val city = address.optString("city")
                            val province = address.optString("state")
                            val street = address.optString("street")
                            val unit = address.optString("unit")
                            val zipCode = address.optString("zip_code")
                            binding!!.tvSelfDeliveryArea.text = unit + " " + street + " " + city + "\n" + province + " - " + zipCode
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
                // Making the fee row visible here matters later: the total calculation adds
                // orderDeliveryFees only when this row is visible, which means only for
                // self-delivery orders.
                binding!!.llDeliveryFee.visibility = View.VISIBLE
                binding!!.tvDeliveryFee.text = Utils.ManageCurrencyPosition(BuildConfig.CURRENCY_SYMBOL + df.format(orderItem.orderDeliveryFees))
                binding!!.tvSelfDeliveryPhone.text = orderHistoryItem!!.phone
                binding!!.tvSelfDeliveryName.text = orderHistoryItem!!.firstName + " " + orderHistoryItem!!.lastName
                if (orderItem.deliveryNotes != null) binding!!.btnInstructions.visibility =
                    View.VISIBLE
            }
        }
        // Sums the quantities and price × quantity over the items. For example, 2 × 2.50 plus 1 ×
        // 4.00 gives totalQuantity 3 and subTotal 9.0. This item sum is the fallback subtotal and
        // the base for deriving tax.
        var totalQuantity = 0
        var subTotal = 0f
        if (orderItem?.orderItemDetailList != null) {
            for (orderItemDetail in orderItem.orderItemDetailList!!) {
                val integerTotal = orderItemDetail.quantity?.toInt()
                totalQuantity += integerTotal!!
                subTotal += orderItemDetail.price.toFloat() * orderItemDetail.quantity.toFloat()
            }
        }
        // Uses the singular "Item:" for 0 and 1, and "Items:" above that.
        if (totalQuantity <= 1) binding!!.txtTotalItem.text = "Item: $totalQuantity"
        else binding!!.txtTotalItem.text = "Items: $totalQuantity"
        Utils.TimberLogsV(mActivity, "StoreId 3480 - Active Order Tip: %s", orderItem?.tip.toString() + " Order ID: " + tempOrderId)
        binding!!.tip.text = Utils.ManageCurrencyPosition(BuildConfig.CURRENCY_SYMBOL + df.format(orderItem?.tip?.toDouble()))
        // For the "DE" country code, the subtotal shown is the item sum minus tax and tax1. For
        // example, 11.90 − (1.50 + 0.40) gives 10.00. Elsewhere the server's subTotal is shown
        // when positive, and otherwise the item sum.
        if (BuildConfig.COUNTRY_CODE.equals("DE", ignoreCase = true)) {
            val taxP1 = orderHistoryItem!!.orderObject!!.tax!!
            val taxP2 = orderHistoryItem!!.orderObject!!.tax1!!
            subTotal -= (taxP1 + taxP2).toFloat()
            binding!!.subTotal.text = Utils.ManageCurrencyPosition(BuildConfig.CURRENCY_SYMBOL + df.format(subTotal.toDouble()))
        } else {
            if (orderItem!!.subTotal <= 0) {
                binding!!.subTotal.text = Utils.ManageCurrencyPosition(BuildConfig.CURRENCY_SYMBOL + df.format(subTotal.toDouble()))
            } else binding!!.subTotal.text = Utils.ManageCurrencyPosition(BuildConfig.CURRENCY_SYMBOL + df.format(orderItem.subTotal))
        }
        // Only feeds the total when subTotal > 0. It is 0 whenever the shown tax was derived or
        // came from the "DE" branch, so the displayed tax and this value can differ.
        val tax: Double
        if (BuildConfig.COUNTRY_CODE.equals("DE", ignoreCase = true)) {
            val taxP1 = orderHistoryItem!!.orderObject!!.tax!!
            val taxP2 = orderHistoryItem!!.orderObject!!.tax1!!
            binding!!.tvTax.text = getString(R.string.LBL_TAX_DE)
            binding!!.tax.text = Utils.ManageCurrencyPosition(BuildConfig.CURRENCY_SYMBOL + df.format((taxP1 + taxP2).toFloat().toDouble()))
            tax = 0.0
        } else if (orderItem?.totalPrice != null) {
            // Outside "DE" the label still uses the LBL_TAX_DE string, but it reads it through
            // mActivity, so it stays unset when the host is not a HomeActivity.
            binding!!.tvTax.text = mActivity?.getString(R.string.LBL_TAX_DE)
            // Without a server subtotal, tax is inferred as totalPrice − item sum − tip − delivery
            // fee, floored at zero. For example, 20 − 15 − 2 − 1 shows 2.00, while a fee of 4
            // would give −1 and show 0.00. The inner recomputation of totalTax yields the same
            // value.
            if (orderItem.subTotal <= 0) {
                var totalTax = orderItem.totalPrice.toFloat() - subTotal
                val tip = orderItem.tip.toFloat()
                if (orderItem.orderDeliveryFees > 0) {
                    val finalTax = totalTax - tip - orderItem.orderDeliveryFees
                    if (finalTax <= 0) binding!!.tax.text = Utils.ManageCurrencyPosition(BuildConfig.CURRENCY_SYMBOL + df.format(0L)) else {
                        totalTax = orderItem.totalPrice.toFloat() - subTotal
                        binding!!.tax.text = Utils.ManageCurrencyPosition(BuildConfig.CURRENCY_SYMBOL + df.format(totalTax - tip - orderItem.orderDeliveryFees))
                    }
                } else {
                    val finalTax = totalTax - tip
                    if (finalTax <= 0) binding!!.tax.text = Utils.ManageCurrencyPosition(BuildConfig.CURRENCY_SYMBOL + df.format(0L)) else {
                        totalTax = orderItem.totalPrice.toFloat() - subTotal
                        totalTax -= tip
                        binding!!.tax.text = Utils.ManageCurrencyPosition(BuildConfig.CURRENCY_SYMBOL + df.format(totalTax.toDouble()))
                    }
                }
                tax = 0.0
            } else if (orderItem.tax <= 0 && orderItem.getsTax() != null && orderItem.getsTax().toFloat() <= 0.0f) {
                binding!!.tax.text = Utils.ManageCurrencyPosition(BuildConfig.CURRENCY_SYMBOL + df.format(0L))
                tax = 0.0
            } else if (orderItem.tax > 0) {
                binding!!.tax.text = Utils.ManageCurrencyPosition(BuildConfig.CURRENCY_SYMBOL + df.format(orderItem.tax))
                tax = orderItem.tax
            } else if (orderItem.getsTax() != null && orderItem.getsTax().toFloat() > 0.0f) {
                binding!!.tax.text = Utils.ManageCurrencyPosition(BuildConfig.CURRENCY_SYMBOL + df.format(orderItem.getsTax().toFloat()))
                tax = orderItem.getsTax().toFloat().toDouble()
            } else tax = 0.0
        } else tax = 0.0
        // The discount row appears only for a positive totalDiscount, shown with a leading minus,
        // as in "-" plus the formatted 1.00.
        if (orderItem!!.totalDiscount > 0) {
            binding!!.llDiscount.visibility = View.VISIBLE
            binding!!.tvDiscount.text = "-" + Utils.ManageCurrencyPosition(BuildConfig.CURRENCY_SYMBOL + df.format(orderItem.totalDiscount.toDouble()))
        } else binding!!.llDiscount.visibility = View.GONE
        // Without a server subtotal, the total is totalPrice − tip − discount, for example 20 − 2
        // − 1 = 17.00. Otherwise it is subTotal + tax, plus the fee when the fee row is visible,
        // minus the discount: 15 + 1.20 + 3 − 1 = 18.20. The full-refund button later reads this
        // text back as the amount.
        if (orderItem.subTotal <= 0) {
            if (orderItem.totalPrice != null)
                binding!!.totalPrice.text = Utils.ManageCurrencyPosition(BuildConfig.CURRENCY_SYMBOL + df.format(orderItem.totalPrice.toFloat().toDouble() - orderItem.tip.toDouble() - orderItem.totalDiscount))

        } else if (binding!!.llDeliveryFee.visibility == View.VISIBLE) binding!!.totalPrice.text = Utils.ManageCurrencyPosition(BuildConfig.CURRENCY_SYMBOL + df.format(orderItem.subTotal + tax + orderItem.orderDeliveryFees - orderItem.totalDiscount)) else binding!!.totalPrice.text = Utils.ManageCurrencyPosition(BuildConfig.CURRENCY_SYMBOL + df.format(orderItem.subTotal + tax - orderItem.totalDiscount))
        binding!!.ImagePrinter.setBackgroundResource(R.drawable.ic_print_green)
        // setUpStatus runs before the stop-sound check below, so that check has the final word on
        // stopSound's visibility.
        setUpStatus(orderHistoryItem)
        // Each tag stores the order, so the click handlers can cast it back without a field
        // lookup. showInstructionDialog reads the btnOrderStatus tag, which holds the same object
        // as btnInstructions.
        binding!!.btnOrderStatus.tag = orderHistoryItem
        binding!!.ImagePrinter.tag = orderHistoryItem
        binding!!.btnInstructions.tag = orderHistoryItem
        // Overrides whatever setUpStatus chose for stopSound. The button is visible only for
        // curbside orders, and INVISIBLE keeps its space in the layout.
        if (Utils.isCurbSide(orderHistoryItem)) binding!!.stopSound.visibility = View.VISIBLE
        else binding!!.stopSound.visibility = View.INVISIBLE
    }

    fun showInstructionDialog() {
        // Needs mActivity to be non-null. The message is the order's deliveryNotes, and the
        // instructions button is only made visible when those notes are non-null.
        val orderItem = (binding!!.btnOrderStatus.tag as OrderHistoryObject).orderObject
        val builder: AlertDialog.Builder = AlertDialog.Builder(mActivity!!)
        builder.setTitle("Delivery Instructions")
        builder.setMessage(orderItem.deliveryNotes)
        builder.setPositiveButton("OK") { dialog, which -> dialog.dismiss() }.show()
    }

    /**
     * Moves the status one step through the parent. "preparing" sends the customer SMS and becomes
     * "Ready - Waiting for Customer". "send order now" and "ready - waiting for customer" become
     * "Completed". Anything else becomes "Preparing". Redrawing is left to the parent; this method
     * does not touch the views.
     */
    fun setBtnOrderStatus() {
        val item = binding!!.btnOrderStatus.tag as OrderHistoryObject
        when (item.status.lowercase(Locale.getDefault())) {
            "preparing" -> {
                SendOrderNotificationOnSMS()
                val parent = parentFragment as ActiveOrderFragment?
                parent?.changeOrderStatus("Ready - Waiting for Customer", item)
            }
            "send order now", "ready - waiting for customer" -> {
                val parent = parentFragment as ActiveOrderFragment?
                parent?.changeOrderStatus("Completed", item)
            }
            else -> {
                // This branch also catches "completed", but setUpStatus hides the button for
                // completed orders.
                val parent = parentFragment as ActiveOrderFragment?
                parent?.changeOrderStatus("Preparing", item)
            }
        }
    }

    /**
     * Printing is handled entirely by the parent's PrintNewOrder with the tagged order. With no
     * parent, nothing happens.
     */
    fun SetPrinterCommand() {
        val item = binding!!.ImagePrinter.tag as OrderHistoryObject
        val parent = parentFragment as ActiveOrderFragment?
        parent?.PrintNewOrder(item)
    }

    fun StopSoundCurbside() {
        // Shows the button first, then lets the parent update its curbside sound UI, and then stop
        // the sound.
        binding!!.stopSound.visibility = View.VISIBLE
        var parent = parentFragment as ActiveOrderFragment?
        parent?.ManageStopSoundCubSideUI()
        parent = parentFragment as ActiveOrderFragment?
        if (parent != null) {
            parent.StopSound()
        }
    }

    fun ShowRefundDialogSheet() {
        // The shared opened flag is set even when behavior is null. Otherwise the sheet is
        // expanded and locked against hiding and dragging, so only its own buttons close it.
        HomeActivity.isRefundDialogOpened = true
        if (behavior != null) {
            behavior!!.isHideable = false
            behavior!!.state = BottomSheetBehavior.STATE_EXPANDED
            behavior!!.isDraggable = false
        }
    }

    fun SetupRefundDialogSheet() {
        // isItemsSelected is set true on every setup, including the rebuild the cancel button
        // triggers right after clearing it.
        if (mActivity != null) HomeActivity.isItemsSelected = true
        // Reuses HomeActivity.listOrderItemDetail only when it is non-empty and belongs to this
        // same order, so item choices survive a rebuild. A different order starts from its own
        // item list.
        if ((mActivity != null) && (HomeActivity.listOrderItemDetail != null) && !HomeActivity.listOrderItemDetail!!.isEmpty() && HomeActivity.refundOrderId == tempOrderId) itemsList = HomeActivity.listOrderItemDetail else {
            val orderItem = orderHistoryItem?.orderObject
            itemsList = orderItem?.orderItemDetailList
            if (itemsList == null) itemsList = ArrayList()
        }
        // Records this order as the owner of the shared item list. The next setup for another
        // order will then ignore the list.
        if (mActivity != null) HomeActivity.refundOrderId = tempOrderId
        // The refund layout must be included in the binding, because the !! throws if the sheet
        // view is missing.
        val bottomSheet: View = binding?.bottomSheetRefund?.bottomSheet!!
        // The sheet keeps its behavior across rebuilds, so its callback is added on the first one only.
        val isFirstSetup = behavior == null
        behavior = BottomSheetBehavior.from(bottomSheet)
        // setOnClickListener replaces any earlier listener, so calling setup again leaves exactly
        // one back handler, and that handler only collapses the sheet.
        bottomSheet.findViewById<View>(R.id.iv_refund_back)?.setOnClickListener {
            behavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        }

        // Keep the sheet expanded while the user drags it
        if (isFirstSetup) behavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_DRAGGING)
                    behavior?.state = BottomSheetBehavior.STATE_EXPANDED
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })

        // Initialize UI components
        val rvOrderItems = binding!!.bottomSheetRefund.rvOrderItems

        // Initialize and set the adapter for RecyclerView
        refundAdapter = if (activity != null) RefundItemsAdapter(activity!!, itemsList ?: ArrayList(), this) else null
        rvOrderItems.adapter = refundAdapter

        // Initialize TextView for refund amount
        refundAmount = Utils.CalculateRefundAmount(activity, itemsList).toString()
        val df = DecimalFormat("##.##")
        df.minimumFractionDigits = 2
        val tvRefundAmount = binding!!.bottomSheetRefund.tvRefundAmount
        tvRefundAmount.text = Utils.ManageCurrencyPosition(BuildConfig.CURRENCY_SYMBOL + df.format(refundAmount.toFloat()))

        // Initialize buttons
        val btnPartialRefund = binding!!.bottomSheetRefund.btnPartialRefund
        // A partial refund recalculates the item amount and rejects zero or less with a toast.
        // Otherwise it adds the refund tax: the tax text has the formatted currency symbol removed
        // and is parsed. For example, 10.0 plus "1.30" stores "11.3".
        btnPartialRefund.setOnClickListener(OnClickListener {
            refundAmount = Utils.CalculateRefundAmount(activity, itemsList).toString()
            if (refundAmount.toFloat() <= 0) {
                Toast.makeText(activity, "Insufficient amount to refund!", Toast.LENGTH_SHORT).show()
            } else {
                val taxAmount = Utils.CalculateRefundTax(activity, itemsList)
                val afterFormat = "" + taxAmount
                val afterRemoved = afterFormat.replace(Utils.ManageCurrencyPosition(BuildConfig.CURRENCY_SYMBOL), "")
                refundAmount = (refundAmount.toFloat() + afterRemoved.toFloat()).toString()
                isRefundedAll = false
                if (!isRefundDialogOpen) showConfirmationDialog()
            }
        })
        val btnFullRefund = binding!!.bottomSheetRefund.btnFullRefund
        // A full refund uses the on-screen total with the formatted symbol removed, for example
        // "17.00". The value from CalculateRefundAmount is overwritten right away, so the amount
        // always matches what the total row shows.
        btnFullRefund.setOnClickListener(OnClickListener {
            refundAmount = Utils.CalculateRefundAmount(activity, itemsList).toString()
            val total = binding!!.totalPrice.text.toString().trim { it <= ' ' }
            refundAmount = total
            val afterFormat = "" + Utils.ManageCurrencyPosition(BuildConfig.CURRENCY_SYMBOL)
            refundAmount = total.replace(afterFormat, "")
            isRefundedAll = true
            if (!isRefundDialogOpen) showConfirmationDialog()
        })
        val btnCancelRefund = binding!!.bottomSheetRefund.btnCancelRefund
        // Clears the shared selection flags and then rebuilds the sheet.
        btnCancelRefund.setOnClickListener(OnClickListener {
            HomeActivity.isRefundDialogOpened = false
            HomeActivity.isItemsSelected = false
            // The rebuild reloads itemsList, from the shared list if it still belongs to this
            // order. The reset to "0" comes after it, replacing the amount the rebuild just
            // computed, while the sheet text keeps the rebuilt figure.
            SetupRefundDialogSheet()
            behavior?.state = BottomSheetBehavior.STATE_COLLAPSED
            refundAmount = "0"
        })
    }

    fun showConfirmationDialog() {
        // Set before anything else, so a second button tap during the build cannot open another
        // dialog.
        isRefundDialogOpen = true
        val inflater = LayoutInflater.from(context)
        val dialogView = inflater.inflate(R.layout.custom_refund_confirmation_dialog, null)
        val builder: AlertDialog.Builder = AlertDialog.Builder(context!!)
        builder.setView(dialogView)
        dialog = builder.create()
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // The dialog cannot be dismissed by back or outside taps, so only its confirm and cancel
        // buttons close it. Both go through code that clears isRefundDialogOpen.
        dialog?.setCancelable(false)
        dialog?.show()


        //Initialization Views
        val dialogAmountTextView = dialogView.findViewById<AppCompatTextView>(R.id.tv_confirm_dialog_amount)
        val dialogReasonSpinner = dialogView.findViewById<AppCompatSpinner>(R.id.spnr_confirm_dialog_reason)
        val dialogConfirmButton = dialogView.findViewById<AppCompatButton>(R.id.btn_dialog_refund_confirm)
        val dialogCancelButton = dialogView.findViewById<AppCompatButton>(R.id.btn_dialog_refund_cancel)
        val tvAmountTotalTax = dialogView.findViewById<AppCompatTextView>(R.id.tv_amount_total_tax)
        // Chooses the note under the amount. The refund tax text has the formatted symbol removed,
        // is treated as "0" when empty, and a positive value selects LBL_REFUND_TXT instead of
        // LBL_REFUND_AMOUNT_ONLY_TXT.
        var taxEnabledAmount = "" + Utils.CalculateRefundTax(activity, itemsList)
        val replaceTaxValue = Utils.ManageCurrencyPosition(BuildConfig.CURRENCY_SYMBOL)
        taxEnabledAmount = taxEnabledAmount.replace(replaceTaxValue, "")
        if (TextUtils.isEmpty(taxEnabledAmount)) taxEnabledAmount = "0"
        if (taxEnabledAmount.toFloat() > 0) {
            tvAmountTotalTax.text = activity?.resources?.getString(R.string.LBL_REFUND_TXT)
        } else {
            tvAmountTotalTax.text = activity?.resources?.getString(R.string.LBL_REFUND_AMOUNT_ONLY_TXT)
        }

        // Set Refund Amount
        val df = DecimalFormat("##.##")
        df.minimumFractionDigits = 2
        // Shows refundAmount as set by the sheet button that opened this dialog, for example
        // "11.3" shown as 11.30.
        dialogAmountTextView.text = Utils.ManageCurrencyPosition(BuildConfig.CURRENCY_SYMBOL + df.format(refundAmount.toFloat()))

        // Index 0 is a placeholder. A Spinner reports its initial selection, so refundReason
        // becomes that placeholder text until the user picks a real reason.
        val reasons = arrayOf("-- Select a reason --", "Duplicate", "Fraudulent", "Request by customer", "Other")
        val adapter = ArrayAdapter(activity!!, android.R.layout.simple_spinner_item, reasons)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        dialogReasonSpinner.adapter = adapter
        adapter.notifyDataSetChanged()
        dialogReasonSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {
                refundReason = reasons[i]
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }

        // Confirm button listener
        dialogConfirmButton.setOnClickListener {
            // The placeholder is recognised by its "Select a reason" text. While it is chosen,
            // confirm only shows a message and keeps the dialog open.
            if (refundReason?.contains("Select a reason") == true) {
                AppComman.getInstance(mActivity).showDialog(mActivity, "Please select a refund reason.")
            } else {
                // Collapses the sheet, closes the dialog and clears both open flags before
                // sending, so the sheet is already put away while the request runs.
                behavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                dialog?.dismiss()
                isRefundDialogOpen = false
                HomeActivity.isRefundDialogOpened = false
                createRefundRequest()
            }
        }

        // Cancel button listener
        dialogCancelButton.setOnClickListener { hideConfirmationDialog() }
    }

    fun hideConfirmationDialog() {
        // Works only after a dialog has been created at least once. The field is never cleared, so
        // later calls keep running the reset and rebuild.
        if (dialog != null) {
            isRefundDialogOpen = false
            refundAmount = "0"
            refundReason = ""
            if (mActivity != null) HomeActivity.isRefundDialogOpened = false
            // The sheet is rebuilt before the dismiss, so the refund amount shown reflects the
            // current item list again.
            SetupRefundDialogSheet()
            dialog?.dismiss()
        }
    }

    private fun createRefundRequest() {
        // The progress overlay stays until something hides it. refundResult and NoInternetError
        // are the methods shown here that set it back to GONE.
        binding!!.includeProgressBar.llProgressView.visibility = View.VISIBLE
        // Cancels any Call still held in `call`. The refund request below is stored there before
        // its execute().
        call?.cancel()
        // The service is built once, with the bearer token read at that moment, and then reused
        // for every later refund and SMS request from this fragment.
        if (swipeByService == null) swipeByService = ServiceGenerator.createService(mActivity, SwipeByService::class.java, "Bearer " + AppComman.getInstance(activity).token)
        val storeId = AppComman.getInstance(mActivity).storeId
        val refundDataModel = RefundDataModel()
        // The amount comes from refundAmount, parsed as a float. The commission settings,
        // cancel-subscriptions flag and user-fee flag are fixed values; only the amount,
        // refundAll, order, reason, store and transaction vary.
        refundDataModel.setAmount(refundAmount.toFloat())
        refundDataModel.setCancelSubscriptions(false)
        refundDataModel.setComissionRefundedPaidBy("Store-Admin")
        refundDataModel.setCommissionRefunded(true)
        refundDataModel.setRefundAll(isRefundedAll)
        refundDataModel.setSbyUserFeesRefunded(false)
        refundDataModel.setOrderId(tempOrderId)
        refundDataModel.setReason(refundReason)
        // storeId is converted with toInt, so it must hold a whole number.
        refundDataModel.setStoreId(storeId.toInt())
        refundDataModel.setTransactionId(tempTransactionId)
        // Logs the exact JSON body that is sent.
        Utils.d("refundRequest Response" + Gson().toJson(refundDataModel))

        // Coroutine for API call, ended with this fragment so no result reaches it once it is gone
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                // Make the API call
                val response = swipeByService?.CreateRefundRequest(refundDataModel)?.also { call = it }?.execute()

                // Switch to main thread for UI update
                withContext(Dispatchers.Main) {
                    refundRequestSuccess(response)
                }
            } catch (e: Exception) {
                // Switch to main thread for error handling
                withContext(Dispatchers.Main) {
                    refundRequestFailure(e)
                }
            }
        }
    }

    /**
     * Hides the progress overlay. A null or non-2xx response shows the server communication error;
     * a successful one shows nothing here.
     */
    private fun refundResult(response: Response<*>?) {
        binding?.includeProgressBar?.llProgressView?.visibility = View.GONE
        if (response == null || !response.isSuccessful) AppComman.getInstance(mActivity).showDialog(mActivity, getString(R.string.LBL_SERVER_COMMUNICATION_ERROR))
    }

    /**
     * Treats any exception as a lost connection: it logs the stack trace, then reports no
     * internet.
     */
    private fun refundError(e: Exception) {
        e.printStackTrace()
        NoInternetError()
    }

    fun NoInternetError() {
        // Hides the progress overlay. The activity is notified with the connection error text and
        // false, and only while the fragment is attached and hosted by a HomeActivity.
        if (binding?.includeProgressBar != null) binding!!.includeProgressBar.llProgressView.visibility = View.GONE
        if ((activity != null) && (mActivity != null)) mActivity!!.onNetworkConnectionChanged(mActivity!!.getString(R.string.LBL_INTERNET_CONNECTION_ERROR), false)
    }

    fun setUpStatus(orderItem: OrderHistoryObject?) {
        // First works out what goes in the pickup-time text, then styles the header and status
        // button for the current status.
        val orderOB = orderItem?.orderObject
        var estimatedTime: String? = null
        if (orderOB?.preparationTimeMinutes != null) {
            // The ready time is createdDate plus the preparation minutes rounded to a whole
            // number, so 12.5 becomes 13 and 12.4 becomes 12. It stays null when the minutes are
            // missing.
            estimatedTime = DateTimeUtils().ParseTime(orderItem!!.createdDate, Math.round(orderOB.preparationTimeMinutes.toFloat()))
        }
        if (orderOB?.pickupType != null && orderOB.pickupType.equals("delivery", ignoreCase = true)) {
            // Uses the same self-delivery test as InitializationView. Those orders show their own
            // deliveryTime in place of the preparation estimate.
            if ((orderItem!!.orderObject?.deliveryId != null && orderItem.orderObject?.deliveryId == 0L) && (orderItem.orderObject?.burqDeliveryId == null || orderItem.orderObject?.burqDeliveryId!!.isEmpty() || orderItem.orderObject?.burqDeliveryId.equals("0", ignoreCase = true))) {
                try {
                    if (orderItem.orderObject?.deliveryTime != null) {
                        estimatedTime = DateTimeUtils().ParseTimeUTCToText(orderItem.orderObject?.deliveryTime)
                        binding!!.txtPickUpTime.text = estimatedTime
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                if ((orderItem.orderObject?.deliveryCompanyName != null) && orderItem.orderObject?.deliveryCompanyName.equals("Doordash", ignoreCase = true)) {
                    try {
                        // For the one matched company, the later of two times is shown: the
                        // courier pickup time if it falls after the ready time, otherwise the
                        // estimate. Missing preparation minutes throw at the !!, and the catch
                        // leaves the text as it was.
                        val doordashPickupTime = DateTimeUtils.getInstance().ParseTimeUTCPrepMin(orderItem.orderObject?.deliveryPickupTime, 0)
                        val readyTime = DateTimeUtils.getInstance().ParseTimeUTCPrepMin(orderItem.createdDate, Math.round(orderItem.orderObject?.preparationTimeMinutes?.toFloat()!!))
                        if (doordashPickupTime.after(readyTime)) {
                            if ((orderItem.orderObject?.deliveryPickupTime != null) && !TextUtils.isEmpty(orderItem.orderObject?.deliveryPickupTime)) binding!!.txtPickUpTime.text = DateTimeUtils.getInstance().ParseTimeUTCToText(orderItem.orderObject?.deliveryPickupTime)
                        } else binding!!.txtPickUpTime.text = estimatedTime
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    binding!!.txtPickUpTime.text = estimatedTime
                }
            }
        } else {
            binding!!.txtPickUpTime.text = estimatedTime
        }
        // Matches the same lowercased status strings as setBtnOrderStatus, so each button label
        // names the next step that setBtnOrderStatus will take.
        when (orderItem?.status?.lowercase(Locale.getDefault())) {
            "completed" -> {
                binding!!.llTopLayout.setBackgroundColor(ContextCompat.getColor(mActivity!!, R.color.colorWhite))
                binding!!.llOrderStatusView.visibility = View.GONE
                binding!!.btnOrderStatus.setBackgroundResource(R.drawable.button_border)
                // INVISIBLE instead of GONE keeps the layout height while there is no next step to
                // offer.
                binding!!.btnOrderStatus.visibility = View.INVISIBLE
                if (!Utils.isCurbSide(orderItem)) binding!!.stopSound.visibility = View.INVISIBLE
            }
            "send order now" -> {
                // Orange marks orders waiting on staff to bring them out. The status row is shown
                // only for pickup types other than delivery.
                binding!!.llTopLayout.setBackgroundColor(ContextCompat.getColor(mActivity!!, R.color.colorOrangeTransparent))
                if (orderItem.orderObject?.pickupType.equals("delivery", ignoreCase = true)) {
                    binding!!.btnOrderStatus.text = mActivity?.getString(R.string.LBL_CUSTOMER_DELIVERY_RECEIVED_FOOD)
                } else {
                    binding!!.btnOrderStatus.text = mActivity?.getString(R.string.LBL_CUSTOMER_RECEIVED_FOOD)
                }
                if (orderItem!!.orderObject?.pickupType != null && orderItem.orderObject?.pickupType.equals("delivery", ignoreCase = true)) {
                    binding!!.llOrderStatusView.visibility = View.GONE
                } else {
                    binding!!.llOrderStatusView.visibility = View.VISIBLE
                }
                binding!!.btnOrderStatus.setBackgroundResource(R.drawable.button_border_red)
                // For in-store orders, "send order now" is redrawn like "preparing". A missing
                // pickupType is not in-store.
                if (orderItem.orderObject?.pickupType?.lowercase(Locale.getDefault())?.trim { it <= ' ' } == "instore") {
                    binding!!.llTopLayout.setBackgroundColor(ContextCompat.getColor(mActivity!!, R.color.colorWhite))
                    binding!!.btnOrderStatus.setBackgroundResource(R.drawable.button_border)
                    binding!!.llOrderStatusView.visibility = View.GONE
                    binding!!.btnOrderStatus.visibility = View.VISIBLE
                    binding!!.btnOrderStatus.text = mActivity?.getString(R.string.LBL_READY)
                    binding!!.tvOrderStatus.text = orderItem.status
                    if (!Utils.isNotNull(AppComman.getInstance(mActivity).toastRestaurantGuid)) {
                        if ((ActiveOrderFragment.curbSideStatus != null && ActiveOrderFragment.curbSideStatus!!.isCurbSideSoundStatus) || Utils.isCurbSide(orderItem)) binding!!.stopSound.visibility = View.VISIBLE else binding!!.stopSound.visibility = View.INVISIBLE
                    }
                } else {
                    binding!!.tvOrderStatus.text = mActivity?.getString(R.string.LBL_BRING_OUTSIDE_NOW)
                }
                binding!!.btnOrderStatus.visibility = View.VISIBLE
                // Runs for every pickup type, including in-store after the block above. Both
                // checks show stopSound when the shared curbside sound flag is on or the order is
                // curbside. When Utils.isNotNull reports a toastRestaurantGuid, stopSound is left
                // unchanged.
                if (!Utils.isNotNull(AppComman.getInstance(mActivity).toastRestaurantGuid)) {
                    if (ActiveOrderFragment.curbSideStatus != null && ActiveOrderFragment.curbSideStatus!!.isCurbSideSoundStatus) binding!!.stopSound.visibility = View.VISIBLE else if (Utils.isCurbSide(orderItem)) binding!!.stopSound.visibility = View.VISIBLE else binding!!.stopSound.visibility = View.INVISIBLE
                }
            }
            "preparing" -> {
                binding!!.llTopLayout.setBackgroundColor(ContextCompat.getColor(mActivity!!, R.color.colorWhite))
                binding!!.btnOrderStatus.setBackgroundResource(R.drawable.button_border)
                binding!!.llOrderStatusView.visibility = View.GONE
                binding!!.btnOrderStatus.visibility = View.VISIBLE
                // The button reads "ready", and tapping it moves the order to "Ready - Waiting for
                // Customer". The status text is set even though its row is hidden.
                binding!!.btnOrderStatus.text = mActivity?.getString(R.string.LBL_READY)
                binding!!.tvOrderStatus.text = orderItem!!.status
                if (!Utils.isNotNull(AppComman.getInstance(mActivity).toastRestaurantGuid)) {
                    if ((ActiveOrderFragment.curbSideStatus != null && ActiveOrderFragment.curbSideStatus!!.isCurbSideSoundStatus) || Utils.isCurbSide(orderItem)) binding!!.stopSound.visibility = View.VISIBLE else binding!!.stopSound.visibility = View.INVISIBLE
                }
            }
            "ready - waiting for customer" -> {
                binding!!.llTopLayout.setBackgroundColor(ContextCompat.getColor(mActivity!!, R.color.colorWhite))
                // Delivery orders get the delivery-received label; all other types get the
                // customer-received label. Either way, tapping moves the order to "Completed".
                if (orderItem.orderObject?.pickupType.equals("delivery", ignoreCase = true)) binding!!.btnOrderStatus.text = mActivity?.getString(R.string.LBL_CUSTOMER_DELIVERY_RECEIVED_FOOD) else binding!!.btnOrderStatus.text = mActivity?.getString(R.string.LBL_CUSTOMER_RECEIVED_FOOD)
                binding!!.btnOrderStatus.setBackgroundResource(R.drawable.button_border_red)
                binding!!.llOrderStatusView.visibility = View.GONE
                binding!!.btnOrderStatus.visibility = View.VISIBLE
                if (!Utils.isCurbSide(orderItem)) binding!!.stopSound.visibility = View.INVISIBLE
                binding!!.tvOrderStatus.text = mActivity?.getString(R.string.LBL_READY_WAITING_FOR_CUSTOMER)
            }
            else -> {
                // A new or unrecognised status offers Confirm, which setBtnOrderStatus turns into
                // "Preparing".
                binding!!.btnOrderStatus.text = getString(R.string.LBL_CONFIRM)
                binding!!.llTopLayout.setBackgroundColor(ContextCompat.getColor(mActivity!!, R.color.colorWhite))
                binding!!.llOrderStatusView.visibility = View.GONE
                binding!!.tvOrderStatus.text = mActivity?.getString(R.string.LBL_NEW_ORDER)
                binding!!.btnOrderStatus.setBackgroundResource(R.drawable.button_border)
                binding!!.btnOrderStatus.visibility = View.VISIBLE
                if (!Utils.isNotNull(AppComman.getInstance(mActivity).toastRestaurantGuid)) {
                    if ((ActiveOrderFragment.curbSideStatus != null && ActiveOrderFragment.curbSideStatus!!.isCurbSideSoundStatus) || Utils.isCurbSide(orderItem)) binding!!.stopSound.visibility = View.VISIBLE else binding!!.stopSound.visibility = View.INVISIBLE
                }
                binding!!.btnOrderStatus.visibility = View.VISIBLE
            }
        }
    }

    override fun onUpdateData() {
        val df = DecimalFormat("##.##")
        df.minimumFractionDigits = 2
        // Reads itemsList, the same list the adapter received, so any selection stored on those
        // items is counted. The shown text is formatted with two decimals, like the other amounts.
        refundAmount = Utils.CalculateRefundAmount(activity, itemsList).toString()
        binding!!.bottomSheetRefund.tvRefundAmount.text = Utils.ManageCurrencyPosition(BuildConfig.CURRENCY_SYMBOL + df.format(refundAmount.toFloat()))
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The resumed and not-resumed branches run the same check: when the fragment becomes
        // visible while the new-order splash is showing, any open refund dialog is hidden and the
        // sheet is rebuilt.
        if (isVisibleToUser && this.isResumed) {
            if ((HomeActivity.newOrderSplash != null && HomeActivity.newOrderSplash!!.visibility == View.VISIBLE)) {
                hideConfirmationDialog()
            }
        } else if (isVisibleToUser) {
            if ((HomeActivity.newOrderSplash != null && HomeActivity.newOrderSplash!!.visibility == View.VISIBLE)) {
                hideConfirmationDialog()
            }
        }
    }

    /**
     * Runs only when the device reports a connection. A failure is logged and shown as a server
     * error.
     */
    private fun SendOrderNotificationOnSMS() {
        // Runs on GlobalScope, so it is not tied to this fragment's lifecycle, and its result
        // handlers run on the main thread even after the fragment is gone. tempOrderId is read
        // only when the coroutine starts.
        if (AppComman.getInstance(mActivity).isConnectingToInternet(mActivity)) {
            if (swipeByService == null) swipeByService = ServiceGenerator.createService(mActivity, SwipeByService::class.java, "Bearer " + AppComman.getInstance(mActivity).token)
            // Coroutine for API call
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    // Make the API call
                    val response = swipeByService?.SendOrderNotificationOnSMS(tempOrderId)?.execute()

                    // Switch to main thread for UI update
                    withContext(Dispatchers.Main) {
                        sendOrderNotificationOnSmsSuccess(response)
                    }
                } catch (e: Exception) {
                    // Switch to main thread for error handling
                    withContext(Dispatchers.Main) {
                        sendOrderNotificationOnSmsFailure(e)
                    }
                }
            }

        }
    }

    /**
     * Only HTTP 200 counts as success, and its body is just logged. Any other code shows the
     * server error, and a null response is ignored. getString throws when the fragment is
     * detached; the catch handles that.
     */
    private fun smsResult(response: Response<*>?) {
        try {
            if (response != null) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    val notificationResponse = response.body() as OrderNotificationOnSmsResponse?
                    if (notificationResponse != null) {
                        Utils.d("Notification Response " + Gson().toJson(notificationResponse))
                    }
                } else AppComman.getInstance(activity).showDialog(mActivity, getString(R.string.LBL_SERVER_COMMUNICATION_ERROR))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun smsError(t: Throwable?) {
        // Logs the throwable's message, or "Unknown error" when there is none or the throwable is
        // null.
        Utils.d("SmsError: ${t?.localizedMessage ?: "Unknown error"}")
    }

    override fun onClick(v: View) {
        // Dispatches on view id. Only the five views registered in initListener reach here, and
        // each maps to exactly one action.
        if (v.id == binding!!.btnInstructions.id) showInstructionDialog() else if (v.id == binding!!.btnOrderStatus.id) setBtnOrderStatus() else if (v.id == binding!!.ImagePrinter.id) SetPrinterCommand() else if (v.id == binding!!.stopSound.id) StopSoundCurbside() else if (v.id == binding!!.btnRefund.id) ShowRefundDialogSheet()
    }

    private fun initListener() {
        // All five views share this fragment as their listener, so adding a new clickable view
        // needs both a registration here and a branch in onClick.
        binding!!.btnInstructions.setOnClickListener(this)
        binding!!.btnOrderStatus.setOnClickListener(this)
        binding!!.ImagePrinter.setOnClickListener(this)
        binding!!.stopSound.setOnClickListener(this)
        binding!!.btnRefund.setOnClickListener(this)
    }
}
