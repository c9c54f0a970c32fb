/*
 * Receives a click on an active pre-order history entry from a list.
 */
package com.welnelor.neighbours.interfaces;

import com.welnelor.neighbours.OrderHistoryEntity.PreOrderHistoryObject;

public interface IActivePreOrderOnClickItem {
    void OnItemClick(PreOrderHistoryObject object);
}
