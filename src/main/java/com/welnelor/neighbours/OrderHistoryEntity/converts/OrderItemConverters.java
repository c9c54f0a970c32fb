package com.welnelor.neighbours.OrderHistoryEntity.converts;

import androidx.room.TypeConverter;

import com.welnelor.neighbours.OrderHistoryEntity.OrderItems;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * Following class has converter for custom class, from json string to OrderItem object and
 * from OrderItem object to json string
 */
public class OrderItemConverters {

    /**
     * Reads the stored JSON column back into an OrderItems object; a null column gives null.
     */
    @TypeConverter
    public static OrderItems fromString(String value) {
        Type type = new TypeToken<OrderItems>() {
        }.getType();
        return new Gson().fromJson(value, type);
    }

    /**
     * Writes OrderItems as JSON text; it must stay readable by fromString above, so field names
     * define the stored format.
     */
    @TypeConverter
    public static String fromOrderItems(OrderItems orderItems) {
        return new Gson().toJson(orderItems);
    }

}
