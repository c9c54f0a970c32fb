/*
 * Declares the Room queries on the database's three tables. Order-history reads return LiveData
 * lists that refresh when the table changes, while counts, single-row lookups, inserts, updates
 * and deletes return directly. Counts and deletes choose rows by exact literal status strings. The
 * pre-order and printer-settings sections follow the same pattern, keyed by preOrderId and
 * PrinterType. Methods that return a plain value or void run on the calling thread, and by default
 * Room refuses them on the main thread.
 */
package com.welnelor.neighbours.database;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.welnelor.neighbours.OrderHistoryEntity.OrderHistoryObject;
import com.welnelor.neighbours.OrderHistoryEntity.PreOrderHistoryObject;
import com.welnelor.neighbours.preOrder.model.PrinterSettings;

import java.util.List;

@Dao
public interface SwipeByObjectDAO {

    //*****************Order History *********************************//

    @Query("SELECT * FROM ORDERHISTORY")
    LiveData<List<OrderHistoryObject>> getOrderItemIds();

    /**
     * Completed means DELIVERED or CUSTOMER CANCELLED, the same pair that getOrderCompletedCount
     * and deleteCompletedOrderAll use.
     */
    @Query("SELECT * FROM ORDERHISTORY  where status = 'DELIVERED' or status = 'CUSTOMER CANCELLED'")
    LiveData<List<OrderHistoryObject>> getCompleteOrderItemIds();

    /**
     * In SQL, status != x is not true for a row whose status is NULL, so such rows are missing
     * from this result, and they never match the equality query below either.
     */
    @Query("SELECT * FROM ORDERHISTORY where status != :status")
    LiveData<List<OrderHistoryObject>> getOrderItemsWithoutStatus(String status);

    @Query("SELECT * FROM ORDERHISTORY where status = :status")
    LiveData<List<OrderHistoryObject>> getOrderItemsWithStatus(String status);

    /**
     * Counts the two completed statuses together with several in-progress ones; the string match
     * is exact, so a status spelled with other case or spacing is not counted.
     */
    @Query("SELECT count(*) FROM ORDERHISTORY WHERE status = 'DELIVERED' or status = 'CUSTOMER CANCELLED' or status = 'ACCEPTED'or status = 'ASSIGNED TO DRIVER' or status = 'DRIVER DELIVERING' or status = 'DRIVER ACCEPTED' or status = 'ORDER PICKED UP'")
    int getOrderHistoryCount();

    /**
     * Returns null when no row has that orderId.
     */
    @Query("SELECT * FROM ORDERHISTORY where orderId = :orderId LIMIT 1")
    OrderHistoryObject getActiveOrderItemHistory(int orderId);


    /**
     * Gives 0 or 1 because orderId is the primary key, so callers can treat the result as a
     * yes-or-no check.
     */
    @Query("Select COUNT(*) FROM ORDERHISTORY WHERE orderId LIKE :orderId")
    int isAvailableOrderHistory(int orderId);

    /**
     * A row with the same orderId is replaced, so callers insert again to update an order;
     * isAvailableOrderHistory tells whether the order was stored before.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertOrderHistory(OrderHistoryObject object);

    /**
     * Changes only status and updatedDate; if no row has that orderId, nothing is written and no
     * row is added.
     */
    @Query("UPDATE ORDERHISTORY SET status = :status, updatedDate = :updatedDate where orderId = :orderId")
    void UpdateOrderHistory(String status, String updatedDate, int orderId);

    /**
     * max over a TEXT column compares strings, so the result is the latest date only if dates are
     * stored in a form that sorts as text. It is null when the table is empty.
     */
    @Query("SELECT max(updatedDate) FROM ORDERHISTORY")
    String ActiveOrderUpdateDate();


    @Query("select count(*) from ORDERHISTORY  where status = 'ACCEPTED' or  status = 'READY' or status = 'ASSIGNED TO DRIVER' or  status = 'DRIVER READY' or  status = 'ORDER PICKUP' or  status = 'READY'")
    int getOrderActiveCount();

    @Query("select count(*) from ORDERHISTORY  where status = 'DELIVERED' or  status = 'CUSTOMER CANCELLED' ")
    int getOrderCompletedCount();

    /**
     * Overload of the count above that matches a single status given by the caller.
     */
    @Query("SELECT count(*) FROM ORDERHISTORY WHERE status = :status")
    int getOrderHistoryCount(String status);

    /**
     * Deletes every status getOrderActiveCount counts, and 'DRIVER ACCEPTED' as well.
     */
    @Query("DELETE FROM ORDERHISTORY WHERE status = 'ACCEPTED' or status = 'READY' or status = 'ASSIGNED TO DRIVER' or status = 'DRIVER READY' or status = 'DRIVER ACCEPTED' or status = 'ORDER PICKUP'")
    void deleteActiveOrderAll();

    @Query("DELETE FROM ORDERHISTORY WHERE status = 'DELIVERED' or status = 'CUSTOMER CANCELLED'")
    void deleteCompletedOrderAll();

    @Query("DELETE FROM ORDERHISTORY")
    void deleteOrderHistoryAll();

    /**
     * One insert for the whole list; rows with a stored key replace the stored ones.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertOrderHistoryAll(List<OrderHistoryObject> orderHistoryObject);


    //*****************Pre Order History *********************************//

    @Query("SELECT * FROM PREORDERHISTORY")
    LiveData<List<PreOrderHistoryObject>> getAllPreOrdersItems();

    /**
     * Same query as getAllPreOrdersItems, but it returns the list once instead of as LiveData.
     */
    @Query("SELECT * FROM PREORDERHISTORY")
    List<PreOrderHistoryObject> getAllPreOrders();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertPreOrder(PreOrderHistoryObject object);

    @Query("SELECT count(*) FROM PREORDERHISTORY")
    int getPreOrderHistoryCount();


    /**
     * Runs the same count as getPreOrderHistoryCount.
     */
    @Query("SELECT count(*) FROM PREORDERHISTORY")
    int getPreOrderCount();

    /**
     * Returns null when no pre-order has that preOrderId.
     */
    @Query("SELECT * FROM PREORDERHISTORY where preOrderId = :preOrderId LIMIT 1")
    PreOrderHistoryObject getPreOrderItem(int preOrderId);

    /**
     * Returns the number of rows deleted: 0 or 1, since preOrderId is the primary key.
     */
    @Query("DELETE FROM PREORDERHISTORY WHERE preOrderId= :preOrderId")
    int deletePreOrder(int preOrderId);

    @Query("DELETE FROM PREORDERHISTORY")
    void deletePreOrderAll();

    /**
     * A pre-order with a stored preOrderId replaces the stored one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertPreOrderAll(List<PreOrderHistoryObject> preOrderHistoryObjectList);


    /**
     * 0 or 1, because preOrderId is the primary key.
     */
    @Query("Select COUNT(*) FROM PREORDERHISTORY WHERE preOrderId LIKE :preOrderId")
    int isAvailablePreOrder(int preOrderId);


    /**
     * PrinterType is the key, so settings of the same type replace the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insertPrinterSettings(PrinterSettings printerSettings);

    @Query("DELETE FROM PrinterSettings")
    void deletePrinterSettings();

    /**
     * Returns the row with the lowest PrinterType, or null when no settings are stored.
     */
    @Query("SELECT * FROM PrinterSettings  ORDER BY PrinterType ASC LIMIT 1 ")
    PrinterSettings getBLEPrinterSettings();

    /**
     * Runs the same statement as deletePrinterSettings.
     */
    @Query("DELETE FROM PrinterSettings")
    void deleteAllPrinterSettings();

}
