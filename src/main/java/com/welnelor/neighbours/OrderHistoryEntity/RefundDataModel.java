/*
 * Gson data holder for a refund that keeps refund details (order and store ids, amount, tax
 * amount, reason, boolean flags and their PaidBy strings) alongside the fields success, status and
 * exceptionMessage in one type. Gson maps each field by its SerializedName key directly, without
 * calling the accessors, so the methods carry no logic and need no order. When Gson writes an
 * instance, primitive fields are always emitted, at 0 or false if never set, while null String
 * fields are dropped unless the Gson is set to serialize nulls.
 */
package com.welnelor.neighbours.OrderHistoryEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RefundDataModel {

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getExceptionMessage() {
        return exceptionMessage;
    }

    public void setExceptionMessage(String exceptionMessage) {
        this.exceptionMessage = exceptionMessage;
    }

    /**
     * A plain int that is 0 both when never set and when the key is missing.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * A float holds about seven significant digits, so 123456.78 is stored as 123456.78125.
     */
    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public String getAvalaraCompanyCode() {
        return avalaraCompanyCode;
    }

    public void setAvalaraCompanyCode(String avalaraCompanyCode) {
        this.avalaraCompanyCode = avalaraCompanyCode;
    }

    public String getAvalaraTransactionCode() {
        return avalaraTransactionCode;
    }

    public void setAvalaraTransactionCode(String avalaraTransactionCode) {
        this.avalaraTransactionCode = avalaraTransactionCode;
    }

    public boolean isCancelSubscriptions() {
        return cancelSubscriptions;
    }

    public void setCancelSubscriptions(boolean cancelSubscriptions) {
        this.cancelSubscriptions = cancelSubscriptions;
    }

    public String getComissionRefundedPaidBy() {
        return comissionRefundedPaidBy;
    }

    public void setComissionRefundedPaidBy(String comissionRefundedPaidBy) {
        this.comissionRefundedPaidBy = comissionRefundedPaidBy;
    }

    public boolean isCommissionRefunded() {
        return isCommissionRefunded;
    }

    public void setCommissionRefunded(boolean commissionRefunded) {
        isCommissionRefunded = commissionRefunded;
    }

    /**
     * Boolean flags read false when their key is missing, so unset and false look the same.
     */
    public boolean isRefundAll() {
        return isRefundAll;
    }

    public void setRefundAll(boolean refundAll) {
        isRefundAll = refundAll;
    }

    public boolean isSbyUserFeesRefunded() {
        return isSbyUserFeesRefunded;
    }

    public void setSbyUserFeesRefunded(boolean sbyUserFeesRefunded) {
        isSbyUserFeesRefunded = sbyUserFeesRefunded;
    }

    /**
     * An absent key gives 0; a JSON number beyond the int range makes Gson fail rather than wrap.
     */
    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getSbyUserFeesRefundedPaidBy() {
        return sbyUserFeesRefundedPaidBy;
    }

    public void setSbyUserFeesRefundedPaidBy(String sbyUserFeesRefundedPaidBy) {
        this.sbyUserFeesRefundedPaidBy = sbyUserFeesRefundedPaidBy;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    /**
     * Text, unlike the float amount, so callers parse it; a missing key leaves null.
     */
    public String getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(String taxAmount) {
        this.taxAmount = taxAmount;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    /**
     * Each key matches its field name exactly, so renaming a field is harmless while editing the
     * annotation string changes the JSON key.
     */
    @SerializedName("isRefundAll")
    @Expose
    boolean isRefundAll;
    @SerializedName("amount")
    @Expose
    float amount;
    @SerializedName("isSbyUserFeesRefunded")
    @Expose
    boolean isSbyUserFeesRefunded;
    @SerializedName("storeId")
    @Expose
    int storeId;
    @SerializedName("cancelSubscriptions")
    @Expose
    boolean cancelSubscriptions;
    @SerializedName("isCommissionRefunded")
    @Expose
    boolean isCommissionRefunded;
    @SerializedName("reason")
    @Expose
    String reason;
    @SerializedName("sbyUserFeesRefundedPaidBy")
    @Expose
    String  sbyUserFeesRefundedPaidBy;
    @SerializedName("taxAmount")
    @Expose
    String  taxAmount;
    @SerializedName("avalaraCompanyCode")
    @Expose
    String avalaraCompanyCode;
    @SerializedName("avalaraTransactionCode")
    @Expose
    String avalaraTransactionCode;
    @SerializedName("orderId")
    @Expose
    int orderId;
    @SerializedName("status")
    @Expose
    int status;
    @SerializedName("comissionRefundedPaidBy")
    @Expose
    String comissionRefundedPaidBy;
    @SerializedName("transactionId")
    @Expose
    String transactionId;
    @SerializedName("success")
    @Expose
    boolean success;
    /**
     * Null when no message is present; Gson then omits it on output by default.
     */
    @SerializedName("exceptionMessage")
    @Expose
    String exceptionMessage;
}
