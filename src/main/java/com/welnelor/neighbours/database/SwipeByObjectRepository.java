/*
 * Wraps the order DAO of the shared database so the view model never touches it directly. The
 * constructor fetches the database once and keeps its DAO, and each later call delegates to that
 * DAO. Every insert, delete and update is handed to SwipeByDatabase.databaseWriteExecutor and
 * returns before the write has run, so callers get no result and no error back. The int, String,
 * object and plain-list reads return their value directly on the calling thread.
 */
package com.welnelor.neighbours.database;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.welnelor.neighbours.OrderHistoryEntity.OrderHistoryObject;
import com.welnelor.neighbours.OrderHistoryEntity.PreOrderHistoryObject;
import com.welnelor.neighbours.preOrder.model.PrinterSettings;

import java.util.List;

public class SwipeByObjectRepository {

    private SwipeByObjectDAO swipeByObjectDAO;
    SwipeByDatabase db;

    /**
     * Package-private, so only classes in this package, such as the view model, can build one.
     * getDatabase gets the Application rather than an activity, and orderItemDAO supplies the
     * single DAO used for orders, pre-orders and printer settings alike.
     */
    SwipeByObjectRepository(Application application) {
        db = SwipeByDatabase.getDatabase(application);
        swipeByObjectDAO = db.orderItemDAO();
    }

    /**
     * The active list below passes this same literal to the opposite query, so both must be
     * changed together to keep splitting orders by that one status value.
     */
    LiveData<List<OrderHistoryObject>> getAllCompleteOrderItemHistory() {
        return swipeByObjectDAO.getOrderItemsWithStatus("Completed");
    }

    LiveData<List<OrderHistoryObject>> getAllActiveOrderItemHistory() {
        return swipeByObjectDAO.getOrderItemsWithoutStatus("Completed");
    }

    /**
     * Unlike getAllPreOrdersItems, this returns a plain list computed on the calling thread, so it
     * reflects only what is stored at the moment of the call.
     */
    List<PreOrderHistoryObject> getAllPreOrders(){
        return swipeByObjectDAO.getAllPreOrders();
    }

    LiveData<List<PreOrderHistoryObject>> getAllPreOrdersItems(){
        return swipeByObjectDAO.getAllPreOrdersItems();
    }

    void insertOrderHistory(OrderHistoryObject orderItems) {
        // Queued on the shared write executor and returns at once; a read made right after this
        // call may not yet see the new row.
        SwipeByDatabase.databaseWriteExecutor.execute(() -> {
            swipeByObjectDAO.insertOrderHistory(orderItems);
        });
    }

    void insertPreOrder(PreOrderHistoryObject orderItems) {
        SwipeByDatabase.databaseWriteExecutor.execute(() -> {
            swipeByObjectDAO.insertPreOrder(orderItems);
        });
    }

    void insertOrderHistoryAll(List<OrderHistoryObject> orderItems) {
        // The lambda holds the caller's list itself, so changes made to that list before the task
        // runs change what gets inserted.
        SwipeByDatabase.databaseWriteExecutor.execute(() -> {
            swipeByObjectDAO.insertOrderHistoryAll(orderItems);
        });
    }

    void deleteOrderHistoryAll() {
        SwipeByDatabase.databaseWriteExecutor.execute(() -> {
            swipeByObjectDAO.deleteOrderHistoryAll();
        });
    }

    void deleteActiveOrderAll() {
        SwipeByDatabase.databaseWriteExecutor.execute(() -> {
            swipeByObjectDAO.deleteActiveOrderAll();
        });
    }

    void deleteCompletedOrderAll() {
        SwipeByDatabase.databaseWriteExecutor.execute(() -> {
            swipeByObjectDAO.deleteCompletedOrderAll();
        });
    }

    void deletePreOrderAll(){
        SwipeByDatabase.databaseWriteExecutor.execute(() -> {
            swipeByObjectDAO.deletePreOrderAll();
        });
    }

    void deletePreOrder(int id){
        SwipeByDatabase.databaseWriteExecutor.execute(() -> {
            swipeByObjectDAO.deletePreOrder(id);
        });
    }

    /**
     * The arguments are status, date, then id, and they go unchanged to UpdateOrderHistory, so
     * callers must keep the two strings in that order.
     */
    void UpdateOrderHistoryData(String status, String updatedDate, int orderId) {
        SwipeByDatabase.databaseWriteExecutor.execute(() -> {
            swipeByObjectDAO.UpdateOrderHistory(status, updatedDate, orderId);
        });
    }

    int getOrderHistoryCount(String status) {
        return swipeByObjectDAO.getOrderHistoryCount(status);
    }

    int getOrderCompletedCount(){
        return swipeByObjectDAO.getOrderCompletedCount();
    }

    int getOrderActiveCount(){
        return swipeByObjectDAO.getOrderActiveCount();
    }

    int getPreOrderHistoryCount(){
        return swipeByObjectDAO.getPreOrderHistoryCount();
    }

    int getOrderHistoryCount() {
        return swipeByObjectDAO.getOrderHistoryCount();
    }

    int isAvailableOrderItem(int orderId) {
        return swipeByObjectDAO.isAvailableOrderHistory(orderId);
    }

    String ActiveOrderUpdateDate() {
        return swipeByObjectDAO.ActiveOrderUpdateDate();
    }

    public OrderHistoryObject getActiveOrderItemHistory(int OrderId) {
        return swipeByObjectDAO.getActiveOrderItemHistory(OrderId);
    }

    public PreOrderHistoryObject getPreOrderItem(int OrderId){
        return swipeByObjectDAO.getPreOrderItem(OrderId);
    }

    int getPreOrderCount(){
        return swipeByObjectDAO.getPreOrderCount();
    }

    int isAvailablePreOrder(int OrderId){
        return swipeByObjectDAO.isAvailablePreOrder(OrderId);
    }

    void insertPrinterSettings(PrinterSettings printerSettings) {
        SwipeByDatabase.databaseWriteExecutor.execute(() -> {
            swipeByObjectDAO.insertPrinterSettings(printerSettings);
        });
    }
    void deletePrinterSettings() {
        SwipeByDatabase.databaseWriteExecutor.execute(() -> {
            swipeByObjectDAO.deletePrinterSettings();
        });
    }

    PrinterSettings getBLEPrinterSettings() {
        return swipeByObjectDAO.getBLEPrinterSettings();
    }

}
