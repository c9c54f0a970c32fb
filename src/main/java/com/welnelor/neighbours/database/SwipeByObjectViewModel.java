/*
 * Exposes the repository to screens through an AndroidViewModel, so the repository, and with it
 * the database and DAO, lives as long as the view model rather than one activity. Each public
 * method forwards to the matching repository call with the same arguments. LiveData lists can be
 * observed from the UI, while count, lookup and plain-list methods return their value
 * synchronously on whichever thread calls them.
 */
package com.welnelor.neighbours.database;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.welnelor.neighbours.OrderHistoryEntity.OrderHistoryObject;
import com.welnelor.neighbours.OrderHistoryEntity.PreOrderHistoryObject;
import com.welnelor.neighbours.preOrder.model.PrinterSettings;

import java.util.List;

public class SwipeByObjectViewModel extends AndroidViewModel {

    private SwipeByObjectRepository mRepository;

    /**
     * The Application passed in by the framework is reused for the repository, so no activity
     * context is held.
     */
    public SwipeByObjectViewModel(Application application) {
        super(application);
        mRepository = new SwipeByObjectRepository(application);
    }

    public LiveData<List<OrderHistoryObject>> getAllActiveOrderItemHistory() {
        return mRepository.getAllActiveOrderItemHistory();
    }

    public OrderHistoryObject getActiveOrderItemHistory(int OrderId) {
        return mRepository.getActiveOrderItemHistory(OrderId);
    }

    public PreOrderHistoryObject getPreOrderItem(int orderId){
        return mRepository.getPreOrderItem(orderId);
    }

    /**
     * Returns before the insert has happened, because the repository queues it on the write
     * executor.
     */
    public void insertOrderHistory(OrderHistoryObject orderItem) {
        mRepository.insertOrderHistory(orderItem);
    }

    public void insertPreOrder(PreOrderHistoryObject orderItem) {
        mRepository.insertPreOrder(orderItem);
    }

    public void insertOrderHistoryAll(List<OrderHistoryObject> orderItem) {
        mRepository.insertOrderHistoryAll(orderItem);
    }

    public void deleteOrderHistoryAll() {
        mRepository.deleteOrderHistoryAll();
    }

    public void deleteActiveOrderAll() {
        mRepository.deleteActiveOrderAll();
    }

    public void deleteCompletedOrderAll() {
        mRepository.deleteCompletedOrderAll();
    }

    public void deletePreOrderAll() {
        mRepository.deletePreOrderAll();
    }

    public void deletePreOrder(int id) {
        mRepository.deletePreOrder(id);
    }

    public void UpdateOrderHistoryData(String status, String updatedDate, int orderId) {
        mRepository.UpdateOrderHistoryData(status, updatedDate, orderId);
    }

    public LiveData<List<OrderHistoryObject>> getAllCompleteOrderItemHistory() {
        return mRepository.getAllCompleteOrderItemHistory();
    }

    /**
     * Two overloads share this name: this one takes a status string and the one below takes none;
     * both go straight to the DAO through the repository.
     */
    public int getOrderHistoryCount(String status) {
        return mRepository.getOrderHistoryCount(status);
    }

    public int getPreOrderHistoryCount(){
        return mRepository.getPreOrderHistoryCount();
    }

    public int getOrderHistoryCount() {
        return mRepository.getOrderHistoryCount();
    }

    public int isAvailableOrderItem(int OrderId) {
        return mRepository.isAvailableOrderItem(OrderId);
    }

    public String ActiveOrderUpdateDate() {
        return mRepository.ActiveOrderUpdateDate();
    }

    public LiveData<List<PreOrderHistoryObject>> getAllPreOrdersItems(){
        return mRepository.getAllPreOrdersItems();

    }

    public List<PreOrderHistoryObject> getAllPreOrders(){
        return mRepository.getAllPreOrders();
    }

    public int getPreOrderCount(){
        return mRepository.getPreOrderCount();
    }

    public int getOrderCompletedCount(){
        return mRepository.getOrderCompletedCount();
    }

    public int getOrderActiveCount(){
        return mRepository.getOrderActiveCount();
    }

    public int isAvailablePreOrder(int OrderId){
        return mRepository.isAvailablePreOrder(OrderId);
    }

    /**
     * Unlike the other writes, this one is queued on the write executor here, and the repository
     * then queues the actual insert again, so the row is written by a second task that runs after
     * the first.
     */
    public void insertPrinterSettings(PrinterSettings printerSettings) {
        SwipeByDatabase.databaseWriteExecutor.execute(() -> {
            mRepository.insertPrinterSettings(printerSettings);
        });
    }
    /**
     * Deletion takes the same two queued steps as insertPrinterSettings above.
     */
    public void deletePrinterSettings() {
        SwipeByDatabase.databaseWriteExecutor.execute(() -> {
            mRepository.deletePrinterSettings();
        });
    }
    public PrinterSettings getBLEPrinterSettings() {
        return mRepository.getBLEPrinterSettings();
    }

}
