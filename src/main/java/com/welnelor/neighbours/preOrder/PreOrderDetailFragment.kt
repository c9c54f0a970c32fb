/*
 * Shows the details of one pre-order whose id comes from the fragment arguments, fetching the
 * order from the parent PreOrderFragment and filling the item list, pickup heading, money rows,
 * customer and timing fields. The layout is inflated and filled only once per instance, and the
 * root is cached in the view field. The order object is stored as the tag of the cancel button and
 * the printer image. Clicks read that tag back and hand the order to the parent's cancelPreOrder
 * or PrintNewOrder, so all real actions live in the parent.
 */
package com.welnelor.neighbours.preOrder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.welnelor.neighbours.Infrastructure.AppComman
import com.welnelor.neighbours.OrderHistoryEntity.PreOrderHistoryObject
import com.welnelor.neighbours.R
import com.welnelor.neighbours.databinding.FragmentPreOrderDetailsBinding
import com.welnelor.neighbours.preOrder.adapter.PreItemAdapter
import com.welnelor.neighbours.utility.BuildConfig
import com.welnelor.neighbours.utility.DateTimeUtils
import com.welnelor.neighbours.utility.Utils
import java.text.DecimalFormat
import java.util.Locale

class PreOrderDetailFragment : Fragment(), View.OnClickListener {
    /**
     * Cached root view; while it is non-null, onCreateView returns it unchanged instead of
     * inflating a new layout.
     */
    @JvmField
    var view: View? = null
    private var binding: FragmentPreOrderDetailsBinding? = null



    var itemAdapter: PreItemAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // On later calls the cached view is returned without rereading the arguments, so the
        // fields keep the values from the first fill.
        if (view == null) {
            binding =
                FragmentPreOrderDetailsBinding.inflate(inflater, container, false)
            view = binding?.root
            InitializationView()
            initListener()
        }

        return view
    }

    private fun InitializationView() {
        // Always shows two decimals, for example 5 becomes "5.00" and 3.456 becomes "3.46"; this
        // formatter is used for every money and minutes value below.
        val df = DecimalFormat("##.##")
        df.setMinimumFractionDigits(2)
        val bundle = arguments
        if (bundle != null) {
            // A missing key yields 0, which is then used as the order id.
            val mPreOrderId = bundle.getInt(PreOrderFragment.PREORDERID)
            // The cast gives null when there is no parent fragment, and throws when the parent is
            // of another type.
            val preOrderFragment = parentFragment as PreOrderFragment?
            val mPreOrderHistoryObject: PreOrderHistoryObject? =
                preOrderFragment?.GetPreOrderHistoryItem(mPreOrderId)
            // If the parent has no order for this id, every field keeps its layout default and
            // neither button tag is set, so both buttons then do nothing.
            if (mPreOrderHistoryObject != null) {
                var mOrderObject = mPreOrderHistoryObject.orderObject
                binding?.itemRecyclerView?.layoutManager = LinearLayoutManager(activity)
                // The adapter is built only while attached to an activity, and an order without an
                // item list gets an empty one.
                itemAdapter =
                    activity?.let {
                        PreItemAdapter(
                            it, mOrderObject?.orderItemDetailList
                                ?: ArrayList()
                        )
                    }

                binding?.itemRecyclerView?.adapter = itemAdapter
                itemAdapter?.notifyDataSetChanged()

                // When pickupType is set but matches neither curbside, "instore" nor "delivery"
                // after trimming, the heading keeps its layout visibility and text.
                if (mOrderObject?.pickupType != null) {
                    if (Utils.isCurbSide(mPreOrderHistoryObject)) {
                        binding?.curbsideHeading?.visibility = View.VISIBLE
                        binding?.curbsideHeading?.text =
                            getString(R.string.LBL_CURBSIDE_ORDER) + ":"

                        if (mOrderObject.vehicle != null) {
                            val mVehicle = mOrderObject.vehicle
                            // The vehicle line reads as colour, brand and model separated by
                            // spaces, for example "Red Honda Civic".
                            binding?.vehicleDetail?.text =
                                "${mVehicle.color} ${mVehicle.brand} ${mVehicle.model}"
                        }
                    } else if (mOrderObject.pickupType.lowercase(Locale.getDefault()).trim()
                            .equals("instore", true)
                    ) {
                        binding?.curbsideHeading?.visibility = View.VISIBLE
                        binding?.curbsideHeading?.text =
                            getString(R.string.LBL_IN_STORE_PICKUP)
                    } else if (mOrderObject.pickupType.lowercase(Locale.getDefault()).trim().equals(
                            "delivery", true
                        )
                    ) {
                        binding?.curbsideHeading?.visibility = View.VISIBLE
                        binding?.curbsideHeading?.text =
                            getString(R.string.LBL_DELIVERY_ORDER)
                        // The fee row is shown only when the delivery id is unset or 0 and no Burq delivery id is set
                        if ((mOrderObject.deliveryId == null || mOrderObject.deliveryId == 0L) && (mOrderObject.burqDeliveryId == null || mOrderObject.burqDeliveryId.isEmpty() || mOrderObject.burqDeliveryId.equals(
                                "0",
                                true
                            ))) {
                            binding?.llDeliveryFee?.visibility = View.VISIBLE
                            binding?.tvDeliveryFee?.text =
                                Utils.ManageCurrencyPosition(BuildConfig.CURRENCY_SYMBOL + df.format(mOrderObject.orderDeliveryFees))
                        }

                    }
                } else {
                    binding?.curbsideHeading?.visibility = View.GONE
                }
                // The subtotal is the sum of price times quantity, for example 2.50×2 plus 1.00×3
                // gives 8.00.
                var subTotal = 0f
                if (mOrderObject?.orderItemDetailList != null) {
                    for (item in mOrderObject.orderItemDetailList) {
                        subTotal += item.price.toFloat() * item.quantity.toFloat()
                    }
                }
                // The order number shown is the id from the arguments, not a field of the order
                // object.
                binding?.tvOrderNumber?.text = bundle.getInt(PreOrderFragment.PREORDERID).toString() + ""
                binding?.tip?.text = Utils.ManageCurrencyPosition(
                    BuildConfig.CURRENCY_SYMBOL + df.format(
                        mOrderObject?.tip?.toDouble()
                    )
                )
                // "De" and "DE" are both compared ignoring case, so this check and the tax check
                // below select the same country. For that country, tax plus tax1 is taken out of
                // the subtotal: 10.00 minus 1.20 and 0.30 shows 8.50. Here orderObject and tax
                // must be non-null, or !! throws.
                if (BuildConfig.COUNTRY_CODE.equals("De", true)) {
                    subTotal -= (mPreOrderHistoryObject.orderObject?.tax!! + mPreOrderHistoryObject.orderObject.tax1).toFloat()
                    binding?.subTotal?.text =
                        Utils.ManageCurrencyPosition(BuildConfig.CURRENCY_SYMBOL + df.format(subTotal))
                } else {
                    binding?.subTotal?.text =
                        Utils.ManageCurrencyPosition(BuildConfig.CURRENCY_SYMBOL + df.format(subTotal))
                }
                if (BuildConfig.COUNTRY_CODE.equals("DE", true)) {
                    val tax =
                        (mPreOrderHistoryObject.orderObject?.tax!! + mPreOrderHistoryObject.orderObject.tax1).toFloat()
                    binding?.tvTax?.text = getString(R.string.LBL_TAX_DE)
                    binding?.tax?.text =
                        Utils.ManageCurrencyPosition(BuildConfig.CURRENCY_SYMBOL + df.format(tax))
                } else if (mOrderObject?.totalPrice != null) {
                    binding?.tvTax?.text = getString(R.string.LBL_TAX_DE)
                    if (mOrderObject.orderDeliveryFees > 0.0) {

                        // Subtracting the Double delivery fee makes this a Double, for example
                        // 12.00 − 10.00 − 1.00 − 0.50 = 0.50.
                        var tax =
                            (mOrderObject.totalPrice.toFloat() - subTotal - mOrderObject.tip.toFloat() - mOrderObject.orderDeliveryFees)
                        if (tax <= 0) {
                            tax = 0.0
                        }
                        binding?.tax?.text = Utils.ManageCurrencyPosition(
                            BuildConfig.CURRENCY_SYMBOL.plus(
                                df.format(tax)
                            )
                        )
                    } else {
                        // Without a delivery fee, the tax stays a Float, for example 12.00 − 10.00
                        // − 1.00 = 1.00, while a negative remainder shows 0.00.
                        var tax =
                            (mOrderObject.totalPrice.toFloat() - subTotal - mOrderObject.tip.toFloat())
                        if (tax <= 0) {
                            tax = 0f
                        }
                        binding?.tax?.text = Utils.ManageCurrencyPosition(
                            BuildConfig.CURRENCY_SYMBOL
                                .plus(df.format(tax))
                        )
                    }

                }

                // Because && binds tighter than ||, the row is hidden when there is no order or
                // when both discount and credit are at most zero.
                if (mOrderObject == null || (mOrderObject.totalDiscount <= 0) && mOrderObject.creditUsed <= 0) {
                    binding?.llDiscount?.visibility = View.GONE
                } else {
                    binding?.llDiscount?.visibility = View.VISIBLE
                    // Discount and credit are shown together as one negative amount, for example
                    // 2.00 plus 1.00 shows "-" before the currency and 3.00.
                    val totalDiscount = mOrderObject.totalDiscount + mOrderObject.creditUsed
                    binding?.tvDiscount?.text = "-" + Utils.ManageCurrencyPosition(
                        BuildConfig.CURRENCY_SYMBOL + df.format(
                            totalDiscount
                        )
                    )
                }
                if (mOrderObject != null && mOrderObject.totalPrice != null) {
                    val totalDiscount = mOrderObject.totalDiscount + mOrderObject.creditUsed
                    // The shown total leaves out both the tip and the discounts, for example 20.00
                    // − 2.00 − 3.00 = 15.00.
                    binding?.totalPrice?.text = Utils.ManageCurrencyPosition(
                        BuildConfig.CURRENCY_SYMBOL + df.format(
                            mOrderObject.totalPrice.toFloat().toDouble() - mOrderObject.tip.toDouble() - totalDiscount
                        )
                    )
                }

                binding?.tvPhone?.text = AppComman.getInstance(activity).getFormatPhone(mPreOrderHistoryObject.phone)
                binding?.name?.text =
                    mPreOrderHistoryObject.firstName + " " + mPreOrderHistoryObject.lastName + " - "
                // The preparation minutes go through the same money formatter, so 15 shows as
                // "15.00 Minutes".
                binding?.tvEstArrival?.text =
                    getString(R.string.LBL_PREPARATION_TIME) + ": " + df.format(
                        mPreOrderHistoryObject.orderObject?.preparationTimeMinutes?.toFloat()
                    ) +" Minutes"
                // timeRemainingForOrderInMinutes must be non-null here, or !! throws before the
                // tags below are set.
                binding?.tvTimeRemainingForStartingPreparation?.text =
                    getString(R.string.LBL_DATE) + ": " + DateTimeUtils().preOrderCreateDateTime(mPreOrderHistoryObject.orderObject?.timeRemainingForOrderInMinutes?.toFloat()!!)
                // The tag is the only link from the button to its order, and preOrderCancel reads
                // it back.
                binding?.btnOrderCancel?.tag = mPreOrderHistoryObject

                binding?.ImagePrinter?.setBackgroundResource(R.drawable.ic_print_green)
                // Read back by SetPrinterCommand, and set only after every field above has been
                // filled.
                binding?.ImagePrinter?.tag = mPreOrderHistoryObject
            }

        }
    }

    /**
     * Does nothing when no order was tagged, which happens when the parent returned no order for
     * the id.
     */
    fun preOrderCancel() {

        val mPreOrderHistoryObject =
            binding?.btnOrderCancel?.tag as PreOrderHistoryObject? ?: return
        val preOrderFragment = parentFragment as PreOrderFragment?
        preOrderFragment?.cancelPreOrder(mPreOrderHistoryObject)

    }
    /**
     * Like preOrderCancel, this returns silently without a tagged order and otherwise passes the
     * order to the parent for printing.
     */
    fun SetPrinterCommand() {
        val mPreOrderHistoryObject =
            binding?.ImagePrinter?.tag as PreOrderHistoryObject? ?: return
        val preOrderFragment = parentFragment as PreOrderFragment?
        preOrderFragment?.PrintNewOrder(mPreOrderHistoryObject)
    }


    /**
     * Clicks are routed by comparing view ids with the two bound views, and any other view is
     * ignored.
     */
    override fun onClick(v: View) {
        if (v.id == binding?.ImagePrinter?.id) {
            SetPrinterCommand()
        } else if (v.id == binding?.btnOrderCancel?.id) {
            preOrderCancel()
        }
    }

    /**
     * Runs only on the first inflation, together with InitializationView, so the listeners are
     * registered once per instance.
     */
    private fun initListener() {
        binding?.ImagePrinter?.setOnClickListener(this)
        binding?.btnOrderCancel?.setOnClickListener(this)
    }

}
