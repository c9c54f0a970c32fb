/*
 * Receives a click on an active order history entry from a list.
 */
package com.welnelor.neighbours.interfaces;

import com.welnelor.neighbours.OrderHistoryEntity.OrderHistoryObject;

public interface IActiveOrderOnClickItem {
    void OnItemClick(OrderHistoryObject object);
}
