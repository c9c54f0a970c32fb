/*
 * Shows a paged list of completed orders and, beside it, a detail pane for the chosen order. The
 * list is filled only from the view model's stored orders, which SetDataValue observes. getOrders
 * fetches one page from the REST service by pageIndex, marks each order "Completed" and inserts it
 * through the view model, and that insert fires the observer to refill the adapter. Scrolling near
 * the end and resuming with a short list both start fetches, while isLoading keeps scrolling from
 * sending a second request before a reply arrives. onAttach must run before onCreateView, because
 * InitializationView uses mActivity with !!.
 */
package com.welnelor.neighbours.completeOrder

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.welnelor.neighbours.R
import com.welnelor.neighbours.Infrastructure.AppComman
import com.welnelor.neighbours.OrderHistoryEntity.OrderHistoryObject
import com.welnelor.neighbours.activity.HomeActivity
import com.welnelor.neighbours.completeOrder.adapter.CompleteOrderItemAdapter
import com.welnelor.neighbours.databinding.FragmentCompleteOrderBinding
import com.welnelor.neighbours.interfaces.IActiveOrderOnClickItem
import com.welnelor.neighbours.restAPI.Api.ServiceGenerator
import com.welnelor.neighbours.restAPI.Api.SwipeByService
import com.welnelor.neighbours.restAPI.ApiResponse.OrderItemResponse
import com.welnelor.neighbours.utility.Utils
import com.google.gson.Gson

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CompleteOrderFragment : Fragment(), IActiveOrderOnClickItem {
    /**
     * Set only in onAttach when the host is a HomeActivity; with any other host it stays null and
     * InitializationView's !! throws.
     */
    var mActivity: HomeActivity? = null
    var binding: FragmentCompleteOrderBinding? = null

    /**
     * The page number sent to GetCompleteOrdersByStoreId; each observer emission recomputes it
     * from the stored list size, e.g. 25 stored orders gives 25 / 10 = 2.
     */
    var pageIndex = 0

    var linearLayoutManager: LinearLayoutManager? = null
    var call: Call<*>? = null
    private var completeOrderItemAdapter: CompleteOrderItemAdapter? = null
    /**
     * Set true by the scroll listener and cleared in both onResponse and onFailure, so one scroll
     * near the end sends at most one request; the onResume path never sets it.
     */
    private var isLoading = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCompleteOrderBinding.inflate(inflater, container, false)
        val view = binding!!.root
        // InitializationView must run before SetDataValue because the observer feeds the adapter
        // created there.
        InitializationView()
        SetDataValue()
        return view
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is HomeActivity) {
            mActivity = context
        }
    }

    private fun SetDataValue() {
        binding?.includeProgressBar?.llProgressView?.visibility = View.GONE
        // Empties the adapter before observing, so the first emission fills it from scratch.
        completeOrderItemAdapter?.clear()
        // Observed with this fragment's view as lifecycle owner, so the observer goes with the
        // view. Each emission carries the whole stored list, and the chosen order (the first one
        // until the user picks another, or when the chosen one is gone) is opened in the detail
        // pane whenever the list is not empty.
        HomeActivity.historyObjectViewModel?.allCompleteOrderItemHistory?.observe(viewLifecycleOwner) { orderHistoryObjects ->
            // pages hold 10 orders each
            pageIndex = orderHistoryObjects.size / 10
            completeOrderItemAdapter?.addItems(orderHistoryObjects)
            checkOrderSize()
            if (orderHistoryObjects.isNotEmpty()) {
                OnItemClick(GetOrderHistoryItem(completeOrderItemAdapter?.selectedOrderId ?: 0) ?: orderHistoryObjects[0])
            }
        }
    }

    override fun onResume() {
        super.onResume()
        completeOrderItemAdapter?.let {
            // Fewer than one full page of 10 means more may exist, so a resume fetches again with
            // the full progress view; 7 items triggers getOrders(true), 10 does not.
            if (it.itemCount < 10) {
                OnRefreshView()
            }
        }
    }

    fun OnRefreshView() {
        getOrders(true)
    }

    val actContext: Context?
        get() = activity

    private fun InitializationView() {
        binding?.noDataLayout?.TextNoDataView?.text = mActivity?.getString(
            R.string.LBL_YOUR_ORDER_HISTORY_IS_EMPTY
        )

        binding?.noDataLayout?.TextNoDataView?.setTextColor(resources.getColor(R.color.colorBlack))
        linearLayoutManager = LinearLayoutManager(mActivity)
        binding?.includeCompleteOrderView?.orderRecyclerView?.layoutManager = linearLayoutManager
        completeOrderItemAdapter = CompleteOrderItemAdapter(mActivity!!, this, mActivity!!)
        binding?.includeCompleteOrderView?.orderRecyclerView?.adapter = completeOrderItemAdapter
        binding?.includeCompleteOrderView?.orderRecyclerView?.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Example: 20 items, 6 attached and first visible at 11 gives 20 - 6 = 14 <= 11 +
                // 3, so the next page is requested.
                val visibleItemCount = linearLayoutManager?.childCount
                val totalItemCount = linearLayoutManager?.itemCount
                val firstVisibleItem = linearLayoutManager?.findFirstVisibleItemPosition()
                if (!isLoading) {
                    // load the next page when the list is scrolled close to its end
                    if (totalItemCount!! - visibleItemCount!! <= firstVisibleItem!! + 3) {
                        isLoading = true
                        getOrders(false)
                    }
                }
            }
        })
    }

    fun getOrders(progress: Boolean) {
        // Hides the keyboard before the connectivity check, whatever the outcome.
        AppComman.getInstance(actContext).onHideKeyboard(activity)
        if (AppComman.getInstance(actContext).isConnectingToInternet(activity)) {
            // Only a refresh shows the full overlay; the in-list RlProgressBar is shown for every
            // request.
            if (progress) binding?.includeProgressBar?.llProgressView?.visibility = View.VISIBLE
            binding?.includeCompleteOrderView?.RlProgressBar?.visibility = View.VISIBLE
            // The service is built once and kept on HomeActivity with the bearer token read at
            // that moment; later calls reuse it while it is non-null.
            if (HomeActivity.swipeByService == null) {
                HomeActivity.swipeByService = ServiceGenerator.createService(
                    activity,
                    SwipeByService::class.java,
                    "Bearer " + AppComman.getInstance(actContext).token
                )
            }
            // Sends the pageIndex current at call time.
            val call = HomeActivity.swipeByService?.GetCompleteOrdersByStoreId(pageIndex)
            Utils.d("APIToken:- Bearer " + call?.request()?.url())
            call?.enqueue(object : Callback<OrderItemResponse?> {
                override fun onResponse(
                    call: Call<OrderItemResponse?>,
                    response: Response<OrderItemResponse?>
                ) {
                    binding?.includeProgressBar?.llProgressView?.visibility = View.GONE
                    // Any reply lets the scroll listener ask for a page again.
                    isLoading = false
                    // A 401 hands off to Utils.LoginAgain and leaves the list and pageIndex as
                    // they are.
                    if (response.code() == 401) {
                        Utils.LoginAgain(activity)
                    } else if (response.isSuccessful && response.body() != null) {
                        val res = response.body()!!
                        Utils.d("Api HitSuccess" + Gson().toJson(res))

                        Utils.TimberLogsV(
                            mActivity,
                            "StoreId 3480 - Completed Order JSON Response: %s", Gson().toJson(res)
                        )

                        if (res.isSuccess && res.orderObjectList != null && !res.orderObjectList.isEmpty()) {
                            // Orders go to the view model, not the adapter; the observer in
                            // SetDataValue then receives the new stored list and recomputes
                            // pageIndex from its size.
                            for (orderHistoryObject in res.orderObjectList) {
                                orderHistoryObject.status = "Completed"
                                orderHistoryObject.orderObject.isRefundable =
                                    orderHistoryObject.orderObject.isRefundable
                                HomeActivity.historyObjectViewModel?.insertOrderHistory(
                                    orderHistoryObject
                                )
                            }
                        } else {
                            // An empty or unsuccessful page steps pageIndex back so the next
                            // scroll asks for the same page again instead of skipping ahead; it
                            // never goes below 0.
                            if (pageIndex != 0) pageIndex--
                        }
                        binding?.includeCompleteOrderView?.RlProgressBar?.visibility = View.GONE
                    }
                    // Runs after every response, including 401 and error codes, so the placeholder
                    // follows the adapter's count.
                    checkOrderSize()
                }


                override fun onFailure(call: Call<OrderItemResponse?>, t: Throwable) {
                    Utils.d("Api HitError$t")
                    isLoading = false
                    // A cancelled call ends without an error message; any other failure shows the
                    // connection error through the activity.
                    if (!call.isCanceled) NoInternetError()
                    binding?.includeProgressBar?.llProgressView?.visibility = View.GONE
                    binding?.includeCompleteOrderView?.RlProgressBar?.visibility = View.GONE
                }
            })
        } else {
            // With no connection, no request is sent and only the connection error is shown.
            NoInternetError()
            Utils.d("Api HitError Internet not working")
        }
    }

    private fun NoInternetError() {
        binding?.includeProgressBar?.llProgressView?.visibility = View.GONE
        // Reports the error to HomeActivity with false as the connection state.
        mActivity?.onNetworkConnectionChanged(
            mActivity!!.getString(R.string.LBL_INTERNET_CONNECTION_ERROR),
            false
        )
    }

    /**
     * Skips the swap when the pane already holds a CompleteOrderDetailFragment whose ORDERID
     * argument equals this order's id, so each observer emission that re-selects the same order
     * leaves the detail fragment in place. A null order is passed on as id 0.
     */
    fun AddFragmentItem(orderHistoryObject: OrderHistoryObject?) {
        val isFragmentType = currentFragment is CompleteOrderDetailFragment
        if (isFragmentType) {
            val orderID = currentFragment?.arguments?.getInt(ORDERID)
            if (orderID == orderHistoryObject?.orderId) {
                return
            }
        }
        val fragment = CompleteOrderDetailFragment()
        val bundle = Bundle()
        val id = orderHistoryObject?.orderId ?: 0
        bundle.putInt(ORDERID, id)
        fragment.arguments = bundle
        val transaction = childFragmentManager.beginTransaction()
        transaction.replace(R.id.fragment_container, fragment)
        // commitAllowingStateLoss lets the swap happen even after state is saved, e.g. when an
        // emission arrives late, at the cost of the change not surviving a state restore.
        transaction.commitAllowingStateLoss()
    }

    fun checkOrderSize() {
        // The placeholder shows only when the adapter exists and holds zero items; a null adapter
        // hides it.
        if (completeOrderItemAdapter != null && completeOrderItemAdapter!!.itemCount == 0) {
            binding?.noDataLayout?.noDataLayout?.visibility = View.VISIBLE
        } else {
            binding?.noDataLayout?.noDataLayout?.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (call != null) call!!.cancel()
    }

    override fun OnItemClick(orderHistoryObject: OrderHistoryObject?) {
        // Recorded before the pane is swapped, so later emissions look this order up through
        // GetOrderHistoryItem and keep it open; a null order records 0.
        completeOrderItemAdapter?.selectedOrderId = orderHistoryObject?.orderId ?: 0
        AddFragmentItem(orderHistoryObject)
    }

    private val currentFragment: Fragment?
        get() = childFragmentManager.findFragmentById(R.id.fragment_container)

    fun GetOrderHistoryItem(orderId: Int): OrderHistoryObject? {
        // Null when the adapter has not been created yet.
        return completeOrderItemAdapter?.getItem(orderId)
    }

    companion object {
        /**
         * Argument key written by AddFragmentItem and read back from the current detail fragment
         * to compare order ids.
         */
        var ORDERID = "OrderId"
    }
}
