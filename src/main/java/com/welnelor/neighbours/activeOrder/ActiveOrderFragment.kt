/*
 * Shows the store's active orders from a shared view model, fetches order changes from the server,
 * merges them into local history, and alerts staff with a looping sound and a splash for new
 * orders and curbside arrivals. getOrders checks connectivity, builds the shared service if
 * needed, and on an IO coroutine reads the last update date from the database and hands the
 * request to enqueueOrders. handleOrderResponse sorts each returned order into new-order or
 * send-order-now handling, stores it, and ends in SoundEffectAction, which either rings for queued
 * new orders or for an armed curbside order. State is shared through HomeActivity companion fields
 * (view model, service, splash view, count text) and this class's companion (two MediaPlayers and
 * curbSideStatus), so it outlives any one fragment instance. OnItemClick always finishes by
 * replacing the child detail fragment, and it moves new or ready orders to "Preparing" on the
 * server.
 */
package com.welnelor.neighbours.activeOrder

import android.content.Context
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.welnelor.neighbours.Infrastructure.AppComman
import com.welnelor.neighbours.OrderHistoryEntity.OrderHistoryObject
import com.welnelor.neighbours.R
import com.welnelor.neighbours.activeOrder.adapter.ActiveOrderItemAdapter
import com.welnelor.neighbours.activeOrder.model.CurbSideStatus
import com.welnelor.neighbours.activity.HomeActivity
import com.welnelor.neighbours.activity.HomeActivity.Companion.historyObjectViewModel
import com.welnelor.neighbours.activity.HomeActivity.Companion.newOrderSplash
import com.welnelor.neighbours.activity.HomeActivity.Companion.swipeByService
import com.welnelor.neighbours.activity.HomeActivity.Companion.TxtTotalItem
import com.welnelor.neighbours.database.SwipeByDatabase
import com.welnelor.neighbours.databinding.FragmentActiveOrderBinding
import com.welnelor.neighbours.interfaces.IActiveOrderOnClickItem
import com.welnelor.neighbours.restAPI.Api.ServiceGenerator
import com.welnelor.neighbours.restAPI.Api.SwipeByService
import com.welnelor.neighbours.restAPI.ApiResponse.OrderItemResponse
import com.welnelor.neighbours.utility.BuildConfig
import com.welnelor.neighbours.utility.Utils
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale
import retrofit2.Call
import retrofit2.Response

/**
 * Passes itself to ActiveOrderItemAdapter as the IActiveOrderOnClickItem, so row selections come
 * back through OnItemClick.
 */
class ActiveOrderFragment : Fragment(), IActiveOrderOnClickItem {
    /**
     * Null until onCreateView inflates it; every access goes through safe calls, so view work
     * before inflation does nothing.
     */
    internal var binding: FragmentActiveOrderBinding? = null
    /**
     * Set only in onAttach when the host is a HomeActivity; while it is null, the error banner,
     * printing and MoveToActiveFragment calls are skipped.
     */
    internal var mActivity: HomeActivity? = null
    internal var activeOrderItemAdapter: ActiveOrderItemAdapter? = null

    private var linearLayoutManager: LinearLayoutManager? = null
    private var call: Call<OrderItemResponse>? = null
    /**
     * Re-read from AppComman in onCreateView and onResume; the "515" diagnostic checks throughout
     * read AppComman directly rather than this field.
     */
    var storeId: String = ""
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = FragmentActiveOrderBinding.inflate(inflater, container, false)
        val view = binding?.root
        storeId = AppComman.getInstance(context).storeId


        // Must run before SetDataValue, because SetDataValue clears and fills the adapter and
        // layout manager created here; with no adapter, those calls are silent no-ops.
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

    /**
     * Re-reads the store id each time the fragment resumes, so the field matches the current
     * AppComman value.
     */
    override fun onResume() {
        super.onResume()
        storeId = AppComman.getInstance(context).storeId
    }

    private fun InitializationView() {
        binding?.noDataLayout?.TextNoDataView?.text =
            mActivity?.getString(R.string.LBL_DONT_HAVE_ORDER_MESSAGE)
        binding?.noDataLayout?.TextNoDataView?.setTextColor(
            resources.getColor(
                R.color.colorPrimary
            )
        )
        // The same layout manager is kept in a field, because scrollToPositionWithOffset is called
        // on it from several selection paths.
        linearLayoutManager = LinearLayoutManager(mActivity)
        binding?.includeOrderView?.orderRecyclerView?.layoutManager = linearLayoutManager
        // Stays null if the fragment has no context yet, in which case every adapter call in this
        // class is skipped.
        activeOrderItemAdapter =
            context?.let { ActiveOrderItemAdapter(it, this) }
        binding?.includeOrderView?.orderRecyclerView?.adapter = activeOrderItemAdapter
        binding?.includeOrderView?.swipeRefreshLayout?.setColorSchemeResources(R.color.colorPrimaryDark)
        // Pull-to-refresh passes false, so the full-screen progress overlay stays hidden and the
        // swipe spinner is the only indicator.
        binding?.includeOrderView?.swipeRefreshLayout?.setOnRefreshListener { OnRefreshView(false) }
        // The scroll hint hides itself on tap; setNewOrderSplash makes it visible again.
        binding?.includeOrderView?.ScrollViewText?.setOnClickListener {
            binding?.includeOrderView?.ScrollViewText?.setVisibility(
                View.GONE
            )
        }
    }

    /**
     * Clears the list, then observes the active-order history for this view's lifetime. Each
     * emission replaces the adapter contents, toggles the empty-state view and, if rows exist,
     * looks up the currently selected order id again and reselects it, so the detail pane follows
     * fresh data.
     */
    fun SetDataValue() {
        activeOrderItemAdapter?.clear()
        binding?.includeProgressBar?.llProgressView?.visibility = View.GONE
        activity?.let { it ->
            // Bound to this view, so a recreated view does not leave the old observer running.
            historyObjectViewModel?.allActiveOrderItemHistory?.observe(viewLifecycleOwner) {
                activeOrderItemAdapter?.SetActiveOrderItem(it)

                checkOrderSize()
                // An empty list returns before reselection, so no detail fragment is loaded and
                // the empty-state view from checkOrderSize is all that shows.
                if (activeOrderItemAdapter == null || activeOrderItemAdapter!!.itemCount == 0) {
                    return@observe
                }
                val orderHistoryObject =
                    activeOrderItemAdapter?.getSelectedOrderId()?.let { it1 ->
                        activeOrderItemAdapter?.getItem(
                            it1
                        )
                    }
                orderHistoryObject?.let { it1 ->
                    OnItemClick(it1)
                }

            }
        }

    }

    /**
     * Simply the host activity, null when detached; AppComman.getInstance receives that value as
     * is.
     */
    val actContext: Context?
        get() = activity

    /**
     * Resets the shared curbside state to order id 0 with sound off, so a later OnSoundForCurbside
     * only rings after handleSendOrderNow arms it again.
     */
    fun DefaultSetCubSideValue() {
        curbSideStatus = CurbSideStatus(0, false)
    }

    /**
     * progress chooses whether the full-screen progress overlay is shown during the fetch.
     */
    fun OnRefreshView(progress: Boolean) {
        getOrders(progress)
    }

    /**
     * Clears both progress indicators before reporting, so neither spinner is left running when
     * the request is never sent.
     */
    private fun NoInternetError() {
        binding?.includeProgressBar?.llProgressView?.visibility = View.GONE
        binding?.includeOrderView?.swipeRefreshLayout?.isRefreshing = false
        mActivity?.onNetworkConnectionChanged(
            mActivity!!.getString(R.string.LBL_INTERNET_CONNECTION_ERROR),
            false
        )
    }


    /**
     * Fetches orders only when connected; offline, it shows the connection error instead and sends
     * nothing.
     */
    fun getOrders(progress: Boolean) {
        // Diagnostic logging throughout this class runs only when the stored store id equals the
        // literal "515", compared case-insensitively.
        if ("515".equals(AppComman.getInstance(context)?.storeId, ignoreCase = true)) {
            Utils.TimberLogsAPI("API GetOrderWithOSVersion :=> Calling ===== > Store ID: " + AppComman.getInstance(
                    context
                ).storeId
            )
        }
        AppComman.getInstance(actContext).onHideKeyboard(mActivity)
        if (AppComman.getInstance(activity).isConnectingToInternet(activity)) {

            if (progress) {
                binding?.includeProgressBar?.llProgressView?.visibility = View.VISIBLE
            }
            // The service is stored in a HomeActivity companion field and created only when
            // absent, so the bearer token read at first creation is reused by every later call
            // from any screen.
            if (swipeByService == null) {
                val token = AppComman.getInstance(actContext).token
                swipeByService =
                    ServiceGenerator.createService(
                        activity,
                        SwipeByService::class.java,
                        "Bearer $token"
                    )
            }
            // Runs on the IO dispatcher because the database read for the update date must not run
            // on the main thread.
            GlobalScope.launch(Dispatchers.IO) {

                // The date returned by ActiveOrderUpdateDate is passed as the first request
                // argument, with the OS version and the literal "175" after it.
                val lastSent = SwipeByDatabase.INSTANCE.orderItemDAO().ActiveOrderUpdateDate()

                val call = swipeByService?.GetOrdersByStoreIdNewWithOSVersion(
                    lastSent,
                    BuildConfig.OS_VERSION, "175"
                )

                Utils.d("API" + call?.request()?.url())

                withContext(Dispatchers.IO) {
                    // The built request is handed to enqueueOrders; getOrders itself does not
                    // process the result.
                    enqueueOrders(call!!)
                }

            }
        } else {
            NoInternetError()
            if ("515".equals(AppComman.getInstance(context)?.storeId, ignoreCase = true)) {
                Utils.TimberLogsAPI("API GetOrderWithOSVersion :=>  NoInternetError")
            }
        }
    }


    /**
     * Processes one successful order response: classifies each order, stores it, and then triggers
     * at most one sound decision for the whole batch.
     */
    internal fun handleOrderResponse(orderItemResponse: OrderItemResponse) {

        // An empty or null list clears the comma-separated activeOrderIds, so the next new order
        // starts a fresh list in handleNewOrder.
        if (orderItemResponse.orderObjectList == null || orderItemResponse.orderObjectList.isEmpty()) {
            AppComman.getInstance(activity).activeOrderIds = ""
        }

        if ("515".equals(AppComman.getInstance(context)?.storeId, ignoreCase = true)) {
            Utils.TimberLogsAPI("API Response: GetOrderWithOSVersion => Response: Successful, ===> Order Size: =>" + orderItemResponse.orderObjectList?.size)
        }

        var mOrderHistoryObject: OrderHistoryObject? = null
        // orEmpty lets a null list skip the loop while still reaching SoundEffectAction below.
        for (orderHistoryObject in orderItemResponse.orderObjectList.orEmpty()) {
            if ("515".equals(AppComman.getInstance(context)?.storeId, ignoreCase = true)) {
                Utils.TimberLogsAPI("API Response: GetOrderWithOSVersion => handleOrderResponse = > isAvailableOrderItem " + historyObjectViewModel?.isAvailableOrderItem(orderHistoryObject.orderId))
                Utils.TimberLogsAPI("API Response: GetOrderWithOSVersion => handleOrderResponse => Order ID: " + orderHistoryObject.orderId + ", Order Status: " + orderHistoryObject.status)
                Utils.TimberLogsAPI("API Response: GetOrderWithOSVersion => Response: Successful" + Gson().toJson(orderHistoryObject))
            }

            // Counts 0 from isAvailableOrderItem mean the order is not yet stored. This check must
            // run before insertOrderHistory at the end of the loop; otherwise every order would
            // already look known. With no view model, nothing is treated as new.
            val isNewOrder =
                historyObjectViewModel != null && historyObjectViewModel!!.isAvailableOrderItem(orderHistoryObject.orderId) == 0

            // Only new orders whose status is "Ready for printing" or "new order"
            // (case-insensitive) go to handleNewOrder; new orders with other statuses are just
            // stored.
            if (isNewOrder && Utils.getValidText(orderHistoryObject.status)) {
                if (orderHistoryObject.status.equals("Ready for printing", ignoreCase = true) ||
                    orderHistoryObject.status.equals("new order", ignoreCase = true)
                ) {
                    handleNewOrder(orderHistoryObject)
                }
            }

            // "send order now" is handled whether or not the order is new. The variable is
            // overwritten on every match, so the last such order in the list decides: for [A
            // changed, B unchanged], B returns null and no curbside sound follows.
            if (Utils.getValidText(orderHistoryObject.status) && orderHistoryObject.status.equals(
                    "send order now",
                    ignoreCase = true
                )
            ) {
                mOrderHistoryObject = handleSendOrderNow(orderHistoryObject)
                if ("515".equals(AppComman.getInstance(context)?.storeId, ignoreCase = true)) {
                    Utils.TimberLogsAPI("handleSendOrderNow===>:  ${orderHistoryObject.status} Order ID: ${orderHistoryObject.orderId}")
                }
            }
            // Every order is stored, including those already known, after its classification
            // above.
            historyObjectViewModel?.insertOrderHistory(orderHistoryObject)
        }

        SoundEffectAction(mOrderHistoryObject)
    }


    /**
     * Decides whether a "send order now" order should trigger the curbside alert. Returns the
     * stored copy when it must ring, else null. Example: stored status "Preparing" → arm
     * curbSideStatus and return it. Stored "send order now" with geofence id 3 and incoming 5 →
     * arm and return it. Both geofences 3 → null.
     */
    private fun handleSendOrderNow(orderHistoryObject: OrderHistoryObject): OrderHistoryObject? {
        var activeOrderItemHistory: OrderHistoryObject? =
            historyObjectViewModel?.getActiveOrderItemHistory(orderHistoryObject.orderId)
        var mOrderHistoryObject: OrderHistoryObject? = null

        if (activeOrderItemHistory != null) {
            if (Utils.getValidText(activeOrderItemHistory.status) &&
                !activeOrderItemHistory.status.equals("send order now", ignoreCase = true)
            ) {
                curbSideStatus = CurbSideStatus(orderHistoryObject.orderId, true)
                // The incoming geofence is copied onto the stored object, which is what
                // SoundEffectAction and OnSoundForCurbside later inspect.
                activeOrderItemHistory.geoFence = orderHistoryObject.geoFence
                mOrderHistoryObject = activeOrderItemHistory
            } else {
                if (activeOrderItemHistory.geoFence != null && orderHistoryObject.geoFence != null && activeOrderItemHistory.geoFence.geofenceId != orderHistoryObject.geoFence.geofenceId) {
                    curbSideStatus = CurbSideStatus(orderHistoryObject.orderId, true)
                    activeOrderItemHistory.geoFence = orderHistoryObject.geoFence
                    mOrderHistoryObject = activeOrderItemHistory
                }
            }
        } else {
            // No stored copy: queue it as a new order only when toastRestaurantGuid is not set or
            // the order asks for tablet notification; curbSideStatus is left unchanged.
            if (!Utils.isNotNull(AppComman.getInstance(context).toastRestaurantGuid) || orderHistoryObject.orderObject.isTabletNotify) {
                SetNewOrderTagValue(orderHistoryObject)
            }
        }

        return mOrderHistoryObject
    }

    /**
     * Queues and prints a new order once, using the same toastRestaurantGuid / isTabletNotify gate
     * as handleSendOrderNow.
     */
    private fun handleNewOrder(orderHistoryObject: OrderHistoryObject) {

        if (!Utils.isNotNull(AppComman.getInstance(actContext).toastRestaurantGuid) || orderHistoryObject.orderObject.isTabletNotify
        ) {
            val orderId = AppComman.getInstance(activity).activeOrderIds

            if ("515".equals(AppComman.getInstance(context)?.storeId, ignoreCase = true)) {
                Utils.TimberLogsAPI("API Response: GetOrderWithOSVersion => handleOrderResponse => handleNewOrder =>  Order ID: ${orderHistoryObject.orderId}, ToastRestaurantGuid: ${AppComman.getInstance(actContext)?.toastRestaurantGuid}, isTabletNotify: ${orderHistoryObject.orderObject?.isTabletNotify}")
                Utils.TimberLogsAPI("API Response: GetOrderWithOSVersion => handleOrderResponse => handleNewOrder => Order ID: ${orderHistoryObject.orderId}, Active OrderID: $orderId")
            }

            // Example: activeOrderIds "12,15" and incoming 15 → already listed, skipped. Incoming
            // 18 → saved as "12,15,18" and queued. Splitting on commas avoids "5" matching inside
            // "15".
            if (orderId != null && orderId.isNotEmpty()) {
                // activeOrderIds is a comma-separated list of order ids
                if (!orderId.split(",").contains("${orderHistoryObject.orderId}")) {
                    val orderIds = "$orderId,${orderHistoryObject.orderId}"
                    AppComman.getInstance(activity).activeOrderIds = orderIds
                    SetNewOrderTagValue(orderHistoryObject)
                }
            } else {
                // A null or empty stored list starts over with just this id, e.g. "18".
                val orderIds = "${orderHistoryObject.orderId}"
                AppComman.getInstance(activity).activeOrderIds = orderIds
                SetNewOrderTagValue(orderHistoryObject)
            }

        }
    }

    /**
     * Shows the generic server error through the host activity; no list or sound state changes on
     * failure.
     */
    internal fun handleOrderFailure(response: Response<OrderItemResponse>) {
        if (response.errorBody() != null) {
            response.errorBody()?.string()
        }
        mActivity?.onNetworkConnectionChanged(
            mActivity!!.getString(R.string.LBL_SERVER_ERROR),
            false
        )
        if ("515".equals(AppComman.getInstance(context)?.storeId, ignoreCase = true)) {
            Utils.TimberLogsAPI("API Response: GetOrderWithOSVersion => Response: Failed")
        }
    }


    /**
     * Chooses the alert after a response. If the splash tag holds a queue: non-empty → ring and
     * show it; empty → only reselect the current order. If there is no tag, curbside rings only
     * when mOrderHistoryObject is set and curbSideStatus has sound on.
     */
    private fun SoundEffectAction(mOrderHistoryObject: OrderHistoryObject?) {

        if (newOrderSplash?.tag != null) {
            if ("515".equals(AppComman.getInstance(context)?.storeId, ignoreCase = true)) {
                Utils.TimberLogsAPI("handleSendOrderNow===>:   Splash Null: false")
            }
            // The tag is the queue list created in SetNewOrderTagValue.
            val mList = newOrderSplash?.tag as ArrayList<OrderHistoryObject>

            if (!mList.isEmpty()) {
                if ("515".equals(AppComman.getInstance(context)?.storeId, ignoreCase = true)) {
                    Utils.TimberLogsAPI("handleSendOrderNow===>:   Order Object Empty: false")
                }
                DisplayNewOrderComing(mList)
                // DisplayNewOrderComing has just selected the first queued order through
                // OnItemClick; the selected id is then moved to the last queued order, e.g. queue
                // [21, 24] ends with 24 selected.
                activeOrderItemAdapter?.setSelectedOrderId(
                    mList[mList.size - 1].orderId)
            } else {
                // With no rows, nothing can be reselected, so the method returns before
                // OnItemClick loads a detail fragment.
                if (activeOrderItemAdapter != null && activeOrderItemAdapter!!.itemCount == 0) {
                    return
                }
                if ("515".equals(AppComman.getInstance(context)?.storeId, ignoreCase = true)) {
                    Utils.TimberLogsAPI("handleSendOrderNow===>:   Order Object Empty: true")
                }
                val orderHistoryObject =
                    activeOrderItemAdapter?.getSelectedOrderId()?.let { it1 ->
                        activeOrderItemAdapter?.getItem(
                            it1
                        )
                    }
                orderHistoryObject?.let { it1 ->
                    OnItemClick(it1)
                }
            }

        } else {
            if (mOrderHistoryObject != null && curbSideStatus != null && curbSideStatus!!.isCurbSideSoundStatus) {
                if ("515".equals(AppComman.getInstance(context)?.storeId, ignoreCase = true)) {
                    Utils.TimberLogsAPI("handleSendOrderNow===>:   Splash Null: true")
                }
                OnSoundForCurbside(mOrderHistoryObject)
            } else {
                if ("515".equals(AppComman.getInstance(context)?.storeId, ignoreCase = true)) {
                    Utils.TimberLogsAPI("handleSendOrderNow===>:  SoundEffectAction  Else case")
                }
            }

        }
    }


    /**
     * The splash view's tag acts as the shared queue of pending new orders. The first call creates
     * the list; later calls append to the same list in place. Every queued order is also printed.
     */
    private fun SetNewOrderTagValue(orderHistoryObject: OrderHistoryObject) {

        val mList = ArrayList<OrderHistoryObject?>()
        if (newOrderSplash?.tag == null) {
            if ("515".equals(AppComman.getInstance(context)?.storeId, ignoreCase = true)) {
                Utils.TimberLogsAPI("API Response: GetOrderWithOSVersion => handleOrderResponse => handleNewOrder => SetNewOrderTagValue => Order ID: ${orderHistoryObject.orderId}, Order Splash Tag: False")
            }
            mList.add(orderHistoryObject)
            newOrderSplash?.tag = mList
        } else {
            if ("515".equals(AppComman.getInstance(context)?.storeId, ignoreCase = true)) {
                Utils.TimberLogsAPI("API Response: GetOrderWithOSVersion => handleOrderResponse => handleNewOrder => SetNewOrderTagValue => Order ID: ${orderHistoryObject.orderId}, Order Splash Tag: True")
            }
            val mL = newOrderSplash?.tag as ArrayList<OrderHistoryObject?>
            mL.add(orderHistoryObject)
        }
        PrintNewOrder(orderHistoryObject)
    }

    /**
     * Printing is delegated to HomeActivity; if the host is not a HomeActivity, nothing prints.
     */
    fun PrintNewOrder(orderHistoryObject: OrderHistoryObject) {
        if ("515".equals(AppComman.getInstance(context)?.storeId, ignoreCase = true)) {
            Utils.TimberLogsAPI("API Response: GetOrderWithOSVersion => handleOrderResponse => handleNewOrder => SetNewOrderTagValue => Order ID: ${orderHistoryObject.orderId}, Print New Order: True")
        }
        mActivity?.PrintNewOrder(orderHistoryObject)
    }

    /**
     * Replaces the child detail fragment, passing the selected order id under ORDERID; with no
     * adapter, the bundle is empty. commitAllowingStateLoss avoids the IllegalStateException that
     * commit throws after state is saved.
     */
    fun AddFragmentItem() {
        val fragment = ActiveOrderDetailFragment()
        val args = Bundle()
        activeOrderItemAdapter?.let { args.putInt(ORDERID, it.getSelectedOrderId()) }
        fragment.arguments = args
        val ft = childFragmentManager.beginTransaction()
        ft.replace(R.id.fragment_container, fragment)
        ft.commitAllowingStateLoss()
    }


    fun checkOrderSize() {
        // A null adapter compares as null == 0, which is false, so the empty-state view is hidden
        // rather than shown.
        val status = activeOrderItemAdapter?.itemCount == 0
        if (status) {
            binding?.noDataLayout?.noDataLayout?.visibility = View.VISIBLE
        } else {
            binding?.noDataLayout?.noDataLayout?.visibility = View.GONE
        }

    }

    /**
     * Wraps a single order for checkSoundStatus; a null order yields an empty list, so the sound
     * plays but no ring status is reported.
     */
    private fun StartSoundCurbside(orderHistoryObject: OrderHistoryObject?) {
        val orderHistoryObjectArrayList = ArrayList<OrderHistoryObject>()
        if (orderHistoryObject != null) {
            orderHistoryObjectArrayList.add(orderHistoryObject)
        }
        checkSoundStatus(false, orderHistoryObjectArrayList)
    }

    fun StartSoundNewOrder(orderHistoryObjects: ArrayList<OrderHistoryObject>?) {
        if ("515".equals(AppComman.getInstance(context)?.storeId, ignoreCase = true)) {
            Utils.TimberLogsAPI("API Response: GetOrderWithOSVersion => handleOrderResponse => SoundEffectAction => DisplayNewOrderComing=> => StartSoundNewOrder: Orders Size: " + orderHistoryObjects?.size)
        }
        checkSoundStatus(true, orderHistoryObjects)
    }

    /**
     * Stops and releases both players, then creates fresh ones, so at most one looping sound runs.
     * Both players are created, but only the one for this type starts; the other stays idle until
     * the next stop. MediaPlayer.create returns null on failure, which skips that sound.
     */
    private fun checkSoundStatus(
        isNewOrderType: Boolean,
        orderHistoryObjects: ArrayList<OrderHistoryObject>?,
    ) {
        try {
            StopSoundCurbside()
            StopSoundNewOrder()
            val applicationContext = mActivity?.applicationContext
            mpCubSidePlayer = MediaPlayer.create(
                applicationContext,
                R.raw.curbside
            )
            mpNewOrderPlayer = MediaPlayer.create(
                applicationContext,
                R.raw.bell
            )
            mpNewOrderPlayer?.apply {
                isLooping = true
                setVolume(1.0f, 1.0f)
            }
            mpCubSidePlayer?.apply {
                isLooping = true
                setVolume(1.0f, 1.0f)
            }

            if (isNewOrderType) {
                if (mpNewOrderPlayer != null && !mpNewOrderPlayer!!.isPlaying) {
                    mpNewOrderPlayer!!.start()
                }
            } else {
                if (mpCubSidePlayer != null && !mpCubSidePlayer!!.isPlaying) {
                    mpCubSidePlayer!!.start()
                }
            }
            if (AppComman.getInstance(applicationContext)?.storeId.equals(
                    "515",
                    ignoreCase = true
                )
            ) {
                Utils.TimberLogsAPI("API Response: GetOrderWithOSVersion => handleOrderResponse => SoundEffectAction => DisplayNewOrderComing=> => StartSoundNewOrder => checkSoundStatus: true, Orders Size: " + orderHistoryObjects?.size)
            }

            // Ring status is reported after starting playback, so callRingStatusAPI can see
            // whether a player is actually playing.
            callRingStatusAPI(orderHistoryObjects)

        } catch (e: Exception) {
            e.printStackTrace()
            if ("515".equals(AppComman.getInstance(context)?.storeId, ignoreCase = true)) {
                Utils.TimberLogsAPI("API Response: GetOrderWithOSVersion => handleOrderResponse => SoundEffectAction => DisplayNewOrderComing=> => StartSoundNewOrder => checkSoundStatus: False, Orders Exception: " + orderHistoryObjects?.size)
            }
            // Also reported on an exception, so the server still receives a status (normally
            // "false") when playback setup throws.
            callRingStatusAPI(orderHistoryObjects)
        }
    }


    /**
     * Reports per order whether a sound is playing: "false" when neither player is playing, "true"
     * otherwise. Example: the bell failed to create and curbside never started → every order gets
     * "false". A null or empty list sends nothing.
     */
    private fun callRingStatusAPI(orderHistoryObjects: ArrayList<OrderHistoryObject>?) {

        if (orderHistoryObjects != null && orderHistoryObjects.size > 0) {
            for (orderHistoryObject in orderHistoryObjects) {
                if (mpNewOrderPlayer == null || !mpNewOrderPlayer!!.isPlaying) {
                    if (mpCubSidePlayer == null || !mpCubSidePlayer!!.isPlaying) {
                        if ("515".equals(
                                AppComman.getInstance(context)?.storeId,
                                ignoreCase = true
                            )
                        ) {
                            Utils.TimberLogsAPI("API Response: GetOrderWithOSVersion => handleOrderResponse => SoundEffectAction => DisplayNewOrderComing=> => StartSoundNewOrder => checkSoundStatus: true => callRingStatusAPI => False: Orders Size: " + orderHistoryObject.orderId)
                        }
                        changeOrderRingStatus("false", orderHistoryObject)
                        continue
                    }
                }
                if ("515".equals(AppComman.getInstance(context)?.storeId, ignoreCase = true)) {
                    Utils.TimberLogsAPI("API Response: GetOrderWithOSVersion => handleOrderResponse => SoundEffectAction => DisplayNewOrderComing=> => StartSoundNewOrder => checkSoundStatus: true => callRingStatusAPI => True: Orders Size: " + orderHistoryObject.orderId)
                }
                changeOrderRingStatus("true", orderHistoryObject)
            }
        } else {
            if ("515".equals(AppComman.getInstance(context)?.storeId, ignoreCase = true)) {
                Utils.TimberLogsAPI("API Response: GetOrderWithOSVersion => handleOrderResponse => SoundEffectAction => DisplayNewOrderComing=> => StartSoundNewOrder => checkSoundStatus: true => callRingStatusAPI => = false, == Order Size:=====" + orderHistoryObjects?.size)
            }
        }

    }

    /**
     * The players live in the companion, so they must be stopped here or they would keep ringing
     * after the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (call != null) {
            call!!.cancel()
        }
        StopSound()
    }

    /**
     * Resets the selection to 0 first, so a null order leaves nothing selected. New or ready
     * orders scroll to the top and move to "Preparing". "send order now" orders do the same only
     * if their pickup type is set and not curbside. Every path ends by loading the detail
     * fragment.
     */
    override fun OnItemClick(orderHistoryObject: OrderHistoryObject?) {
        activeOrderItemAdapter?.setSelectedOrderId(0)
        if (orderHistoryObject != null) {
            activeOrderItemAdapter?.setSelectedOrderId(orderHistoryObject.orderId)
            if ("515".equals(AppComman.getInstance(context)?.storeId, ignoreCase = true)) {
                Utils.TimberLogsAPI("API Response: GetOrderWithOSVersion => handleNewOrder => SoundEffectAction => OnItemClick ==> orderHistoryObject null = false => Orders ID: ${orderHistoryObject.orderId}, Order Status: ${orderHistoryObject.status}")
            }
            if (orderHistoryObject.status.equals(
                    "Ready for printing",
                    ignoreCase = true
                ) || orderHistoryObject.status.equals("new order", ignoreCase = true)
            ) {
                activeOrderItemAdapter?.getItemPositionById(orderHistoryObject.orderId)
                    ?.let {
                        linearLayoutManager?.scrollToPositionWithOffset(
                            it, 0
                        )
                    }

                changeOrderStatus("Preparing", orderHistoryObject)
            } else if (Utils.getValidText(orderHistoryObject.status) && orderHistoryObject.status.equals(
                    "send order now",
                    ignoreCase = true
                )
            ) {
                if (orderHistoryObject.orderObject != null && Utils.getValidText(
                        orderHistoryObject.orderObject.pickupType
                    ) && !orderHistoryObject.orderObject.pickupType.lowercase(Locale.getDefault()).equals(
                        "curbside", ignoreCase = true
                    )
                ) {
                    activeOrderItemAdapter?.getItemPositionById(orderHistoryObject.orderId)
                        ?.let {
                            linearLayoutManager?.scrollToPositionWithOffset(
                                it, 0
                            )
                        }
                    changeOrderStatus("Preparing", orderHistoryObject)
                }
            }
        } else {
            if ("515".equals(AppComman.getInstance(context)?.storeId, ignoreCase = true)) {
                Utils.TimberLogsAPI("API Response: GetOrderWithOSVersion => handleOrderResponse => SoundEffectAction => DisplayNewOrderComing=> OnItemClick === >  orderHistoryObject null = true")
            }
        }
        AddFragmentItem()
    }

    /**
     * Index 0 is read directly, so callers must pass a non-empty list, as SoundEffectAction does.
     * Starts the bell, shows the splash with the queue size (3 queued → "3") and selects the first
     * order.
     */
    fun DisplayNewOrderComing(orderHistoryObjects: ArrayList<OrderHistoryObject>) {
        if ("515".equals(AppComman.getInstance(context)?.storeId, ignoreCase = true)) {
            Utils.TimberLogsAPI("API Response: GetOrderWithOSVersion => handleOrderResponse => SoundEffectAction => DisplayNewOrderComing=> Orders Size: " + orderHistoryObjects.size)
        }
        StartSoundNewOrder(orderHistoryObjects)
        val orderId = orderHistoryObjects[0].orderId
        activeOrderItemAdapter?.getItemPositionById(orderId)
            ?.let { linearLayoutManager?.scrollToPositionWithOffset(it, 0) }
        newOrderSplash?.visibility = View.VISIBLE
        TxtTotalItem?.text = orderHistoryObjects.size.toString()
        OnItemClick(orderHistoryObjects[0])
    }

    /**
     * Acts only for the order armed in curbSideStatus. With a geofence id other than 0, it rings
     * when the geofence's staff-sound flag is set and pickup is not "InStore", otherwise it
     * disarms. Without one, it rings unless pickup is "InStore"; a null pickup type compares
     * unequal, so it rings.
     */
    fun OnSoundForCurbside(orderHistoryObject: OrderHistoryObject?) {
        if ("515".equals(AppComman.getInstance(context)?.storeId, ignoreCase = true)) {
            Utils.TimberLogsAPI("handleSendOrderNow===>:   OnSoundForCurbside => Order ID: ==" + orderHistoryObject?.orderId)
        }
        if (orderHistoryObject?.orderId == curbSideStatus?.orderId) {

            orderHistoryObject?.orderId?.let { it1 ->
                activeOrderItemAdapter?.getItemPositionById(
                    it1
                )
            }?.let { it2 ->
                linearLayoutManager?.scrollToPositionWithOffset(
                    it2, 0
                )
            }
            OnItemClick(orderHistoryObject)
            if (orderHistoryObject?.geoFence != null && orderHistoryObject.geoFence.geofenceId != 0) {
                if (orderHistoryObject.geoFence.isTriggerSoundForStaffNotification
                    && !orderHistoryObject.orderObject?.pickupType?.lowercase(Locale.getDefault())?.trim { it <= ' ' }
                        .equals("InStore", ignoreCase = true)
                ) {
                    StartSoundCurbside(orderHistoryObject)
                } else {
                    curbSideStatus?.isCurbSideSoundStatus = false
                }
            } else {
                var pickupType: String? = null
                orderHistoryObject?.orderObject?.pickupType?.let {
                    pickupType = it.lowercase(Locale.getDefault()).trim { c -> c <= ' ' }
                }
                if (!pickupType.equals("InStore", ignoreCase = true)) {
                    StartSoundCurbside(orderHistoryObject)
                }
            }
            // Runs whenever the order matched, so the host switches to the active list even when
            // no sound was started.
            mActivity?.MoveToActiveFragment()
        }
    }

    /**
     * Dismisses the splash: stops all sounds, hides it, shows the scroll hint, then acts on the
     * first row only. New or ready → "Preparing"; "send order now" → the curbside path, which
     * still needs a matching curbSideStatus.
     */
    fun setNewOrderSplash() {
        StopSound()
        newOrderSplash?.visibility = View.GONE
        binding?.includeOrderView?.ScrollViewText?.setVisibility(View.VISIBLE)
        val itemCount = activeOrderItemAdapter!!.itemCount
        if (itemCount > 0) {
            val orderHistoryObject =
                activeOrderItemAdapter?.getOrderHistoryObjectByPosition(0)
            if (orderHistoryObject?.status.equals(
                    "Ready for printing",
                    ignoreCase = true
                ) || orderHistoryObject?.status.equals("new order", ignoreCase = true)
            ) {
                orderHistoryObject?.orderId?.let { it1 ->
                    activeOrderItemAdapter?.getItemPositionById(
                        it1
                    )
                }?.let { it2 ->
                    linearLayoutManager?.scrollToPositionWithOffset(
                        it2, 0
                    )
                }
                changeOrderStatus("Preparing", orderHistoryObject)
            } else if (orderHistoryObject?.status.equals("send order now", ignoreCase = true)
            ) {
                OnSoundForCurbside(orderHistoryObject)
            }
        }
    }

    fun StopSound() {
        StopSoundNewOrder()
        StopSoundCurbside()
    }

    /**
     * Shows the progress overlay and sends the new status on an IO coroutine through
     * executeChangeOrderStatus; offline, it shows the connection error and sends nothing.
     */
    fun changeOrderStatus(status: String, mHistoryObject: OrderHistoryObject?) {

        AppComman.getInstance(actContext).onHideKeyboard(activity)
        if (AppComman.getInstance(actContext).isConnectingToInternet(activity)) {
            binding?.includeProgressBar?.llProgressView?.visibility = View.VISIBLE
            if (swipeByService == null) {
                val token = AppComman.getInstance(actContext).token
                swipeByService =
                    ServiceGenerator.createService(
                        activity,
                        SwipeByService::class.java,
                        "Bearer $token"
                    )
            }
            GlobalScope.launch(Dispatchers.IO) {

                executeChangeOrderStatus(mHistoryObject!!, status)

            }
        } else {
            NoInternetError()
        }
    }

    /**
     * Looks up by order id through the adapter, the same call SetDataValue uses with the selected
     * id; returns null without an adapter.
     */
    fun GetOrderHistoryItem(orderId: Int): OrderHistoryObject? {
        return activeOrderItemAdapter?.getItem(orderId)
    }

    /**
     * Disarms curbside, then posts notifyDataSetChanged to the RecyclerView so the rebind runs on
     * the UI thread after current work.
     */
    fun ManageStopSoundCubSideUI() {
        DefaultSetCubSideValue()

        binding?.includeOrderView?.orderRecyclerView?.post {
            activeOrderItemAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Unlike changeOrderStatus, this shows no progress overlay; it runs ChangeOrderRingStatusTask
     * on an IO coroutine with this fragment.
     */
    private fun changeOrderRingStatus(
        status: String,
        mHistoryObject: OrderHistoryObject?,
    ) {
        AppComman.getInstance(actContext).onHideKeyboard(activity)
        if (AppComman.getInstance(actContext).isConnectingToInternet(activity)) {

            if (swipeByService == null) {
                val token = AppComman.getInstance(actContext).token
                swipeByService =
                    ServiceGenerator.createService(
                        activity,
                        SwipeByService::class.java,
                        "Bearer $token"
                    )
            }
            GlobalScope.launch(Dispatchers.IO) {
                ChangeOrderRingStatusTask(mHistoryObject!!, status, this@ActiveOrderFragment).run()

            }
        } else {
            if ("515".equals(AppComman.getInstance(context)?.storeId, ignoreCase = true)) {
                Utils.TimberLogsAPI("callRingStatusAPI => Response = No Internet Orders Size: " + mHistoryObject?.orderId)
            }
            NoInternetError()
        }
    }

    /**
     * Shared by every instance, so sound state and curbside state survive view recreation and can
     * be stopped without a fragment reference.
     */
    companion object {

        /**
         * Bundle key under which AddFragmentItem passes the selected order id.
         */
        const val ORDERID = "OrderId"
        var mpNewOrderPlayer: MediaPlayer? = null
        var mpCubSidePlayer: MediaPlayer? = null
        @JvmField
        var curbSideStatus: CurbSideStatus?
            = CurbSideStatus(0, false)


        /**
         * Stops only if playing, but always releases and clears the field, so the next
         * checkSoundStatus creates a new player; calling it again is a no-op.
         */
        fun StopSoundCurbside() {
            if (mpCubSidePlayer != null) {
                if (mpCubSidePlayer!!.isPlaying) {
                    mpCubSidePlayer!!.stop()
                }
                mpCubSidePlayer!!.release()
                mpCubSidePlayer = null
            }
        }

        /**
         * Same stop-release-clear sequence for the new-order bell, so StopSound and
         * checkSoundStatus can call it repeatedly.
         */
        fun StopSoundNewOrder() {
            if (mpNewOrderPlayer != null) {
                if (mpNewOrderPlayer!!.isPlaying) {
                    mpNewOrderPlayer!!.stop()
                }
                mpNewOrderPlayer!!.release()
                mpNewOrderPlayer = null
            }
        }
    }
}
