package com.welnelor.neighbours.preOrder.model;

import com.welnelor.neighbours.database.Constants;
import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class PrinterSettings  implements Constants, Serializable {

   @Expose private String IPAddress;
   @Expose private boolean ServiceStatus;

    @Expose private int NoOfPrinter;
    @Expose int PrinterType;

    /**
     * No validation: the address may be null and the printer count may be zero or negative.
     */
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
