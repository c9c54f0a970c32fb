/*
 * Receives a click on a store entry, passing its StoreList object.
 */
package com.welnelor.neighbours.interfaces;

import com.welnelor.neighbours.models.StoreList;

public interface IStoreOnClickItem {
    void OnItemClick(StoreList object);
}
