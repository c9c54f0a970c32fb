/*
 * Stores printer settings as rows of a Room table, one row per printer type, and is Serializable
 * so a whole settings object can be passed around in one piece. The four-argument constructor
 * builds a complete row in one step, while each getter and setter reads or writes one field
 * directly.
 */
package com.welnelor.neighbours.preOrder.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.welnelor.neighbours.database.Constants;
import com.google.gson.annotations.Expose;

import java.io.Serializable;

@Entity(tableName = Constants.TABLE_NAME_PRINTER_SETTINGS)
public class PrinterSettings  implements Constants, Serializable {

   @Expose private String IPAddress;
   /**
    * Stored in the column named by COLUMN_NAME_STATUS, whose database default is false for rows
    * written without it.
    */
   @ColumnInfo(name = COLUMN_NAME_STATUS, defaultValue = "false")
   @Expose private boolean ServiceStatus;

    @Expose private int NoOfPrinter;
    /**
     * PrinterType is the primary key, so the table holds at most one settings row for each printer
     * type.
     */
    @PrimaryKey
    @Expose int PrinterType;

    /**
     * For Room, which fills the fields through the setters.
     */
    public PrinterSettings() {
    }

    public PrinterSettings(String IPAddress, boolean ServiceStatus, int NoOfPrinter, int printerType) {
        this.IPAddress = IPAddress;
        this.ServiceStatus = ServiceStatus;
        this.NoOfPrinter = NoOfPrinter;
        PrinterType = printerType;
    }

    public String getIPAddress() {
        return IPAddress;
    }

    public void setIPAddress(String IPAddress) {
        this.IPAddress = IPAddress;
    }

    public boolean isServiceStatus() {
        return ServiceStatus;
    }

    public void setServiceStatus(boolean serviceStatus) {
        ServiceStatus = serviceStatus;
    }

    public int getNoOfPrinter() {
        return NoOfPrinter;
    }

    public void setNoOfPrinter(int noOfPrinter) {
        NoOfPrinter = noOfPrinter;
    }

    public int getPrinterType() {
        return PrinterType;
    }

    public void setPrinterType(int printerType) {
        PrinterType = printerType;
    }
}
