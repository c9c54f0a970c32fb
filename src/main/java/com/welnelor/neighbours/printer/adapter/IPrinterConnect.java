/*
 * Callback that receives the Bluetooth device a user tapped in the printer list.
 */
package com.welnelor.neighbours.printer.adapter;

import android.bluetooth.BluetoothDevice;

public interface IPrinterConnect
{
   void onPrinterConnection(BluetoothDevice bluetoothDevice);
}
