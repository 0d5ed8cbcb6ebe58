// Stand-in for the P25 Bluetooth thermal-printer connection (the vendor connector is not in any
// served package). It keeps the connection state and takes the ESC/POS bytes the app sends.
package com.zennetro.eima.custom.p25;

import android.bluetooth.BluetoothDevice;

import java.io.ByteArrayOutputStream;

public class P25Connector {
    private final ByteArrayOutputStream sent = new ByteArrayOutputStream();
    private BluetoothDevice device;

    public void connect(BluetoothDevice device) throws P25ConnectionException {
        if (device == null) throw new P25ConnectionException("No printer selected");
        this.device = device;
    }

    public void disconnect() throws P25ConnectionException {
        device = null;
    }

    public BluetoothDevice getConnection() {
        return device;
    }

    public boolean isConnected() {
        return device != null;
    }

    public void sendData(byte[] data) throws P25ConnectionException {
        if (device == null) throw new P25ConnectionException("Printer not connected");
        sent.write(data, 0, data.length);
    }
}
