/*
 * Holds the string literals other classes look up data by, plus three int constants; there is no
 * logic, no state beyond these values and no call order. Most fields are public static but not
 * final, so any code can reassign one at runtime and every later reader then sees the new value.
 */
package com.welnelor.neighbours.Infrastructure;

public class MyPreference {
    public static String mPreferences = "preferences";

    /**
     * A number rather than a key like its neighbours; being non-final it is read at runtime, not
     * copied into the classes that use it.
     */
    public static int ConstantTimeIntervalValue = 60;
    public static String TimeIntervalValue = "TimeIntervalValue";
    public static String PRINTER_CONNECT_TIME_VALUE = "PrintConnectTimeValue";
    public static String PreOrderCount = "preOrderCount";
    public static String login = "login";
    public static String storeId = "storeId";
    public static String storeName = "storeName";
    public static String storeImageUrl = "storeImageUrl";
    /**
     * Final with a literal initializer, so the compiler copies 600 into each class that reads it;
     * changing it needs a rebuild of those readers.
     */
    public static final int NEW_ORDER_REFRESH_TIME = 600;

    public static final String BLE_SERVICE_ADDRESS = "BleServiceAddress";
    public static final String BLE_SERVICE_STATUS = "BleServiceStatus";

    public static String lastName = "lastName";
    public static String firstName = "firstName";
    public static String email = "email";
    public static String phone = "phone";
    public static String userId = "userId";
    public static String deleteOrder = "deleteOrder";
    public static String TOAST_RESTAURANT_GUID = "toastRestaurantGuid";
    public static String VERSIONCODE = "versionCode";
    public static String mUserLogin = "mUserLogin";

    /**
     * Fields of a nested interface are implicitly public, static and final, so these action
     * strings, and the id in the interface below, cannot be reassigned.
     */
    public interface ACTION {
        public static String STARTFOREGROUND_ACTION = "com.welnelor.neighbours.constants.action.startforeground";
        public static String STOPFOREGROUND_ACTION = "com.welnelor.neighbours.constants.action.stopforeground";
    }

    public interface NOTIFICATION_ID {
        public static int FOREGROUND_SERVICE = 102;
    }

    public static String isCategoryPrint = "isCategoryPrint";
    public static String isStoreLogoPrint = "isStoreLogoPrint";

    public static String SELF_DELIVERY = "selfDelivery";
    public static String IS_DELIVERY = "isDelivery";
    public static String token = "token";
    public static String deviceToken = "deviceToken";
    public static String role = "role";
    public static String password = "password";
    public static String orderSize = "orderSize";
    /**
     * The literal spells out foreground even though the field name does not; lookups use the
     * literal.
     */
    public static String APP_GOING_IN_GROUND_TIME = "appGoingInForegroundTime";
    public static String STOP_AUTO_OPEN = "stopAutoOpen";
    public static String PRE_ORDER_IDS = "pre_order_ids";
    public static String REMINDER_LATER_TIME = "remind_later_time";
    public static String shouldDeleteOrder = "shouldDeleteOrder";
    public static String IS_PRE_ORDER_PRINT_ENABLED = "is_pre_order_print";
    public static String MULTI_STORE = "multi_store";
    public static String ACTIVE_ORDER_IDS = "active_order_ids";
    public static String permissionCount = "permissionCount";
    /**
     * No two string values in this class are equal; keep it so when adding one, or two names would
     * look up the same thing.
     */
    public static String IS_APP_CRASHED = "isAppCrashed";
}
