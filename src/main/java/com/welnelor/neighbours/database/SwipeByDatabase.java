/*
 * The database is opened lazily, once per process, and shared through INSTANCE. It holds the
 * order, pre-order and printer tables, and the two converters turn order details and geofences
 * into text columns. Callers reach the queries through orderItemDAO on the instance returned by
 * getDatabase.
 */
package com.welnelor.neighbours.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.welnelor.neighbours.OrderHistoryEntity.OrderHistoryObject;
import com.welnelor.neighbours.OrderHistoryEntity.PreOrderHistoryObject;
import com.welnelor.neighbours.OrderHistoryEntity.converts.GeofenceConverters;
import com.welnelor.neighbours.OrderHistoryEntity.converts.OrderItemConverters;
import com.welnelor.neighbours.preOrder.model.PrinterSettings;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's one Room database. Some screens read it on the main thread, so main-thread queries
 * are allowed; writes go through databaseWriteExecutor, one at a time and in order.
 */
@Database(entities = {OrderHistoryObject.class, PreOrderHistoryObject.class, PrinterSettings.class}, version = 8)
@TypeConverters({OrderItemConverters.class, GeofenceConverters.class})
public abstract class SwipeByDatabase extends RoomDatabase {

    // This is the file name on the device, so changing it opens a new, empty database.
    private static final String DATABASE_NAME = "swipeby_database";

    // The field is volatile so that a thread reading it outside the lock sees a fully built
    // instance.
    public static volatile SwipeByDatabase INSTANCE;

    // A single thread runs submitted writes one after another, in the order they were submitted.
    public static final ExecutorService databaseWriteExecutor = Executors.newSingleThreadExecutor();

    public abstract SwipeByObjectDAO orderItemDAO();

    public static SwipeByDatabase getDatabase(final Context context) {
        if (INSTANCE == null) {
            synchronized (SwipeByDatabase.class) {
                if (INSTANCE == null) {
                    // The application context is used so the instance does not hold an activity.
                    // No migrations are added here, so raising the schema version needs one, or
                    // Room fails when it opens the file.
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(), SwipeByDatabase.class, DATABASE_NAME)
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return INSTANCE;
    }
}
