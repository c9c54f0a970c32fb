package com.welnelor.neighbours.activeOrder.model;

/*
In this class we store notification sound play status and order id
 */
public class CurbSideStatus {

    //pass orderId notification sound play
    public int OrderId;
    //check notification sound status
    public boolean isCurbSideSoundStatus;

    /**
     * Pairs an order id with whether its curbside notification sound has been played for that
     * order.
     */
    public CurbSideStatus(int OrderId, boolean isCurbSideSoundStatus) {
        this.OrderId = OrderId;
        this.isCurbSideSoundStatus = isCurbSideSoundStatus;
    }

    public int getOrderId() {
        return OrderId;
    }

    public void setOrderId(int orderId) {
        OrderId = orderId;
    }

    public boolean isCurbSideSoundStatus() {
        return isCurbSideSoundStatus;
    }

    /**
     * The field keeps its "is" prefix and is public, so callers may set it directly as well as
     * through this setter.
     */
    public void setCurbSideSoundStatus(boolean curbSideSoundStatus) {
        isCurbSideSoundStatus = curbSideSoundStatus;
    }
}
