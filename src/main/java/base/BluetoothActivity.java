/*
 * Wraps Android's Bluetooth adapter for one screen: a subclass calls enableBluetooth, then
 * startServer with requestDiscoverable on one phone, or startDiscovery and connectToDevice on the
 * other, and sendMessage once connected. A request that needs runtime permissions is parked in a
 * flag or duration field while one permission request is out, and onRequestPermissionsResult
 * replays it. The server and client paths both end in connected, which runs the read loop on the
 * background thread that made the socket and hands every event to the main thread through report.
 * The volatile socket fields are shared between those threads and onDestroy, whose closing of them
 * ends any blocking accept, connect or read.
 */
package base;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.UUID;

/**
 * The app's Bluetooth layer for the two-phone screens. It turns Bluetooth on, makes the device
 * discoverable, finds devices, connects one RFCOMM socket (as the server or the client) and
 * carries messages over it. It reports to the BluetoothListener that the subclass implements,
 * always on the main thread and never inside the call that asked. Messages go with
 * DataOutputStream.writeUTF, so each keeps its bounds and they arrive in the order sent.
 */
public abstract class BluetoothActivity extends AppCompatActivity {
    /**
     * The request codes are distinct so that the two result callbacks can tell which request is
     * answering.
     */
    private static final int REQUEST_ENABLE = 1;
    private static final int REQUEST_DISCOVERABLE = 2;
    private static final int REQUEST_PERMISSIONS = 3;
    /** Android 12 has its own Bluetooth permissions; before it discovery needs location. */
    private static final String[] PERMISSIONS = Build.VERSION.SDK_INT >= 31
            ? new String[]{Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_ADVERTISE}
            : new String[]{Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * Bound to the main looper when the activity is built, so report can post to it from any
     * thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private BluetoothAdapter adapter;
    /**
     * Written by background threads and read by onDestroy on the main thread, hence volatile.
     */
    private volatile BluetoothServerSocket serverSocket;
    private volatile BluetoothSocket socket;
    /**
     * Set in connected before the connection is reported, so sendMessage finds it from
     * sendPlayerName onward.
     */
    private volatile DataOutputStream output;
    /**
     * Main-thread permission state: askingPermissions keeps a second call from stacking another
     * request, and enablePending with discoverableSeconds remembers what to replay.
     */
    private boolean receiverRegistered, askingPermissions, enablePending;
    /**
     * A positive value marks a discoverable request waiting for permissions and 0 means none, so a
     * request for 0 seconds is not replayed.
     */
    private int discoverableSeconds;

    /** The RFCOMM service both phones listen on and connect to. */
    public abstract UUID getServiceUuid();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is looked up once here and every later method uses it, so none of them may
        // run before onCreate.
        adapter = ((BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
    }

    /** Asks the system to make this device discoverable that long; a refusal reports onServerCanceled. */
    public void requestDiscoverable(int seconds) {
        // While a permission is missing, the duration is parked and onRequestPermissionsResult
        // calls this method again with it.
        if (needsPermissions()) {
            discoverableSeconds = seconds;
            return;
        }
        Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE);
        intent.putExtra(BluetoothAdapter.EXTRA_DISCOVERABLE_DURATION, seconds);
        // The system answers in onActivityResult, where only RESULT_CANCELED is acted on.
        startActivityForResult(intent, REQUEST_DISCOVERABLE);
    }

    /**
     * Reports onBluetoothReady once Bluetooth is on, asking the user to turn it on when it is off;
     * a refusal (of that or of the permissions) reports onConnectionCanceled.
     */
    public void enableBluetooth() {
        if (needsPermissions()) {
            // Parked for onRequestPermissionsResult, which calls this method again once the user
            // grants.
            enablePending = true;
        } else if (adapter.isEnabled()) {
            // Posted even though the caller is already on the main thread, so the listener never
            // runs inside enableBluetooth.
            report(() -> listener().onBluetoothReady());
        } else {
            startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_ENABLE);
        }
    }

    /** Listens on getServiceUuid() and accepts one connection in the background; a failure reports onServerFailed. */
    public void startServer() {
        // accept blocks, so the server runs on its own thread, which ends only when the
        // connection's read loop ends.
        new Thread(() -> {
            try {
                // Stored in the volatile field before accept so that onDestroy can close it, which
                // makes accept throw and lets the thread finish.
                serverSocket = adapter.listenUsingRfcommWithServiceRecord(getPackageName(), getServiceUuid());
                BluetoothSocket accepted = serverSocket.accept();
                // Closing the listening socket right after one accept keeps a second phone from
                // connecting, and the accepted socket stays open.
                serverSocket.close();
                connected(accepted);
            } catch (IOException | SecurityException e) {
                // SecurityException is caught as well, since a missing Bluetooth permission
                // surfaces here, and report drops the call if the screen is already destroyed.
                report(() -> listener().onServerFailed());
            }
        }, "BluetoothServer").start();
    }

    /** Starts discovery; its broadcasts report onDiscoveryStarted, onDeviceFound and onDiscoveryFinished. */
    public void startDiscovery() {
        // The receiver is registered once however often discovery restarts, and the flag tells
        // onDestroy whether to unregister it.
        if (!receiverRegistered) {
            IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
            filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
            filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
            registerReceiver(discoveryReceiver, filter);
            receiverRegistered = true;
        }
        // Results come back only as broadcasts to discoveryReceiver.
        adapter.startDiscovery();
    }

    /** Stops discovery and connects to the device in the background; a failure reports onConnectionFailed. */
    public void connectToDevice(String address) {
        // A discovery in progress slows a connection, so it is stopped first, on the caller's
        // thread.
        adapter.cancelDiscovery();
        BluetoothDevice device = adapter.getRemoteDevice(address);
        new Thread(() -> {
            try {
                BluetoothSocket client = device.createRfcommSocketToServiceRecord(getServiceUuid());
                // Published before connect so that onDestroy can close it and abort the blocking
                // connect.
                socket = client;
                client.connect();
                connected(client);
            } catch (IOException | SecurityException e) {
                report(() -> listener().onConnectionFailed());
            }
        }, "BluetoothClient").start();
    }

    /** Sends one message to the connected peer. */
    public void sendMessage(String message) {
        try {
            // writeUTF writes a two-byte length and then modified UTF-8, so a message over 65535
            // encoded bytes throws UTFDataFormatException and, like any send failure, is only
            // logged.
            output.writeUTF(message);
            output.flush();
        } catch (IOException e) {
            Log.e("Bluetooth", "send failed", e);
        }
    }

    /** Runs on the thread that connected: reports the connection, then every message read. */
    private void connected(BluetoothSocket connectedSocket) throws IOException {
        socket = connectedSocket;
        output = new DataOutputStream(connectedSocket.getOutputStream());
        DataInputStream input = new DataInputStream(connectedSocket.getInputStream());
        // sendPlayerName runs before onConnected in the same posted task, so the name is the first
        // message the peer reads.
        report(() -> {
            listener().sendPlayerName();
            listener().onConnected();
        });
        try {
            while (true) {
                // readUTF blocks until one whole message arrives, and each is posted separately,
                // so messages reach the listener in the order they were sent.
                String message = input.readUTF();
                report(() -> listener().onMessageReceived(message));
            }
        } catch (IOException e) {
            // The peer left or the socket was closed: reading ends.
        }
    }

    /**
     * onReceive runs on the main thread, so it calls the listener directly instead of going
     * through report.
     */
    private final BroadcastReceiver discoveryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                listener().onDeviceFound(intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE));
            } else if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)) {
                listener().onDiscoveryStarted();
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                listener().onDiscoveryFinished();
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A discoverable request that succeeds returns its duration as the result code rather than
        // RESULT_OK, so only a refusal is checked and a success reports nothing.
        if (requestCode == REQUEST_DISCOVERABLE && resultCode == RESULT_CANCELED) {
            listener().onServerCanceled();
        } else if (requestCode == REQUEST_ENABLE && resultCode == RESULT_OK) {
            listener().onBluetoothReady();
        } else if (requestCode == REQUEST_ENABLE) {
            // Any other result of the enable request counts as a refusal.
            listener().onConnectionCanceled();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] results) {
        super.onRequestPermissionsResult(requestCode, permissions, results);
        if (requestCode != REQUEST_PERMISSIONS) {
            return;
        }
        // The pending requests are read and cleared before anything is replayed, so a replay that
        // still finds a permission missing parks itself afresh.
        askingPermissions = false;
        int seconds = discoverableSeconds;
        boolean enable = enablePending;
        discoverableSeconds = 0;
        enablePending = false;
        // An empty results array, as when the request is interrupted, counts as refused.
        boolean granted = results.length > 0;
        for (int result : results) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (!granted) {
            // One refusal reports onConnectionCanceled whichever request was waiting, and drops
            // both.
            listener().onConnectionCanceled();
            return;
        }
        // When both requests were waiting, discoverable is replayed before enable.
        if (seconds > 0) {
            requestDiscoverable(seconds);
        }
        if (enable) {
            enableBluetooth();
        }
    }

    /** True while a runtime permission is missing; asks for them unless already asking. */
    private boolean needsPermissions() {
        // The first missing permission decides the result, and then all of PERMISSIONS are
        // requested together.
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                // A request already out is not repeated, and its answer replays everything parked
                // in the meantime.
                if (!askingPermissions) {
                    askingPermissions = true;
                    ActivityCompat.requestPermissions(this, PERMISSIONS, REQUEST_PERMISSIONS);
                }
                return true;
            }
        }
        return false;
    }

    private BluetoothListener listener() {
        // The subclass must implement BluetoothListener, or the first report throws
        // ClassCastException.
        return (BluetoothListener) this;
    }

    /** Runs the report later on the main thread, unless the screen is gone by then. */
    private void report(Runnable call) {
        mainHandler.post(() -> {
            // A report queued by a background thread after the screen has finished is dropped
            // here.
            if (!isDestroyed()) {
                call.run();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (receiverRegistered) {
            // Unregistered only if startDiscovery registered it, since unregistering a receiver
            // that was never registered throws.
            unregisterReceiver(discoveryReceiver);
        }
        // Closing the sockets ends a blocking accept, connect or readUTF, which lets the
        // background threads finish.
        close(serverSocket);
        close(socket);
    }

    /**
     * Accepts null and logs an IOException instead of throwing it, so one failed close does not
     * skip the next.
     */
    private static void close(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException e) {
            Log.e("Bluetooth", "close failed", e);
        }
    }
}
