/*
 * Plain mutable holder for two integer values, an Android one and a restaurant app one, each read
 * and set through its own getter and setter; both start at zero.
 */
package com.welnelor.neighbours.activeOrder.model;

/*
Holds the android and restaurant app version values
 */
public class DeviceObject {
    int android;
    int restaurantAppVersion;

    public int getAndroid() {
        return android;
    }

    public void setAndroid(int android) {
        this.android = android;
    }

    public int getRestaurantAppVersion() {
        return restaurantAppVersion;
    }

    public void setRestaurantAppVersion(int restaurantAppVersion) {
        this.restaurantAppVersion = restaurantAppVersion;
    }
}
