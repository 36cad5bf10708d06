package com.syvolin.twoplayer.bluetooth.activities;

import static android.Manifest.permission.BLUETOOTH_ADVERTISE;
import static android.Manifest.permission.BLUETOOTH_CONNECT;
import static android.Manifest.permission.BLUETOOTH_SCAN;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import base.BluetoothActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothServerSocket;
import org.robolectric.shadows.ShadowBluetoothSocket;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.UUID;
import java.util.function.Supplier;

import res.Ids;
import res.Strings;
import util.Constants;

/** The other phone is played through Robolectric's Bluetooth shadows. */
@RunWith(RobolectricTestRunner.class)
public class Board3by3ActivityTest {
    private final android.app.Application context = RuntimeEnvironment.getApplication();
    private final BluetoothDevice peerDevice = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
    private Board3by3Activity activity;
    private BluetoothSocket socket;
    private InputStream sink;
    private DataOutputStream toApp;

    @Before
    public void setUp() {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
        shadowOf(context).grantPermissions(BLUETOOTH_CONNECT, BLUETOOTH_SCAN, BLUETOOTH_ADVERTISE);
        shadowOf(peerDevice).setName("Bob");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        activity = start();
    }

    private Board3by3Activity start() {
        Board3by3Activity started = Robolectric.buildActivity(Board3by3Activity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return started;
    }

    /** Types the name and taps Accept or Send. */
    private void choose(String name, int button) {
        View panel = activity.boardFragment.getView();
        ((EditText) panel.findViewById(Ids.connectionName)).setText(name);
        panel.findViewById(button).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Answers the discoverable and Bluetooth-on requests (started in that order) as the user would. */
    private void answer(int discoverable, int enable) {
        Intent enableRequest = nextRequest(BluetoothAdapter.ACTION_REQUEST_ENABLE).intent;
        Intent discoverableRequest = nextRequest(BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE).intent;
        shadowOf(activity).receiveResult(discoverableRequest, discoverable, null);
        shadowOf(activity).receiveResult(enableRequest, enable, null);
        shadowOf(getMainLooper()).idle();
    }

    private ShadowActivity.IntentForResult nextRequest(String action) {
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(action, request.intent.getAction());
        return request;
    }

    private static <T> T await(Supplier<T> value) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(getMainLooper()).idle();
            T result = value.get();
            if (result != null && !Boolean.FALSE.equals(result)) {
                return result;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }

    private Object layerField(String name) {
        try {
            Field field = BluetoothActivity.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(activity);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Takes the other phone's end of the connected socket. */
    private void attach(BluetoothSocket connected) throws Exception {
        socket = connected;
        ShadowBluetoothSocket shadow = Shadow.extract(connected);
        sink = shadow.getOutputStreamSink();
        toApp = new DataOutputStream(shadow.getInputStreamFeeder());
        await(() -> layerField("output"));
    }

    /** The next message the screen sent. */
    private String next() throws Exception {
        await(() -> available() > 0);
        return new DataInputStream(sink).readUTF();
    }

    private int available() {
        try {
            return sink.available();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Sends messages from the other phone and lets the screen handle them. */
    private void send(String... messages) throws Exception {
        for (String message : messages) {
            toApp.writeUTF(message);
        }
        toApp.flush();
        InputStream appInput = socket.getInputStream();
        await(() -> {
            try {
                return appInput.available() == 0;
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
        });
        for (int i = 0; i < 5; i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
    }

    private void connectAsAcceptor(String name) throws Exception {
        choose(name, Ids.connectionAccept);
        answer(200, Activity.RESULT_OK);
        BluetoothServerSocket server = await(() -> (BluetoothServerSocket) layerField("serverSocket"));
        attach(((ShadowBluetoothServerSocket) Shadow.extract(server)).deviceConnected(peerDevice));
    }

    /** Connects as the accepting side; the peer chooses "C1" or "C2". */
    private void startGame(String choice) throws Exception {
        connectAsAcceptor("Ann");
        assertEquals("AAnn", next());
        send("ABob", choice);
    }

    private String toastText(int id) {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(id)).getText().toString();
    }

    private String string(int id) {
        return context.getString(id);
    }

    @Test
    public void acceptingSideConnectsAndTakesThePeersStartChoice() throws Exception {
        LocationManager location = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(location).setLocationEnabled(false);
        activity = start();
        choose("Ann", Ids.connectionAccept);
        nextRequest(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        assertEquals(11, nextRequest(Settings.ACTION_LOCATION_SOURCE_SETTINGS).requestCode);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        shadowOf(location).setLocationEnabled(true);
        connectAsAcceptor("Ann");
        assertEquals("AAnn", next());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        send("ABob", "C1");

        assertNull(activity.getFragmentManager().findFragmentById(Ids.fragmentContainer));
        assertEquals("Bob", activity.binding.player1Name.getText().toString());
        assertEquals("Ann", activity.binding.player2Name.getText().toString());
        assertEquals(string(Strings.opponentStarts), toastText(Ids.toastText));
    }

    /** Sends a game, finds the peer by discovery and picks it. */
    private void connectAsSender(String name) throws Exception {
        choose(name, Ids.connectionSend);
        answer(200, Activity.RESULT_OK);
        assertTrue(activity.deviceListDialog.isShowing());
        activity.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, peerDevice));
        shadowOf(getMainLooper()).idle();
        ListView list = activity.deviceList;
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Bob", ((TextView) row.findViewById(Ids.deviceName)).getText().toString());
        list.performItemClick(row, 0, 0);
    }

    @Test
    public void sendingSideFindsThePeerAndChoosesWhoStarts() throws Exception {
        connectAsSender("Ann");
        assertFalse(activity.deviceListDialog.isShowing());
        attach(peerDevice.createRfcommSocketToServiceRecord(UUID.fromString(Constants.SERVICE_UUID)));
        assertEquals("AAnn", next());
        send("ABob");
        ShadowDialog.getLatestDialog().findViewById(Ids.startFirst).performClick();
        assertEquals("C1", next());
        assertNull(activity.getFragmentManager().findFragmentById(Ids.fragmentContainer));
        assertEquals("Ann", activity.binding.player1Name.getText().toString());
        assertEquals("Bob", activity.binding.player2Name.getText().toString());
        assertFalse(activity.connectingDialog.isShowing());

        // Before the peer's name has come: "C2" and "Ttwo", and the board shows when it comes.
        ShadowBluetoothDevice.reset();
        activity = start();
        connectAsSender("Ann");
        attach(peerDevice.createRfcommSocketToServiceRecord(UUID.fromString(Constants.SERVICE_UUID)));
        assertEquals("AAnn", next());
        ShadowDialog.getLatestDialog().findViewById(Ids.startSecond).performClick();
        assertEquals("C2", next());
        assertEquals("Ttwo", next());
        assertNotNull(activity.getFragmentManager().findFragmentById(Ids.fragmentContainer));
        send("ABob");
        assertNull(activity.getFragmentManager().findFragmentById(Ids.fragmentContainer));
        assertFalse(activity.waitingPeerDialog.isShowing());
    }
}
