/*
 * Shows a store's pre-orders as a list with a detail pane, loading them from the server and
 * keeping them in a view model held on HomeActivity. onCreateView sets up the adapter and then
 * observes the view model's pre-order list, and onResume starts a fetch. The fetch runs a blocking
 * Retrofit call on an IO coroutine, inserts each returned pre-order into the view model, and keeps
 * a comma-separated string of seen ids so each new pre-order is printed once. Each emission of the
 * observed list updates the adapter, the activity badge and the child PreOrderDetailFragment.
 * Cancelling goes through a dialog, a server call and then a local delete.
 */
package com.welnelor.neighbours.preOrder

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.welnelor.neighbours.Infrastructure.AppComman
import com.welnelor.neighbours.OrderHistoryEntity.PreOrderHistoryObject
import com.welnelor.neighbours.R
import com.welnelor.neighbours.activity.HomeActivity
import com.welnelor.neighbours.database.SwipeByObjectViewModel
import com.welnelor.neighbours.databinding.FragmentPreOrderBinding
import com.welnelor.neighbours.interfaces.IActivePreOrderOnClickItem
import com.welnelor.neighbours.preOrder.adapter.PreOrderItemAdapter
import com.welnelor.neighbours.utility.Utils
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call

class PreOrderFragment : Fragment(), IActivePreOrderOnClickItem {

    /**
     * Assigned in onAttach only when the host is a HomeActivity; calls made through it are skipped
     * while it is null, except where it is forced with !!.
     */
    var mActivity: HomeActivity? = null
    var preOrderItemAdapter: PreOrderItemAdapter? = null
    var binding: FragmentPreOrderBinding? = null
    var linearLayoutManager: LinearLayoutManager? = null
    var call: Call<*>? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The binding is inflated without attaching; InitializationView must run before
        // SetDataValue because the observer uses the adapter it creates.
        binding = FragmentPreOrderBinding.inflate(inflater, container, false)
        val view = binding?.root
        InitializationView()
        SetDataValue()
        return view
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is HomeActivity) mActivity = context
    }

    private fun SetDataValue() {
        // The progress view is hidden and the adapter cleared before observing, so the first
        // emission starts from an empty list.
        binding?.includeProgressBar?.llProgressView?.visibility = View.GONE
        preOrderItemAdapter?.clear()
        // The observer is tied to this fragment's view, so it stops when the view is destroyed.
        HomeActivity.historyPreObjectViewModel?.allPreOrdersItems?.observe(viewLifecycleOwner) { orderObjectList ->
            preOrderItemAdapter?.addItems(orderObjectList)
            // Runs after addItems so the empty-state view reflects the count just added.
            checkOrderSize()
            // An empty string clears the activity badge; otherwise the count is shown as text, so
            // three pre-orders give "3".
            if (orderObjectList.isEmpty()) {
                mActivity?.setBadgeOnNewPreOrder("")
            } else {
                mActivity?.setBadgeOnNewPreOrder("" + orderObjectList.size)
            }
            // Each emission of the observed list opens the chosen pre-order in the detail pane, or
            // the first one when none is chosen or the chosen one is gone.
            if (orderObjectList.isNotEmpty()) {

                    // With 42 selected and still in the adapter, 42 is reopened, and
                    // AddFragmentItem leaves the pane alone if it already shows 42.
                    OnItemClick(GetPreOrderHistoryItem(preOrderItemAdapter?.selectedPreOrderId ?: 0) ?: orderObjectList[0])

            }
        }
    }

    override fun onResume() {
        super.onResume()
        OnRefreshView(false)
    }

    fun OnRefreshView(isProgress: Boolean) {
        getPreOrders(isProgress)
    }

    /**
     * Null while the fragment is not attached to an activity.
     */
    val actContext: Context?
        get() = activity

    private fun InitializationView() {
        binding?.noDataLayout?.TextNoDataView?.text =
            mActivity?.getString(R.string.LBL_DONT_HAVE_PRE_ORDER_MESSAGE)
        linearLayoutManager = LinearLayoutManager(mActivity)
        binding?.includePreOrderView?.orderRecyclerView?.layoutManager = linearLayoutManager

        // The adapter exists only when the fragment is attached; if it is null, every later
        // adapter call is skipped and the list stays empty.
        preOrderItemAdapter = if (actContext == null) null else {
            PreOrderItemAdapter(
                actContext!!, this
            )
        }

        binding?.includePreOrderView?.orderRecyclerView?.adapter = preOrderItemAdapter

    }




    /**
     * Checks connectivity, optionally shows progress, runs the request on the IO thread and does
     * all view and view-model work back on the main thread.
     */
    fun getPreOrders(isProgress: Boolean) {
        CoroutineScope(Dispatchers.IO).launch {
                // When offline the request is never sent; the activity is told about the
                // connection error instead.
                if (!AppComman.getInstance(actContext).isConnectingToInternet(activity)) {
                    withContext(Dispatchers.Main) {
                        NoInternetError()
                        Utils.d("Api Hit Error: Internet not working")
                    }
                    return@launch
                }

                withContext(Dispatchers.Main) {
                binding?.includeProgressBar?.llProgressView?.visibility =
                    if (isProgress) View.VISIBLE else View.GONE

                }

                try {
                    // If the service is not set up, the response is null and only the empty-state
                    // check runs.
                    val response = HomeActivity.swipeByService?.GetPreOrdersByStoreId()?.execute()
                    withContext(Dispatchers.Main) {
                        binding?.includeProgressBar?.llProgressView?.visibility = View.GONE
                        if (response != null && response.isSuccessful) {
                            val orderResponse = response.body()
                            if (orderResponse != null && orderResponse.isSuccess && orderResponse.orderObjectList != null) {
                                // An empty server list resets the stored ids, so pre-orders that
                                // come back later count as new and may print again.
                                if (orderResponse.orderObjectList.isEmpty()) AppComman.getInstance(
                                    activity
                                ).preOrderIds = ""
                                for (orderObject in orderResponse.orderObjectList) {
                                    // Creates the view model from the activity's store if nothing
                                    // has created it yet.
                                    if (HomeActivity.historyPreObjectViewModel == null) HomeActivity.historyPreObjectViewModel =
                                        ViewModelProvider(mActivity as ViewModelStoreOwner).get(
                                            SwipeByObjectViewModel::class.java
                                        )
                                    HomeActivity.historyPreObjectViewModel?.insertPreOrder(orderObject)
                                    // Remember each new pre-order id and print it once when printing is enabled
                                    val checkOrder = AppComman.getInstance(activity).preOrderIds
                                    // With stored ids "5,7", pre-order 9 is not found, the string
                                    // becomes "5,7,9" and it prints if the toggle is on; pre-order
                                    // 7 is found and skipped. An empty string simply becomes "9".
                                    if (checkOrder.isNullOrEmpty())
                                    {
                                        AppComman.getInstance(activity).setPreOrderIds(
                                            orderObject.preOrderId.toString()
                                        )
                                        if (AppComman.getInstance(activity).preOrderPrintToggle) PrintNewPreOrder(
                                            orderObject
                                        )
                                    }
                                    else if (!checkOrder.split(",").contains(orderObject.preOrderId.toString())) {
                                        AppComman.getInstance(activity)
                                            .setPreOrderIds(checkOrder+","+orderObject.preOrderId)
                                        if (AppComman.getInstance(activity).preOrderPrintToggle) PrintNewPreOrder(
                                            orderObject
                                        )
                                    }
                                }
                            } else HomeActivity.historyPreObjectViewModel?.deletePreOrderAll()
                        } else {
                            // A 401 sends the user to log in again; other HTTP failures leave
                            // stored data unchanged.
                            if (response != null && response.code() == 401) Utils.LoginAgain(
                                activity
                            )
                        }
                        checkOrderSize()
                    }
                } catch (ex: Exception) {
                    // Any exception, not only a network one, is reported as a connection error.
                    withContext(Dispatchers.Main)
                    {
                        Utils.d("Api Hit Error: $ex")
                        NoInternetError()
                        binding?.includeProgressBar?.llProgressView?.visibility = View.GONE
                    }
                }
            }
    }

    /**
     * Hides progress and passes the connection-error message with false to the activity.
     */
    internal fun NoInternetError() {
        binding?.includeProgressBar?.llProgressView?.visibility = View.GONE
        if (mActivity != null) mActivity!!.onNetworkConnectionChanged(
            if (mActivity != null) mActivity!!.getString(R.string.LBL_INTERNET_CONNECTION_ERROR) else "",
            false
        )
    }

    /**
     * Forwards the pre-order to the activity for printing; nothing happens when no HomeActivity is
     * attached.
     */
    fun PrintNewPreOrder(historyObject: PreOrderHistoryObject?) {
        if (mActivity != null) mActivity!!.PrintNewOrderPreOrder(historyObject!!)
    }

    /**
     * Replaces the detail pane only when it is missing or shows a different id, so showing 42
     * again does not reload it but 43 does. A missing argument reads as 0.
     */
    fun AddFragmentItem(orderHistoryObject: PreOrderHistoryObject?) {
        if (currentFragment != null && currentFragment is PreOrderDetailFragment) {
            val bundle = currentFragment?.arguments
            val id = bundle?.getInt(PREORDERID)
            if (id != orderHistoryObject?.preOrderId) AddFragmentItem()
        } else {
            AddFragmentItem()
        }
    }

    /**
     * Builds the detail fragment from the adapter's selected id; with no selection the arguments
     * bundle stays empty.
     */
    fun AddFragmentItem() {
        val detailFragment = PreOrderDetailFragment()
        val bundle = Bundle()
        if (preOrderItemAdapter != null && preOrderItemAdapter!!.selectedPreOrderId != null)
            bundle.putInt(
                PREORDERID, preOrderItemAdapter!!.selectedPreOrderId!!.toInt()
            )
        detailFragment.arguments = bundle
        val fragmentTransaction = childFragmentManager.beginTransaction()
        fragmentTransaction.replace(
            R.id.fragment_container, detailFragment
        )
        // Allows the commit after state is saved, as can happen from the network callbacks, at the
        // cost that the change can be lost if state is restored.
        fragmentTransaction.commitAllowingStateLoss()
    }

    fun checkOrderSize() {
        // The empty-state view appears only when an adapter exists with zero items; without an
        // adapter it stays hidden.
        if (preOrderItemAdapter != null && preOrderItemAdapter!!.itemCount == 0) binding?.noDataLayout?.noDataLayout?.visibility =
            View.VISIBLE else binding?.noDataLayout?.noDataLayout?.visibility = View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (call != null) call!!.cancel()
    }

    /**
     * The selection is reset to 0 first, so a null pre-order leaves nothing selected before the
     * detail pane is updated.
     */
    override fun OnItemClick(orderHistoryObject: PreOrderHistoryObject?) {
        preOrderItemAdapter?.selectedPreOrderId = 0
        if (orderHistoryObject != null) preOrderItemAdapter?.selectedPreOrderId =
            orderHistoryObject.preOrderId
        AddFragmentItem(orderHistoryObject)
    }

    /**
     * The dialog cannot be dismissed by tapping outside, so the user must answer; only "Yes" sends
     * the cancellation. mActivity must be set here.
     */
    fun cancelPreOrder(orderHistoryObject: PreOrderHistoryObject) {
        val builder = AlertDialog.Builder(mActivity!!)
        builder.setCancelable(false)
        builder.setTitle(mActivity?.getString(R.string.LBL_APP_NAME))
        builder.setMessage(mActivity?.getString(R.string.LBL_ARE_YOU_SURE_YOU_WANT_TO_CANCEL_THE_ORDER))
        builder.setIcon(R.mipmap.ic_launcher)
        builder.setPositiveButton(mActivity?.getString(R.string.LBL_YES)) { dialog, which ->
            cancelPreOrderApiCall(
                orderHistoryObject
            )
        }
        builder.setNegativeButton(mActivity?.getString(R.string.LBL_NO)) { dialog, which -> dialog.dismiss() }
        builder.show()
    }

    /**
     * Follows the same offline check, progress and main-thread handling as getPreOrders.
     */
    fun cancelPreOrderApiCall(orderHistoryObject: PreOrderHistoryObject) {
        CoroutineScope(Dispatchers.IO).launch {
                if (!AppComman.getInstance(
                        actContext
                    ).isConnectingToInternet(activity)
                ) {
                    withContext(Dispatchers.Main)
                    {
                        NoInternetError()
                    }
                    return@launch
                }
                withContext(Dispatchers.Main) {
                    binding?.includeProgressBar?.llProgressView?.visibility = View.VISIBLE
                }

                if (call != null) call!!.cancel()
                try {
                    // Runs synchronously on the IO thread.
                    val response = HomeActivity.swipeByService?.CancelPreOrderByStore(orderHistoryObject.preOrderId)?.execute()
                    withContext(Dispatchers.Main) {
                        binding?.includeProgressBar?.llProgressView?.visibility = View.GONE
                        if (response != null && response.isSuccessful) {
                            val cancelPreOrderResponse = response.body()
                            Log.e(
                                "orderItemResponse",
                                "ChangeOrderStatus" + Gson().toJson(cancelPreOrderResponse)
                            )
                            // The pre-order is removed locally only when the server reports
                            // success and its data flag is true; otherwise the list is unchanged.
                            if (cancelPreOrderResponse?.success == true) {
                                if (cancelPreOrderResponse.data) {
                                    HomeActivity.historyPreObjectViewModel?.deletePreOrder(orderHistoryObject.preOrderId)
                                }
                            }
                        } else {
                            if (response != null && response.code() == 401) Utils.LoginAgain(
                                activity
                            )
                        }
                        checkOrderSize()
                    }
                } catch (ex: Exception) {
                    withContext(Dispatchers.Main) {
                        Utils.d("API Error: $ex")
                    NoInternetError()
                    binding?.includeProgressBar?.llProgressView?.visibility = View.GONE
                    }
                }
            }
    }

    /**
     * Whatever fragment currently fills the detail container, or null when it is empty.
     */
    private val currentFragment: Fragment?
        get() = childFragmentManager.findFragmentById(R.id.fragment_container)

    /**
     * Delegates the lookup to the adapter; returns null when there is no adapter.
     */
    fun GetPreOrderHistoryItem(preOrderId: Int): PreOrderHistoryObject? {
        return preOrderItemAdapter?.getItem(preOrderId)
    }

    /**
     * Same forwarding to the activity's print method as PrintNewPreOrder.
     */
    fun PrintNewOrder(historyObject: PreOrderHistoryObject?) {
        if (mActivity != null) mActivity!!.PrintNewOrderPreOrder(historyObject!!)
    }

    /**
     * PREORDERID is the argument key this fragment writes and reads on the detail fragment.
     */
    companion object {
        @JvmField
        var PREORDERID = "preOrderId"
    }
}
