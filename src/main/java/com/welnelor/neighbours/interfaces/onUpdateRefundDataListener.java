/*
 * Notifies a listener, with no arguments, that refund data should update.
 */
package com.welnelor.neighbours.interfaces;

public interface onUpdateRefundDataListener {
    void onUpdateData();
}
