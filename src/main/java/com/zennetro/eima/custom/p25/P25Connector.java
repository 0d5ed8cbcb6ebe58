/*
 * Holds at most one socket with its output stream: connect opens both, sendData writes and flushes
 * through the stream, and disconnect closes the socket and clears all three fields. Every failure
 * is rethrown as P25ConnectionException carrying the cause's message.
 */
package com.zennetro.eima.custom.p25;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import java.io.IOException;
import java.io.OutputStream;
import java.util.UUID;

/**
 * The connection to a P25 Bluetooth thermal printer: an RFCOMM (serial port profile) socket to the
 * chosen bonded device, which takes the ESC/POS bytes as they are sent.
 */
public class P25Connector {
    private static final UUID SERIAL_PORT = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private BluetoothDevice device;
    private BluetoothSocket socket;
    private OutputStream output;

    public void connect(BluetoothDevice device) throws P25ConnectionException {
        // A null device fails before any Bluetooth call is made.
        if (device == null) throw new P25ConnectionException("No printer selected");
        try {
            socket = device.createRfcommSocketToServiceRecord(SERIAL_PORT);
            // connect blocks until the link is made or fails.
            socket.connect();
            output = socket.getOutputStream();
            this.device = device;
        } catch (IOException | SecurityException e) {
            // These are cleared so that sendData reports not connected; a SecurityException is
            // turned into the same exception as an I/O failure.
            socket = null;
            output = null;
            throw new P25ConnectionException("Failed to connect to " + device.getAddress() + ": " + e.getMessage());
        }
    }

    public void disconnect() throws P25ConnectionException {
        // With nothing open this does nothing, so it can run before every connect.
        if (socket == null) return;
        try {
            socket.close();
        } catch (IOException e) {
            throw new P25ConnectionException("Failed to disconnect: " + e.getMessage());
        } finally {
            socket = null;
            output = null;
            device = null;
        }
    }

    public BluetoothDevice getConnection() {
        return device;
    }

    public boolean isConnected() {
        return socket != null && socket.isConnected();
    }

    public void sendData(byte[] data) throws P25ConnectionException {
        if (output == null) throw new P25ConnectionException("Printer not connected");
        try {
            output.write(data);
            output.flush();
        } catch (IOException e) {
            throw new P25ConnectionException("Failed to send data: " + e.getMessage());
        }
    }
}
