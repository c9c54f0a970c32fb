/*
 * Gson data holder for one order read from or written to JSON: every field names its exact key
 * through SerializedName, and Gson reaches the fields directly by reflection, so the getters and
 * setters take no part in the mapping. Line items come as a list of OrderItemDetail and the
 * vehicle as a nested Vehicle. Money and time values are split between String fields, which hold
 * the JSON text as sent, and double fields, which hold parsed numbers. No method has logic, so
 * nothing depends on call order.
 */
package com.welnelor.neighbours.OrderHistoryEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderItems {

    /**
     * Returns the boxed Long, which stays null when the key is missing or null in the JSON;
     * unboxing it into a long without a check throws NullPointerException.
     */
    public Long getDeliveryId() {
        return deliveryId;
    }

    public String getBurqDeliveryId() {
        return burqDeliveryId;
    }

    /**
     * This getter and the next three have no setter, so outside this package these values come
     * only from deserialization.
     */
    public String getDeliveryJson() {
        return deliveryJson;
    }

    public String getDeliveryDriverName(){
        return deliveryDriverName;
    }

    public String getDeliveryCompanyName(){
        return deliveryCompanyName;
    }

    public String getDeliveryPickupTime(){
        return deliveryPickupTime;
    }

    public String getPickupType() {
        return pickupType;
    }

    public void setPickupType(String pickupType) {
        this.pickupType = pickupType;
    }

    /**
     * Text, not a number: a JSON number 12.5 arrives as the string 12.5 and callers must parse it;
     * a missing key leaves null.
     */
    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getPreparationTimeMinutes() {
        return preparationTimeMinutes;
    }

    public void setPreparationTimeMinutes(String preparationTimeMinutes) {
        this.preparationTimeMinutes = preparationTimeMinutes;
    }

    /**
     * Hands back the stored list itself, so a caller that edits it changes this order's items.
     */
    public List<OrderItemDetail> getOrderItemDetailList() {
        return orderItemDetailList;
    }

    public void setOrderItemDetailList(List<OrderItemDetail> orderItemDetailList) {
        this.orderItemDetailList = orderItemDetailList;
    }

    public Vehicle getVehicle() {
        return vehicle;
    }

    public void setVehicle(Vehicle vehicle) {
        this.vehicle = vehicle;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getUpdatedDate() {
        return updatedDate;
    }

    public void setUpdatedDate(String updatedDate) {
        this.updatedDate = updatedDate;
    }

    /**
     * A missing key or JSON null leaves the primitive at 0.0, so zero cannot be told apart from
     * absent; the same holds for every double field here.
     */
    public double getTax() {
        return tax;
    }

    public void setTax(double tax) {
        this.tax = tax;
    }

    public double getTax1() {
        return tax1;
    }

    public void setTax1(double tax1) {
        this.tax1 = tax1;
    }

    /**
     * Kept as a double, so 7.5 minutes stays 7.5 and nothing here rounds it.
     */
    public double getTimeRemainingForOrderInMinutes() {
        return timeRemainingForOrderInMinutes;
    }

    public void setTimeRemainingForOrderInMinutes(double timeRemainingForOrderInMinutes) {
        this.timeRemainingForOrderInMinutes = timeRemainingForOrderInMinutes;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public String getDeliverySupportNumber() {
        return deliverySupportNumber;
    }

    public void setDeliverySupportNumber(String deliverySupportNumber) {
        this.deliverySupportNumber = deliverySupportNumber;
    }

    public String getDeliverySupportEmail() {
        return deliverySupportEmail;
    }

    public void setDeliverySupportEmail(String deliverySupportEmail) {
        this.deliverySupportEmail = deliverySupportEmail;
    }

    public String getDeliveryDriverPhone() {
        return deliveryDriverPhone;
    }

    public void setDeliveryDriverPhone(String deliveryDriverPhone) {
        this.deliveryDriverPhone = deliveryDriverPhone;
    }

    public String getDeliveryAddressJson() {
        return deliveryAddressJson;
    }

    public void setDeliveryAddressJson(String deliveryAddressJson) {
        this.deliveryAddressJson = deliveryAddressJson;
    }

    public String getDeliveryNotes() {
        return deliveryNotes;
    }

    public void setDeliveryNotes(String deliveryNotes) {
        this.deliveryNotes = deliveryNotes;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    /**
     * Follows the JavaBeans boolean style of dropping the prefix; the JSON key stays isRefundable
     * through the annotation, not through this method name.
     */
    public boolean isRefundable() {
        return isRefundable;
    }

    public void setRefundable(boolean refundable) {
        isRefundable = refundable;
    }

    public void setDeliveryId(Long deliveryId) {
        this.deliveryId = deliveryId;
    }

    public void setBurqDeliveryId(String burqDeliveryId) {
        this.burqDeliveryId = burqDeliveryId;
    }

    public boolean isTabletNotify() {
        return isTabletNotify;
    }

    public void setTabletNotify(boolean tabletNotify) {
        isTabletNotify = tabletNotify;
    }

    public double getOrderDeliveryFees() {
        return orderDeliveryFees;
    }

    public void setOrderDeliveryFees(double orderDeliveryFees) {
        this.orderDeliveryFees = orderDeliveryFees;
    }

    public double getTotalDiscount() {
        return totalDiscount;
    }

    public void setTotalDiscount(double totalDiscount) {
        this.totalDiscount = totalDiscount;
    }

    public double getCreditUsed() {
        return creditUsed;
    }

    public void setCreditUsed(double creditUsed) {
        this.creditUsed = creditUsed;
    }

    public double getSubTotal() {
        return subTotal;
    }

    public void setSubTotal(double subTotal) {
        this.subTotal = subTotal;
    }

    /**
     * The lowercase s is kept from the field, giving getsTax; this tax is String text, unlike the
     * double tax and tax1.
     */
    public String getsTax() {
        return sTax;
    }

    public void setsTax(String sTax) {
        this.sTax = sTax;
    }

    /**
     * Field order is irrelevant to Gson; the annotation string fixes the key, so renaming a field
     * is harmless but editing the string breaks matching. Expose matters only for a Gson built to
     * require it, and every field here carries it.
     */
    @SerializedName("totalPrice")
    @Expose
    String totalPrice;
    @SerializedName("creditUsed")
    @Expose
    double creditUsed;
    /**
     * The only boxed numeric field, and so the only number here that can be null.
     */
    @SerializedName("deliveryId")
    @Expose
    Long deliveryId;
    @SerializedName("deliveryCompanyName")
    @Expose
    String deliveryCompanyName;
    @SerializedName("pickupType")
    @Expose
    String pickupType;
    @SerializedName("isRefundable")
    @Expose
    boolean isRefundable;
    @SerializedName("preparationTimeMinutes")
    @Expose
    String preparationTimeMinutes;
    /**
     * Filled from the key orderDetails, not one matching the field name; an absent key gives null,
     * not an empty list.
     */
    @SerializedName("orderDetails")
    @Expose
    List<OrderItemDetail> orderItemDetailList;
    @SerializedName("vehicle")
    @Expose
    Vehicle vehicle;
    @SerializedName("vehicleId")
    @Expose
    String vehicleId;
    @SerializedName("createdDate")
    @Expose
    String createdDate;
    @SerializedName("updatedDate")
    @Expose
    String updatedDate;
    /**
     * Like isRefundable, a missing key reads as false, indistinguishable from an explicit false.
     */
    @SerializedName("isTabletNotify")
    @Expose
    boolean isTabletNotify;
    @SerializedName("tax")
    @Expose
    double tax;
    @SerializedName("orderDeliveryFees")
    @Expose
    double orderDeliveryFees;
    @SerializedName("subTotal")
    @Expose
    double subTotal;
    @SerializedName("burqDeliveryId")
    @Expose
    String burqDeliveryId;
    @SerializedName("tax1")
    @Expose
    double tax1;
    @SerializedName("deliveryJson")
    @Expose
    String deliveryJson;
    @SerializedName("timeRemainingForOrderInMinutes")
    @Expose
    double timeRemainingForOrderInMinutes;
    @SerializedName("totalDiscount")
    @Expose
    double totalDiscount;
    @SerializedName("deliveryTime")
    @Expose
    String deliveryTime;

    @SerializedName("deliveryDriverName")
    @Expose
    String deliveryDriverName;
    @SerializedName("deliveryPickupTime")
    @Expose
    String deliveryPickupTime;

    @SerializedName("deliverySupportNumber")
    @Expose
    String deliverySupportNumber;
    @SerializedName("deliverySupportEmail")
    @Expose
    String deliverySupportEmail;
    @SerializedName("deliveryDriverPhone")
    @Expose
    String deliveryDriverPhone;
    @SerializedName("deliveryAddressJson")
    @Expose
    String deliveryAddressJson;
    @SerializedName("deliveryNotes")
    @Expose
    String deliveryNotes;
    @SerializedName("transactionId")
    @Expose
    String transactionId;

    @SerializedName("tip")
    @Expose
    String tip;


    @SerializedName("sTax")
    @Expose
    String sTax;
}
