/*
 * The callback contract between BluetoothActivity and the screen that extends it: the activity
 * casts itself to this type and calls these methods on the main thread.
 */
package base;

import android.bluetooth.BluetoothDevice;

/**
 * What a BluetoothActivity reports to the screen that extends it; every call comes on the main
 * thread.
 */
public interface BluetoothListener {
    /** Bluetooth is on (and permitted): the screen may start the server or discovery. */
    void onBluetoothReady();

    /** A socket is connected; called right after sendPlayerName. */
    void onConnected();

    /** The first message on a new connection is the screen's to send. */
    void sendPlayerName();

    /** One message the peer sent with sendMessage, in the order sent. */
    void onMessageReceived(String message);

    /**
     * Called once for each ACTION_FOUND broadcast, with the device taken from its extra.
     */
    void onDeviceFound(BluetoothDevice device);

    void onDiscoveryStarted();

    /**
     * Also follows the cancelDiscovery in connectToDevice, because that stops the running
     * discovery.
     */
    void onDiscoveryFinished();

    /** The outgoing connection failed. */
    void onConnectionFailed();

    /** The user refused to turn Bluetooth on or to grant its permissions. */
    void onConnectionCanceled();

    /** The server could not listen or accept. */
    void onServerFailed();

    /** The user refused to make the device discoverable. */
    void onServerCanceled();
}
