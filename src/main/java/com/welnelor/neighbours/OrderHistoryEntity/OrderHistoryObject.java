/*
 * Each object serves both as the Gson model of an order from the API and as one Room row. Room's
 * generated DAO builds it with the no-argument constructor and fills it through the setters, one
 * per column. On insert it reads the getters back in field order. The status text is what the
 * DAO's queries filter on to tell active orders from completed ones. orderId is the key, and
 * inserts use INSERT OR REPLACE, so saving an order again overwrites its row instead of adding a
 * second one.
 */
package com.welnelor.neighbours.OrderHistoryEntity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.welnelor.neighbours.database.Constants;
import com.welnelor.neighbours.restAPI.ApiObject.Geofence;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One order: a row of OrderHistory and the order object of the API. The order details and the
 * geofence are stored as JSON text through OrderItemConverters and GeofenceConverters. Fields are
 * declared in the table's column order.
 */
@Entity(tableName = Constants.TABLE_NAME_ORDER_HISTORY)
public class OrderHistoryObject {

    @SerializedName("firstName")
    @Expose
    String firstName;
    @SerializedName("lastName")
    @Expose
    String lastName;
    @SerializedName("phone")
    @Expose
    String phone;
    /**
     * The DAO's queries name the column "ordersDomain" literally, so renaming the constant also
     * means changing those queries and the table.
     */
    @SerializedName("ordersDomain")
    @Expose
    @ColumnInfo(name = Constants.COLUMN_NAME_ORDERS_DOMAIN)
    OrderItems orderObject;
    /**
     * Boxed, so the key column stays nullable as in the table.
     */
    @PrimaryKey
    @SerializedName("orderId")
    @Expose
    Integer orderId;
    @SerializedName("dob")
    @Expose
    String dob;
    /**
     * The DAO matches this text exactly: for example, 'DELIVERED' and 'CUSTOMER CANCELLED' are
     * read as completed, while 'ACCEPTED' and 'READY' are among the active ones, so any other
     * spelling falls outside those lists.
     */
    @SerializedName("status")
    @Expose
    String status;
    /**
     * This is a primitive, so when the JSON has no preOrderId it stays 0, and the DAO always binds
     * it as a number, never null.
     */
    @SerializedName("preOrderId")
    @Expose
    int preOrderId;
    @SerializedName("createdDate")
    @Expose
    String createdDate;
    /**
     * The DAO gets the latest update with max(updatedDate) over this text, so the result follows
     * string order; it is the newest only when the date format sorts in time order.
     */
    @SerializedName("updatedDate")
    @Expose
    String updatedDate;
    /**
     * This column exists only here, not in PreOrderHistory. GeofenceConverters turns it to text
     * when the row is written and back when it is read.
     */
    @SerializedName("geofence")
    @Expose
    @ColumnInfo(name = Constants.COLUMN_NAME_GEOFENCE)
    Geofence geoFence;

    /**
     * Room's read path calls these setters, so each column needs a public setter whose name
     * matches its field.
     */
    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public OrderItems getOrderObject() {
        return orderObject;
    }

    public void setOrderObject(OrderItems orderObject) {
        this.orderObject = orderObject;
    }

    public Integer getOrderId() {
        return orderId;
    }

    /**
     * Setting an orderId that is already stored and inserting again replaces that row, because the
     * insert is INSERT OR REPLACE.
     */
    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getPreOrderId() {
        return preOrderId;
    }

    public void setPreOrderId(int preOrderId) {
        this.preOrderId = preOrderId;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getUpdatedDate() {
        return updatedDate;
    }

    public void setUpdatedDate(String updatedDate) {
        this.updatedDate = updatedDate;
    }

    public Geofence getGeoFence() {
        return geoFence;
    }

    public void setGeoFence(Geofence geoFence) {
        this.geoFence = geoFence;
    }
}
