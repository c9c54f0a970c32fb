/*
 * Declares the store app's REST endpoints as a Retrofit interface: orders and pre-orders, login
 * and password reset, store status and closing dates, delivery modes, refunds, SMS notification,
 * and menu and modifier stock. Proxies come from ServiceGenerator.createService. Paths without a
 * leading slash resolve against its base URL, and its interceptor adds the shared headers and the
 * token. Each method returns a Call, which the caller runs synchronously or asynchronously.
 */
package com.welnelor.neighbours.restAPI.Api;

import com.welnelor.neighbours.OrderHistoryEntity.OrderNotificationOnSmsResponse;
import com.welnelor.neighbours.OrderHistoryEntity.RefundDataModel;
import com.welnelor.neighbours.activeOrder.model.AppLatestVersionResponse;
import com.welnelor.neighbours.models.MultiStoresModelResponse;
import com.welnelor.neighbours.outOfStock.models.MenuItemModifiersModel;
import com.welnelor.neighbours.outOfStock.models.ResponseMenuCategoryModel;
import com.welnelor.neighbours.outOfStock.models.ResponseMenuItemModifiersModel;
import com.welnelor.neighbours.outOfStock.models.ResponseMenuItemsModel;
import com.welnelor.neighbours.outOfStock.models.ResponseUpdateMenuItemsModel;
import com.welnelor.neighbours.outOfStock.models.ResponseUpdateModifiersModel;
import com.welnelor.neighbours.preOrder.model.CancelPreOrderResponse;
import com.welnelor.neighbours.restAPI.ApiEntity.ForgotPasswordEntity;
import com.welnelor.neighbours.restAPI.ApiEntity.LoginEntity;
import com.welnelor.neighbours.restAPI.ApiResponse.CommonResponse;
import com.welnelor.neighbours.restAPI.ApiResponse.LoginResponse;
import com.welnelor.neighbours.restAPI.ApiResponse.OrderItemResponse;
import com.welnelor.neighbours.restAPI.ApiResponse.OrderStatusResponse;
import com.welnelor.neighbours.restAPI.ApiResponse.PreOrderItemResponse;
import com.welnelor.neighbours.restAPI.ApiResponse.StopTakingResponse;
import com.welnelor.neighbours.restAPI.ApiResponse.UpdateOrderLastSeenResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface SwipeByService {

    /**
     * Takes no arguments, so the request carries only the interceptor headers.
     */
    @GET("Store/GetPreOrdersByStoreId")
    Call<PreOrderItemResponse> GetPreOrdersByStoreId();

    /**
     * The value passed as start goes out as the pageno query parameter.
     */
    @GET("Store/GetCompleteOrdersByStoreId")
    Call<OrderItemResponse> GetCompleteOrdersByStoreId(@Query("pageno") int start);

    /**
     * The v3 prefix is resolved relative to the base URL path, like every other path here.
     */
    @GET("v3/Store/GetOrdersByStoreIdNewWithOSVersion")
    Call<OrderItemResponse> GetOrdersByStoreIdNewWithOSVersion(@Query("UpdatedDate") String UpdatedDate, @Query("OSVersion") String OSVersion, @Query("AppVersion") String AppVersion);

    /**
     * Uses GET even though it updates the store's last-seen state, so all arguments travel in the
     * query string.
     */
    @GET("Store/UpdateStoreLastSeenWithOSVersion")
    Call<UpdateOrderLastSeenResponse> UpdateStoreLastSeenWithOSVersion(@Query("UpdatedDate") String UpdatedDate, @Query("DeviceToken") String DeviceToken, @Query("OSVersion") String OSVersion, @Query("AppVersion") String AppVersion);

    /**
     * Posts the login entity as a JSON body.
     */
    @Headers({"Content-Type: application/json"})
    @POST("token")
    Call<LoginResponse> login(@Body LoginEntity loginBody);

    /**
     * Retrofit sends an empty body for a POST that has only query parameters.
     */
    @POST("Store/UpdateOrderStatus")
    Call<OrderStatusResponse> UpdateOrderStatus(@Query("orderId") String orderId, @Query("status") String status);

    /**
     * Call<Object> makes Gson parse the response into generic maps, lists or primitives.
     */
    @POST("Store/UpdateOrderRingingStatus")
    Call<Object> UpdateOrderRingStatus(@Query("orderId") String orderId, @Query("isRinging") String isRinging);

    @GET("Store/CancelPreOrderByStore")
    Call<CancelPreOrderResponse> CancelPreOrderByStore(@Query("PreOrderId") int preOrderId);

    @GET("Store/GetStoreOfflineStatus")
    Call<StopTakingResponse> GetStoreOfflineStatus();

    /**
     * Dates are passed as plain strings; no format is enforced here.
     */
    @GET("Store/UpdateClosingDates")
    Call<StopTakingResponse> UpdateClosingDates(@Query("startdate") String startdate, @Query("enddate") String enddate);

    @Headers({"Content-Type: application/json"})
    @POST("Account/ForgotPassword")
    Call<CommonResponse> ForgotPassword(@Body ForgotPasswordEntity ForgetPassBody);

    @GET("Store/GetAppLatestVersion")
    Call<AppLatestVersionResponse> GetAppLatestVersion();

    @GET("Store/GetMSMLocationList")
    Call<MultiStoresModelResponse> getMultipleStores(@Query("userId") String userId);

    /**
     * A Content-Type header on a GET that has no body only sets the header; the interceptor's
     * header() call replaces it anyway.
     */
    @GET("Store/SendOrderNotificationOnSMS")
    @Headers({"Content-Type: application/json"})
    Call<OrderNotificationOnSmsResponse> SendOrderNotificationOnSMS(@Query("orderId") int orderId);

    /**
     * The same model serves as both request body and response type.
     */
    @Headers({"Content-Type: application/json"})
    @POST("Payment/CreateRefund")
    Call<RefundDataModel> CreateRefundRequest(@Body RefundDataModel refundDataModel);

    /**
     * The boolean is sent in the query as true or false.
     */
    @GET("Store/UpdateStore3rdPartyDeliveryStatus")
    @Headers({"Content-Type: application/json"})
    Call<String> Update3rdPartyDeliveryStatus(@Query("storeId") int storeId, @Query("is3rdPartyDelivery") boolean is3rdPartyDelivery);

    @GET("Store/UpdateStoreSelfDeliveryStatus")
    @Headers({"Content-Type: application/json"})
    Call<String> UpdateSelfDeliveryStatus(@Query("storeId") int storeId, @Query("isSelfDelivery") boolean isSelfDelivery);

    // Below code is for stock management (oos)
    @GET("StoreCategory/GetStoreCategories")
    @Headers({"Content-Type: application/json"})
    Call<ResponseMenuCategoryModel> GetMenuCategories(@Query("storeId") int storeId);

    /**
     * Posts a menu-items model as the request and gets a new instance of that type back.
     */
    @Headers({"Content-Type: application/json"})
    @POST("V2/storeMenu/GetCategoryItems")
    Call<ResponseMenuItemsModel> GetMenuItemsByCategory(@Body ResponseMenuItemsModel menuItemsModel);

    /**
     * Takes the same body type as the category lookup but returns the update result model.
     */
    @Headers({"Content-Type: application/json"})
    @POST("V2/storeMenu/ActiveInactiveItems")
    Call<ResponseUpdateMenuItemsModel> UpdateMenuItemStatus(@Body ResponseMenuItemsModel menuItemsModel);

    @GET("Customizations/GetCustomizationsItems")
    @Headers({"Content-Type: application/json"})
    Call<ResponseMenuItemModifiersModel> GetMenuItemModifiers(@Query("storeId") int storeId);

    /**
     * Posts a single modifier model to update its status.
     */
    @Headers({"Content-Type: application/json"})
    @POST("Customizations/UpdateCustomizationItem")
    Call<ResponseUpdateModifiersModel> UpdateMenuItemModifierStatus(@Body MenuItemModifiersModel modifiersModel);
}
