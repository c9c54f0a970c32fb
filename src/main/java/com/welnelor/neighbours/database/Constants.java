/*
 * Holds the table and column names of the local database, plus CREATE TABLE statements for the
 * pre-order and printer-settings tables built from those names. Fields of an interface are
 * implicitly public static final, so each value here is a compile-time constant. The column lists
 * and keys in both statements match the PreOrderHistory and PrinterSettings tables that
 * SwipeByDatabase_Impl creates and checks.
 */
package com.welnelor.neighbours.database;

public interface Constants {

    String TABLE_NAME_ORDER_HISTORY = "OrderHistory";
    String TABLE_NAME_PRE_ORDER_HISTORY = "PreOrderHistory";
    String TABLE_NAME_PRINTER_SETTINGS = "PrinterSettings";
    String COLUMN_NAME_FIRST_NAME = "firstName";
    String COLUMN_NAME_LAST_NAME = "lastName";
    String COLUMN_NAME_PHONE = "phone";
    String COLUMN_NAME_DOB = "dob";
    String COLUMN_NAME_CREATED_DATE = "createdDate";
    String COLUMN_NAME_ORDER_ID="orderId";
    String COLUMN_NAME_PRE_ORDER_ID="preOrderId";
    String COLUMN_NAME_UPDATED_DATE = "updatedDate";
    String COLUMN_NAME_STATUS = "status";
    String COLUMN_NAME_ORDERS_DOMAIN = "ordersDomain";
    String COLUMN_NAME_GEOFENCE = "geofence";
    String COLUMN_NAME_IS_PRINT_STATUS = "isPrintStatus";
    String COLUMN_NAME_IP_ADDRESS = "IPAddress";
    String COLUMN_NAME_NO_OF_PRINTER = "NoOfPrinter";
    String COLUMN_NAME_PRINTER_TYPE = "PrinterType";

    /**
     * preOrderId is the only NOT NULL column and the primary key, so every other column may hold
     * null.
     */
    String CREATE_PRE_ORDER_HISTORY_TABLE="CREATE TABLE `"+TABLE_NAME_PRE_ORDER_HISTORY+"` (" +
            "`firstName` TEXT, " +
            "`lastName` TEXT, " +
            "`phone` TEXT, " +
            "`dob` TEXT, " +
            "`ordersDomain` TEXT, " +
            "`orderId` INTEGER, " +
            "`status` TEXT, " +
            "`preOrderId` INTEGER NOT NULL, " +
            "`createdDate` TEXT, " +
            "`updatedDate` TEXT, PRIMARY KEY(`preOrderId`))";


    /**
     * PrinterType is the primary key, so there is one row per printer type, and status takes its
     * DEFAULT whenever an insert leaves it out.
     */
    String CREATE_PRINTER_SETTINGS_TABLE = "CREATE TABLE `" + TABLE_NAME_PRINTER_SETTINGS + "` (" +

            "`IPAddress` TEXT, " +
            "`status` INTEGER NOT NULL DEFAULT false, " +
            "`NoOfPrinter` INTEGER NOT NULL, " +
            "`PrinterType` INTEGER NOT NULL, PRIMARY KEY(`PrinterType`))";

}
