/*
 * Shows the details of one completed order and lets the store refund it in part or in full. The
 * order ID comes from the fragment arguments, and the order itself is fetched from the parent
 * CompleteOrderFragment. InitializationView then fills the binding with items, pickup or delivery
 * details, the price breakdown and customer info. It also fills the fields the refund flow reads
 * later: itemsList, tempOrderId and tempTransactionId. The refund bottom sheet sets refundAmount
 * and isRefundedAll, the confirmation dialog sets refundReason, and confirming sends
 * createRefundRequest. On success the order is marked non-refundable and InitializationView runs
 * again so the screen reflects that.
 */
package com.welnelor.neighbours.completeOrder

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.welnelor.neighbours.Infrastructure.AppComman
import com.welnelor.neighbours.OrderHistoryEntity.OrderHistoryObject
import com.welnelor.neighbours.OrderHistoryEntity.OrderItemDetail
import com.welnelor.neighbours.OrderHistoryEntity.RefundDataModel
import com.welnelor.neighbours.R
import com.welnelor.neighbours.activeOrder.adapter.RefundItemsAdapter
import com.welnelor.neighbours.activity.HomeActivity
import com.welnelor.neighbours.completeOrder.adapter.CompleteItemAdapter
import com.welnelor.neighbours.databinding.FragmentCompleteOrderDetailsBinding
import com.welnelor.neighbours.interfaces.onUpdateRefundDataListener
import com.welnelor.neighbours.restAPI.Api.ServiceGenerator
import com.welnelor.neighbours.restAPI.Api.SwipeByService
import com.welnelor.neighbours.utility.BuildConfig
import com.welnelor.neighbours.utility.DateTimeUtils
import com.welnelor.neighbours.utility.Utils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.json.JSONArray
import org.json.JSONException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.text.DecimalFormat
import java.util.Locale

/**
 * Acts as the click listener for the refund and print buttons, and as the
 * onUpdateRefundDataListener that RefundItemsAdapter calls back when the item selection changes.
 */
class CompleteOrderDetailFragment : Fragment(), View.OnClickListener, onUpdateRefundDataListener {
    var orderHistoryItem: OrderHistoryObject? = null
    /**
     * Keeps the inflated root so that onCreateView returns the same view tree on later calls
     * instead of inflating and binding again.
     */
    private var view: View? = null
    var itemsList: List<OrderItemDetail>? = null
    var itemAdapter: CompleteItemAdapter? = null
    /**
     * Stays 0 until InitializationView finds an order; it is sent as the order ID in the refund
     * request.
     */
    var tempOrderId = 0
    var isRefundedAll: Boolean = false
    /**
     * Holds the refund amount as the text form of a Float and is parsed back with toFloat wherever
     * it is used; "0" is the reset value.
     */
    var refundAmount: String? = "0"
    var refundReason: String? = ""
    var tempTransactionId: String? = ""
    /**
     * Keeps the in-flight refund request so that a new request can cancel the previous one.
     */
    private var call: Call<*>? = null
    private var binding: FragmentCompleteOrderDetailsBinding? = null
    var behavior: BottomSheetBehavior<*>? = null

    var bottomSheet: View? = null

    private var swipeByService: SwipeByService? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Binding happens only on the first call for this instance, so later returns show whatever
        // the last InitializationView run wrote.
        if (view == null) {
            binding = FragmentCompleteOrderDetailsBinding.inflate(inflater, container, false)
            view = binding!!.getRoot()
            InitializationView()
            initListener()
        }
        return view
    }

    /**
     * Fills every section from the order in the parent's list, and also computes the subtotal, tax
     * and total shown on screen. It leaves the screen unbound if no order is found, and
     * createRefundRequest calls it again to redraw after a successful refund.
     */
    private fun InitializationView() {
        val df = DecimalFormat("##.##")
        df.minimumFractionDigits = 2
        val bundle = arguments
        if (bundle != null) {
            // getInt yields 0 when the key is absent, and the parent lookup then gets 0.
            val orderId = bundle.getInt(CompleteOrderFragment.Companion.ORDERID)
            // The nullable cast gives null when there is no parent, but it throws if the parent is
            // some other Fragment type.
            val completeOrderFragment =
                parentFragment as CompleteOrderFragment?
            orderHistoryItem = completeOrderFragment?.GetOrderHistoryItem(orderId)
        } else {
            orderHistoryItem = null
        }
        // On an early return the fields keep their defaults, yet the click listeners are still
        // attached by initListener.
        if (orderHistoryItem == null) return
        tempOrderId = orderHistoryItem!!.getOrderId()
        val orderItems = orderHistoryItem!!.getOrderObject()
        tempTransactionId = orderItems.getTransactionId()
        // A null item list becomes an empty list, so the refund calculations and the refund
        // adapter always receive a non-null list.
        itemsList =
            if (orderItems.getOrderItemDetailList() != null) orderItems.getOrderItemDetailList() else ArrayList<OrderItemDetail>()

        //Order Items Section
        binding!!.itemRecyclerView.setLayoutManager(
            LinearLayoutManager(
                activity
            )
        )
        // With no activity attached the adapter is null, and setAdapter(null) leaves the item list
        // empty.
        itemAdapter = activity?.let {
            CompleteItemAdapter(
                it,
                if (orderItems.getOrderItemDetailList() != null) orderItems.getOrderItemDetailList() else ArrayList<OrderItemDetail>()
            )
        }
        binding!!.itemRecyclerView.setAdapter(itemAdapter)
        itemAdapter?.notifyDataSetChanged()
        // These are the defaults: driver details hidden and the vehicle line shown. The delivery
        // branches below override them.
        binding!!.llDriverDetail.setVisibility(View.GONE)
        binding!!.vehicleDetail.setVisibility(View.VISIBLE)
        // A non-refundable order keeps the button but disables it and relabels it; this is also
        // how a successful refund appears after the rebuild.
        if (orderItems.isRefundable()) {
            binding!!.btnRefund.setVisibility(View.VISIBLE)
        } else {
            binding!!.btnRefund.text = "Refunded"
            binding!!.btnRefund.isEnabled = false
            binding!!.btnRefund.setBackgroundDrawable(
                activity?.getResources()?.getDrawable(R.drawable.button_bg_red)
            )
        }


        // Check the pickup type
        if (orderItems.getPickupType() != null) {
            // The heading is hidden first and only re-shown by the curbside or in-store branches.
            binding!!.curbsideHeading.setVisibility(View.GONE)
            if (Utils.isCurbSide(orderHistoryItem)) {
                binding!!.curbsideHeading.setVisibility(View.VISIBLE)
                binding!!.curbsideInfoLayout.setVisibility(View.VISIBLE)
                binding!!.curbsideHeading.text = getString(R.string.LBL_CURBSIDE_ORDER) + ":"
            } else if (orderItems.getPickupType().lowercase(Locale.getDefault())
                    .trim().equals("instore", ignoreCase = true)
            ) {
                binding!!.curbsideHeading.setVisibility(View.VISIBLE)
                binding!!.curbsideHeading.text = getString(R.string.LBL_IN_STORE_PICKUP)
            } else if (orderItems.getPickupType().lowercase(Locale.getDefault())
                    .trim().equals("delivery", ignoreCase = true)
            ) {
                // An order counts as a third-party delivery when either the numeric delivery ID is
                // non-zero, or the string delivery ID is non-empty and not "0". Otherwise it is
                // shown as a self delivery by the store.
                if ((orderItems.getDeliveryId() != null && orderItems.getDeliveryId() != 0L)
                            || orderItems.getBurqDeliveryId() != null && !orderItems.getBurqDeliveryId().isEmpty() && !orderItems.getBurqDeliveryId()
                        .equals("0", ignoreCase = true)
                ) {
                    binding!!.curbsideHeading.setVisibility(View.GONE)
                    binding!!.curbsideInfoLayout.setVisibility(View.GONE)
                    binding!!.llDriverDetail.setVisibility(View.VISIBLE)
                    binding!!.vehicleDetail.setVisibility(View.GONE)

                    // Which ID is shown depends on the delivery company name; any other name
                    // leaves the deliveryId text as the layout set it.
                    if(orderItems.getDeliveryCompanyName()!=null && orderItems.getDeliveryCompanyName().equals("Doordash", ignoreCase = true)){
                        binding!!.deliveryId.text = orderItems.getDeliveryId().toString()
                    }else if(orderItems.getDeliveryCompanyName()!=null && orderItems.getDeliveryCompanyName().equals("Burq", ignoreCase = true)){
                        binding!!.deliveryId.text = orderItems.getBurqDeliveryId()
                    }

                    // A missing driver name falls back to the looking-for-driver label, and both
                    // cases are uppercased.
                    binding!!.driverName.setText(if (orderItems.getDeliveryDriverName() != null && !TextUtils.isEmpty(orderItems.getDeliveryDriverName())) orderItems.getDeliveryDriverName()
                        .uppercase(Locale.getDefault()) else getString(R.string.LBL_LOOKING_DRIVER)
                        .uppercase(Locale.getDefault()))

                    // Delivery company and its support number
                    binding!!.tvCustomerSupportPhone.text =
                        (if (orderItems.getDeliveryCompanyName() != null && !TextUtils.isEmpty(orderItems.getDeliveryCompanyName()))
                            orderItems.getDeliveryCompanyName()
                        else
                            "UNASSIGNED") +
                                " Support No: "+(if (orderItems.getDeliverySupportNumber() != null &&
                            !orderItems.getDeliverySupportNumber()
                                .equals("null", ignoreCase = true)
                        ) orderItems.getDeliverySupportNumber() else "NA")


                    binding!!.tvDriverPhone.setText(if (orderItems.getDeliveryDriverPhone() != null && !orderItems.getDeliveryDriverPhone()
                            .equals("null", ignoreCase = true)
                    ) orderItems.getDeliveryDriverPhone() else "NA")

                    // The time parsing is wrapped in try, so a parse failure leaves the arrival or
                    // delivery time unset without stopping the rest of the screen.
                    try {
                        val strTimeArrival =
                            if (orderItems.getDeliveryPickupTime() != null && !TextUtils.isEmpty(
                                    orderItems.getDeliveryPickupTime()
                                )
                            ) DateTimeUtils.getInstance()
                                .ParseTimeUTCToText(orderItems.getDeliveryPickupTime()) else "NA"
                        binding!!.arrivalTime.setText(strTimeArrival)
                        // A missing delivery time shows "0000", while a missing pickup time shows
                        // "NA".
                        val strDeliveryTime =
                            if (orderItems.getDeliveryTime() != null && !TextUtils.isEmpty(
                                    orderItems.getDeliveryTime()
                                )
                            ) DateTimeUtils.getInstance()
                                .ParseTimeUTCToText(orderItems.getDeliveryTime()) else "0000"
                        binding!!.deliveryTime.setText(strDeliveryTime)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    binding!!.curbsideHeading.setVisibility(View.GONE)
                    binding!!.vehicleDetail.setVisibility(View.GONE)
                    binding!!.llSelfDeliveryView.setVisibility(View.VISIBLE)
                    // The address is a JSON array, and each element overwrites the same text view,
                    // so only the last address is shown. Its "state" field goes on the second line
                    // before the zip code.
                    if (orderItems.getDeliveryAddressJson() != null) {
                        try {
                            val jsonArray = JSONArray(orderItems.getDeliveryAddressJson())
                            for (i in 0 until jsonArray.length()) {
                                val jsonObject = jsonArray.optJSONObject(i)
                                val city = jsonObject.optString("city")
                                val country = jsonObject.optString("state")
                                val street = jsonObject.optString("street")
                                val zip = jsonObject.optString("zip_code")
                                val unit = jsonObject.optString("unit")

                                binding!!.tvSelfDeliveryArea.setText(
                                    unit + " " + street + " " + city + "\n" + country + " - " + zip
                                )
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                    // The delivery fee row becomes visible only in this self-delivery branch, and
                    // the total calculation below checks that visibility to decide whether to add
                    // the fee.
                    binding!!.llDeliveryFee.setVisibility(View.VISIBLE)
                    binding!!.tvDeliveryFee.text = Utils.ManageCurrencyPosition(
                        BuildConfig.CURRENCY_SYMBOL + df.format(orderItems.getOrderDeliveryFees())
                    )
                    binding!!.tvSelfDeliveryPhone.text = orderHistoryItem!!.getPhone()
                    binding!!.tvSelfDeliveryName.text =
                        orderHistoryItem!!.getFirstName() + " " + orderHistoryItem!!.getLastName()
                }
            }
            // The vehicle text is filled whenever a vehicle exists, even in the delivery branch
            // where the view was hidden.
            if (orderItems.getVehicle() != null) {
                val vehicleDetail = orderItems.getVehicle()
                binding!!.vehicleDetail.text =
                    vehicleDetail.getColor() + " " + vehicleDetail.getBrand() + " " + vehicleDetail.getModel()
            }
        } else {
            binding!!.curbsideHeading.setVisibility(View.GONE)
        }


        //Calculate Order Holder Prices
        var ItemTotalPrice = 0f
        if (orderItems.getOrderItemDetailList() != null) {
            for (itemDetail in orderItems.getOrderItemDetailList()) {
                ItemTotalPrice +=
                    itemDetail.getPrice().toFloat() * itemDetail.getQuantity().toFloat()
            }
        }
        // The order number comes from the arguments, which are non-null here because a null bundle
        // already caused the early return.
        binding!!.tvOrderNumber.text = "" + arguments?.getInt(CompleteOrderFragment.Companion.ORDERID)

        run {
            Utils.TimberLogsV(
                activity,
                "StoreId 3480 - Completed Order Tip: %s",
                orderItems.getTip() + " Order ID: " + tempOrderId
            )
            binding!!.tip.text = Utils.ManageCurrencyPosition(
                BuildConfig.CURRENCY_SYMBOL + df.format(orderItems.getTip().toDouble())
            )
        }
        // For country code DE both tax fields are subtracted from the item total before it is
        // shown; for example 11.90 in items with taxes 1.90 and 0 shows 10.00.
        if (BuildConfig.COUNTRY_CODE.equals("De", ignoreCase = true)) {
            ItemTotalPrice -= (orderItems.getTax() + orderItems.getTax1()).toFloat()
            binding!!.subTotal.text = Utils.ManageCurrencyPosition(
                (BuildConfig.CURRENCY_SYMBOL + df.format(ItemTotalPrice))
            )
        } else {
            // Elsewhere the server subtotal is used when it is positive, otherwise the computed
            // item total.
            if (orderItems.getSubTotal() <= 0) {
                binding!!.subTotal.text = Utils.ManageCurrencyPosition(
                    BuildConfig.CURRENCY_SYMBOL + df.format(ItemTotalPrice)
                )
            } else {
                binding!!.subTotal.text = Utils.ManageCurrencyPosition(
                    BuildConfig.CURRENCY_SYMBOL + df.format(orderItems.getSubTotal())
                )
            }
        }
        // TotalTax stays 0 except when the server subtotal is positive and one of the tax values
        // is positive. It is the only tax that the total below adds.
        var TotalTax = 0.0
        // For DE the tax line shows the sum of the two tax fields under the DE tax label.
        if (BuildConfig.COUNTRY_CODE.equals("DE", ignoreCase = true)) {
            val deTax = (orderItems.getTax() + orderItems.getTax1()).toFloat()
            binding!!.tvTax.text = getString(R.string.LBL_TAX_DE)
            binding!!.tax.text = Utils.ManageCurrencyPosition(
                BuildConfig.CURRENCY_SYMBOL + df.format(deTax)
            )
        } else if (orderItems.getTotalPrice() != null) {
            binding!!.tvTax.text = getString(R.string.LBL_TAX_DE)
            // Without a server subtotal the tax is derived as total − items − tip, minus the
            // delivery fee when there is one, and never shown below 0. For example, total 20.00,
            // items 15.00, tip 2.00 and fee 1.50 gives 3.00 − 1.50 = 1.50.
            if (orderItems.getSubTotal() <= 0) {
                val TempTax = orderItems.getTotalPrice()
                    .toFloat() - ItemTotalPrice - orderItems.getTip().toFloat()

                if (orderItems.getOrderDeliveryFees() > 0) {
                    if (TempTax - orderItems.getOrderDeliveryFees() <= 0) {
                        binding!!.tax.text = Utils.ManageCurrencyPosition(
                            (BuildConfig.CURRENCY_SYMBOL + df.format(0))
                        )
                    } else {
                        binding!!.tax.text = Utils.ManageCurrencyPosition(
                            (BuildConfig.CURRENCY_SYMBOL + df.format(TempTax - orderItems.getOrderDeliveryFees()))
                        )
                    }
                } else {
                    if (TempTax <= 0f) {
                        binding!!.tax.text = Utils.ManageCurrencyPosition(
                            (BuildConfig.CURRENCY_SYMBOL + df.format(0))
                        )
                    } else {
                        binding!!.tax.text = Utils.ManageCurrencyPosition(
                            (BuildConfig.CURRENCY_SYMBOL + df.format(TempTax))
                        )
                    }

                }
            } else {
                // When tax is not positive and sTax is null, neither this branch nor the inner
                // ones match, and the tax text is left unchanged.
                if (orderItems.getTax() <= 0 && orderItems.getsTax() != null && orderItems.getsTax()
                        .toFloat() <= 0
                ) {
                    binding!!.tax.text = Utils.ManageCurrencyPosition(
                        BuildConfig.CURRENCY_SYMBOL + df.format(0)
                    )
                } else {
                    // The tax field takes precedence over sTax when both are positive.
                    if (orderItems.getTax() > 0) {
                        binding!!.tax.text = Utils.ManageCurrencyPosition(
                            BuildConfig.CURRENCY_SYMBOL + df.format(orderItems.getTax())
                        )
                        TotalTax = orderItems.getTax()
                    } else if (orderItems.getsTax() != null && orderItems.getsTax()
                            .toFloat() > 0
                    ) {
                        binding!!.tax.text = Utils.ManageCurrencyPosition(
                            BuildConfig.CURRENCY_SYMBOL + df.format(orderItems.getsTax().toFloat())
                        )
                        TotalTax = orderItems.getsTax().toFloat().toDouble()
                    }
                }
            }
        }

        val totalDiscount = orderItems.getTotalDiscount()
        if (totalDiscount > 0) {
            binding!!.llDiscount.visibility = View.VISIBLE
            // The discount row is prefixed with a minus sign and is hidden when the discount is
            // zero or below.
            binding!!.tvDiscount.text = "-" + Utils.ManageCurrencyPosition(
                BuildConfig.CURRENCY_SYMBOL + df.format(totalDiscount)
            )
        } else {
            binding!!.llDiscount.visibility = View.GONE
        }
        // Without a server subtotal, the total is totalPrice − tip − discount; for example 20.00 −
        // 2.00 − 1.00 = 17.00. With a subtotal, the total is subtotal + TotalTax, plus the fee
        // when the fee row is visible, minus the discount.
        if (orderItems.getSubTotal() <= 0) {
            if (orderItems.getTotalPrice() != null) {
                val TotalPrice = orderItems.getTotalPrice().toFloat().toDouble()
                binding!!.totalPrice.text = Utils.ManageCurrencyPosition(
                    BuildConfig.CURRENCY_SYMBOL + df.format(
                        TotalPrice - orderItems.getTip().toDouble() - totalDiscount
                    )
                )
            }
        } else {
            // The fee row visibility is read back from the view. Because the view is cached, a
            // visibility set by an earlier run stays in effect.
            if (binding!!.llDeliveryFee.getVisibility() == View.VISIBLE) {
                binding!!.totalPrice.text = Utils.ManageCurrencyPosition(
                    (BuildConfig.CURRENCY_SYMBOL + df.format(
                        orderItems.getSubTotal() + TotalTax + orderItems.getOrderDeliveryFees() - totalDiscount
                    ))
                )
            } else {
                binding!!.totalPrice.text = Utils.ManageCurrencyPosition(
                    BuildConfig.CURRENCY_SYMBOL + df.format(orderItems.getSubTotal() + TotalTax - totalDiscount)
                )
            }
        }

        /*Set User Info*/
        binding!!.tvPhone.text = AppComman.getInstance(activity)
            .getFormatPhone(orderHistoryItem!!.getPhone())
        binding!!.name.text =
            orderHistoryItem!!.getFirstName() + " " + orderHistoryItem!!.getLastName() + " - "

        // When the condition holds, only the part before the first '.' is passed on to parseDate.
        var strCreatedDate: String? = orderHistoryItem!!.getCreatedDate()
        if (strCreatedDate != null && strCreatedDate.contains("\\.")) {
            strCreatedDate = strCreatedDate.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()[0]
        }
        binding!!.tvDateTime.text =
            getString(R.string.LBL_DATE) + ": " + DateTimeUtils().parseDate(strCreatedDate)
        // The preparation minutes go through the two-decimal format, so 15 shows as "15.00
        // Minutes".
        binding!!.tvEstArrival.text =
            getString(R.string.LBL_PREPARATION_TIME) + ": " + df.format(
                orderItems.getPreparationTimeMinutes().toFloat()
            ) + " Minutes"
        // The tag carries the order to setBtnOrderStatus, which reads it back for printing.
        binding!!.btnOrderStatus.tag = orderHistoryItem
    }


    /**
     * Builds and shows the refund confirmation dialog, stored in the shared dialog field. It shows
     * the amount already in refundAmount and a tax-dependent label, and collects a reason.
     * Confirming collapses the sheet and sends the request.
     */
    fun showConfirmationDialog() {
        val inflater = LayoutInflater.from(activity)
        val view = inflater.inflate(R.layout.custom_refund_confirmation_dialog, null)
        val builder = AlertDialog.Builder(requireActivity())
        builder.setView(view)
        dialog = builder.create()
        dialog!!.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog!!.setCancelable(false)
        dialog!!.show()
        val tvAmount = view.findViewById<AppCompatTextView>(R.id.tv_confirm_dialog_amount)
        val reasonSpinner: AppCompatSpinner =
            view.findViewById<AppCompatSpinner>(R.id.spnr_confirm_dialog_reason)
        val confirm = view.findViewById<AppCompatButton>(R.id.btn_dialog_refund_confirm)
        val cancel = view.findViewById<AppCompatButton>(R.id.btn_dialog_refund_cancel)
        val tvTaxTxt = view.findViewById<AppCompatTextView>(R.id.tv_amount_total_tax)
        // The refund tax result is turned into text and the currency symbol is removed. Empty text
        // becomes "0", and any other non-numeric text would make toFloat throw.
        val taxAmount: String =
            ("" + Utils.CalculateRefundTax(activity, itemsList))
                .replace(Utils.ManageCurrencyPosition(BuildConfig.CURRENCY_SYMBOL), "")
        val tax = if (TextUtils.isEmpty(taxAmount)) "0" else taxAmount
        if (tax.toFloat() > 0) {
            tvTaxTxt.text = activity?.getResources()?.getString(R.string.LBL_REFUND_TXT)
        } else {
            tvTaxTxt.text = activity?.getResources()?.getString(R.string.LBL_REFUND_AMOUNT_ONLY_TXT)
        }
        val df = DecimalFormat("##.##")
        df.minimumFractionDigits = 2
        tvAmount.text =
            Utils.ManageCurrencyPosition(
                BuildConfig.CURRENCY_SYMBOL + df.format(
                    refundAmount!!.toFloat()
                )
            )

        // Index 0 is a placeholder. The spinner starts on it, so onItemSelected first stores the
        // placeholder text, which confirm then rejects.
        val reason = arrayOf(
            "-- Select a reason --",
            "Duplicate",
            "Fraudulent",
            "Request by customer",
            "Other"
        )
        val arrayAdapter: ArrayAdapter<String> = ArrayAdapter(
            activity!!, android.R.layout.simple_spinner_item, reason
        )
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        reasonSpinner.setAdapter(arrayAdapter)
        arrayAdapter.notifyDataSetChanged()
        reasonSpinner.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>?,
                view: View?,
                i: Int,
                l: Long
            ) {
                // The reason is stored on the fragment, where createRefundRequest reads it.
                refundReason = reason[i]
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {
            }
        })

        confirm.setOnClickListener(View.OnClickListener {
            // Only the placeholder is rejected, so an empty reason, which is the reset value,
            // passes this check.
            if (refundReason != null && refundReason!!.contains("Select a reason")) {
                AppComman.getInstance(activity).showDialog(
                    activity,
                    "Please select a refund reason."
                )
                return@OnClickListener
            }
            // Collapsing closes the refund sheet before the request starts.
            behavior?.state = BottomSheetBehavior.STATE_COLLAPSED
            dialog?.dismiss()
            createRefundRequest()
        })
        cancel.setOnClickListener(View.OnClickListener {
            hideConfirmationDialog()
        })
    }

    /**
     * Resets the amount and reason only when a dialog has been created; isRefundedAll keeps its
     * value.
     */
    fun hideConfirmationDialog() {
        if (dialog != null) {
            refundAmount = "0"
            refundReason = ""
            dialog!!.dismiss()
        }
    }

    /**
     * Sends a refund for tempOrderId and tempTransactionId with the current amount, reason and
     * full-refund flag. It shows the progress view until Retrofit answers, then redraws the screen
     * or shows an error.
     */
    fun createRefundRequest() {
        binding!!.includeProgressBar.llProgressView.visibility = View.VISIBLE
        // Cancelling the earlier request makes its onFailure see isCanceled, so no network error
        // is shown for it.
        if (call != null) call!!.cancel()

        val authToken = AppComman.getInstance(activity).token
        // A new service is built for every request, using the stored token as a Bearer header.
        val service = ServiceGenerator.createService(
            activity, SwipeByService::class.java,
            "Bearer $authToken"
        )
        val storeId = AppComman.getInstance(activity).storeId
        val model = RefundDataModel()
        // The amount is parsed here, so a non-numeric refundAmount throws before any request is
        // sent.
        model.setAmount(refundAmount!!.toFloat())
        model.setCancelSubscriptions(false)
        model.setComissionRefundedPaidBy("Store-Admin")
        model.setCommissionRefunded(true)
        model.setRefundAll(isRefundedAll)
        model.setSbyUserFeesRefunded(false)
        model.setOrderId(tempOrderId)
        model.setReason(refundReason)
        // The store ID is set only when the utility accepts it, and toInt throws if it is not a
        // whole number.
        if (Utils.getValidText(storeId)) model.setStoreId(
            storeId.toInt()
        )
        model.setTransactionId(tempTransactionId)

        // also stores the call before enqueue, so a later request can cancel this one.
        service.CreateRefundRequest(model).also { call = it }.enqueue(object : Callback<RefundDataModel?> {
            override fun onResponse(
                call: Call<RefundDataModel?>,
                response: Response<RefundDataModel?>
            ) {
                binding!!.includeProgressBar.llProgressView.visibility = View.GONE
                val jsonObject = response.body()
                // Success needs an HTTP success code, a body and the body's success flag.
                // Otherwise the body's exception message is shown, or "Unknown error" when there
                // is no body.
                if (response.isSuccessful && jsonObject != null && jsonObject.isSuccess()) {
                    AppComman.getInstance(activity).showDialog(
                        activity,
                        "Order Refunded Successfully"
                    )
                    if (orderHistoryItem != null) {
                        // The order is marked non-refundable locally and saved through the shared
                        // view model before the screen is redrawn.
                        orderHistoryItem!!.getOrderObject().setRefundable(false)
                        HomeActivity.historyObjectViewModel?.insertOrderHistory(orderHistoryItem)
                        // The rebuild reads the order from the list, which may hold a newer copy of it.
                        (parentFragment as CompleteOrderFragment?)?.GetOrderHistoryItem(tempOrderId)?.getOrderObject()?.setRefundable(false)
                        // The rebuild reads the order from the parent again, so the refund button
                        // now shows the refunded state.
                        InitializationView()
                    }
                } else {
                    val errMsg: String =
                        jsonObject?.getExceptionMessage() ?: "Unknown error"
                    AppComman.getInstance(activity).showDialog(activity, errMsg)
                }
            }

            override fun onFailure(call: Call<RefundDataModel?>, t: Throwable) {
                binding!!.includeProgressBar.llProgressView.visibility = View.GONE
                Utils.d("ResponseError $t")
                // Only failures of calls that were not cancelled are reported as a connection
                // error.
                if (!call.isCanceled) NoInternetError()
            }
        })
    }

    /**
     * Hides the progress view and, when attached, passes the connection error text to HomeActivity
     * with a disconnected state; the cast assumes the host is HomeActivity.
     */
    private fun NoInternetError() {
        binding!!.includeProgressBar.llProgressView.visibility = View.GONE
        if (activity != null) {
            (activity as HomeActivity?)!!.onNetworkConnectionChanged(
                getString(R.string.LBL_INTERNET_CONNECTION_ERROR),
                false
            )
        }
    }

    /*Print Order*/
    fun PrintNewOrder(orderHistoryObject: OrderHistoryObject?) {
        (activity as HomeActivity?)?.PrintNewOrder(orderHistoryObject)
    }


    /**
     * Called by RefundItemsAdapter when the selection changes. It recomputes the amount without
     * tax and shows it in the sheet; the partial refund button adds the tax later.
     */
    override fun onUpdateData() {
        val df = DecimalFormat("##.##")
        df.minimumFractionDigits = 2
        val calculateRefundAmount: Float = Utils.CalculateRefundAmount(activity, itemsList)
        refundAmount = calculateRefundAmount.toString()
        binding!!.bottomSheetRefund.tvRefundAmount.text = Utils.ManageCurrencyPosition(
            BuildConfig.CURRENCY_SYMBOL + df.format(calculateRefundAmount)
        )
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // In both branches the dialog is dismissed only while the new-order splash is visible,
        // whether or not the fragment is resumed.
        if (isVisibleToUser && isResumed) {
            if (HomeActivity.newOrderSplash?.visibility == View.VISIBLE) {
                hideConfirmationDialog()
            }
        } else if (isVisibleToUser) {
            if (HomeActivity.newOrderSplash?.visibility == View.VISIBLE) {
                hideConfirmationDialog()
            }
        }
    }

    /**
     * Shared by showConfirmationDialog and hideConfirmationDialog; it stays null until the first
     * confirmation is shown.
     */
    var dialog: AlertDialog? = null

    override fun onClick(view: View) {
        // Views are told apart by ID, and only the print and refund buttons are registered by
        // initListener.
        if (view.id == binding!!.btnOrderStatus.id) {
            setBtnOrderStatus()
        } else if (view.id == binding!!.btnRefund.id) {
            OpenRefundDialogSheet()
        }
    }

    private fun initListener() {
        binding!!.btnRefund.setOnClickListener(this)
        binding!!.btnOrderStatus.setOnClickListener(this)
    }


    fun setBtnOrderStatus() {
        // Returns quietly when no order was bound, because the tag is only set at the end of a
        // successful InitializationView.
        val orderHistory = binding!!.btnOrderStatus.tag as OrderHistoryObject? ?: return
        PrintNewOrder(orderHistory)
    }

    /**
     * Expands the refund sheet and wires its back, partial, full and cancel buttons and its item
     * list. Every opening attaches new listeners and a new sheet callback.
     */
    fun OpenRefundDialogSheet() {
        bottomSheet = binding!!.bottomSheetRefund.bottomSheet
        behavior = BottomSheetBehavior.from<View?>(bottomSheet!!)
        // The global flag is set while the sheet is open and cleared only by the sheet's cancel
        // button.
        HomeActivity.isItemsSelected = true
        behavior!!.state = BottomSheetBehavior.STATE_EXPANDED
        // Dragging is turned off, and the callback below also forces the expanded state if a drag
        // starts anyway.
        behavior!!.setDraggable(false)
        bottomSheet!!.findViewById<View>(R.id.iv_refund_back)?.setOnClickListener(View.OnClickListener {
            behavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        })
        behavior!!.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Keep the sheet expanded while the user tries to drag it
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    behavior?.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })

        // Passing this fragment as the listener lets selection changes reach onUpdateData.
        val refundItemsAdapter =
            RefundItemsAdapter(
                activity!!,
                if (itemsList != null) itemsList!! else ArrayList<OrderItemDetail>(),
                this
            )
        binding!!.bottomSheetRefund.rvOrderItems.setAdapter(refundItemsAdapter)

        // The amount starts from the current selection before any button is pressed.
        refundAmount =
            Utils.CalculateRefundAmount(activity, itemsList).toString()

        binding!!.bottomSheetRefund.btnPartialRefund.setOnClickListener(View.OnClickListener {
            refundAmount =
                Utils.CalculateRefundAmount(activity, itemsList)
                    .toString()
            // A zero or negative amount only shows a toast and opens no dialog.
            if (refundAmount!!.toFloat() <= 0.0f) {
                Toast.makeText(
                    activity,
                    "Insufficient amount to refund!",
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                // Add the refund tax to the refund amount
                val taxAmount: String =
                    ("" + Utils.CalculateRefundTax(activity, itemsList))
                        .replace(Utils.ManageCurrencyPosition(BuildConfig.CURRENCY_SYMBOL), "")
                // A partial refund is the item amount plus the refund tax; for example 10.00 +
                // 0.80 gives "10.8".
                refundAmount =
                    (refundAmount!!.toFloat() + taxAmount.toFloat()).toString()
                isRefundedAll = false
                showConfirmationDialog()
            }
        })
        binding!!.bottomSheetRefund.btnFullRefund.setOnClickListener(View.OnClickListener {
            refundAmount =
                Utils.CalculateRefundAmount(activity, itemsList)
                    .toString()
            // A full refund takes the amount from the displayed total with the currency symbol
            // removed, read back with the format that wrote it (so "12,52" in a comma locale is
            // 12.52); the value computed just before is discarded.
            val totalAmount = binding!!.totalPrice.text.toString().trim { it <= ' ' }
                .replace(
                    Utils.ManageCurrencyPosition(BuildConfig.CURRENCY_SYMBOL),
                    ""
                )
            // parse returns a Number, so "12.52" becomes "12.52" and "12" becomes "12".
            refundAmount = DecimalFormat("##.##").parse(totalAmount.trim()).toString()
            // This flag is sent as refundAll in the request model.
            isRefundedAll = true
            showConfirmationDialog()
        })

        // Cancel collapses the sheet and resets the amount, reason and global flag, but leaves
        // isRefundedAll as it was.
        binding!!.bottomSheetRefund.btnCancelRefund.setOnClickListener(View.OnClickListener {
            HomeActivity.isItemsSelected = false
            behavior?.state = BottomSheetBehavior.STATE_COLLAPSED
            refundAmount = "0"
            refundReason = ""
        })
    }
}
