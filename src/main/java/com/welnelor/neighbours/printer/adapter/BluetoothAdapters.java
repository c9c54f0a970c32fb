/*
 * Feeds a list of Bluetooth devices into a list view, showing each device's name and address and
 * passing a tap on a row to an IPrinterConnect callback. A row shows the connected icon only when
 * its address matches the stored address, ignoring case, and the shared isConnected flag is true.
 * setIPAddress redraws the list, so calling it moves the highlight; changing isConnected alone
 * needs a separate notifyDataSetChanged before the rows reflect it.
 */
package com.welnelor.neighbours.printer.adapter;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welnelor.neighbours.R;

import java.util.ArrayList;

public class BluetoothAdapters extends BaseAdapter {

    Context context;
    ArrayList<BluetoothDevice> bluetoothDevices;
    IPrinterConnect iPrinterConnect;
    String IPAddress;
    /**
     * Static, so one flag is shared by every instance of this adapter rather than kept per list.
     */
    public static boolean isConnected=false;

    public BluetoothAdapters(Context context, ArrayList<BluetoothDevice> bluetoothDevices, IPrinterConnect iPrinterConnect,String IPAddress) {
        this.context = context;
        this.bluetoothDevices = bluetoothDevices;
        this.iPrinterConnect = iPrinterConnect;
        setIPAddress(IPAddress);
    }

    @Override
    public int getCount() {
        return bluetoothDevices.size();
    }

    @Override
    public Object getItem(int i) {
        return bluetoothDevices.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            // Inflates only when no recycled row is given; the steps below set the icon and the
            // listener on every call, so a reused row keeps nothing from the device it showed
            // before.
            view = LayoutInflater.from(context).inflate(R.layout.layout_list,viewGroup,false);
        }

        TextView nameTXT = view.findViewById(R.id.deviceNameTxt);
        nameTXT.setText(bluetoothDevices.get(i).getName()+"\n"+bluetoothDevices.get(i).getAddress());

        // Show the connected icon only for the device currently connected
        if(getIPAddress().equalsIgnoreCase(bluetoothDevices.get(i).getAddress()) && isConnected)
        {
            view.findViewById(R.id.printerConnectIcon).setVisibility(View.VISIBLE);
        }else{
            view.findViewById(R.id.printerConnectIcon).setVisibility(View.INVISIBLE);
        }

        // The lambda captures position i, so the callback receives the device that sat at that
        // position when the row was bound.
        view.findViewById(R.id.llPrinterView).setOnClickListener(view1 -> iPrinterConnect.onPrinterConnection(bluetoothDevices.get(i)));

        return view;
    }

    public String getIPAddress() {
        return IPAddress;
    }

    public void setIPAddress(String IPAddress) {
        this.IPAddress = IPAddress;
        notifyDataSetChanged();
    }
}
