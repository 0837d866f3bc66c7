// Stand-in for App Inventor's BluetoothClient, on android.bluetooth: a serial-port (SPP) link to a
// paired device.
package com.google.appinventor.components.runtime;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class BluetoothClient implements Component {
    private static final UUID SERIAL_PORT = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    private final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    private BluetoothSocket socket;
    private String encoding = "UTF-8";

    public BluetoothClient(Form form) {
    }

    /** The paired devices, each as "address name". */
    public List<String> AddressesAndNames() {
        List<String> list = new ArrayList<>();
        for (BluetoothDevice device : adapter.getBondedDevices()) {
            list.add(device.getAddress() + " " + device.getName());
        }
        return list;
    }

    /** Connects to an address, or to an "address name" item of AddressesAndNames. */
    public boolean Connect(String address) {
        try {
            socket = adapter.getRemoteDevice(address.split(" ")[0]).createRfcommSocketToServiceRecord(SERIAL_PORT);
            socket.connect();
            return true;
        } catch (IOException e) {
            socket = null;
            return false;
        }
    }

    public boolean IsConnected() {
        return socket != null && socket.isConnected();
    }

    public void CharacterEncoding(String encoding) {
        this.encoding = encoding;
    }

    /**
     * Sending while not connected throws IOException in this stub; App Inventor's BluetoothClient
     * instead reports a not-connected error through the form's ErrorOccurred event and returns.
     */
    public void SendText(String text) throws IOException {
        if (!IsConnected()) {
            throw new IOException("Not connected to a Bluetooth device.");
        }
        socket.getOutputStream().write(text.getBytes(encoding));
    }
}
