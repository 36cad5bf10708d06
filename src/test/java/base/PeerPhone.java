/*
 * Stands in for the far device in the Bluetooth screen tests. A test first answers the screen's
 * enable and discoverable requests, then joins either the screen's listening server socket or the
 * socket the screen opened to this device, and afterwards exchanges writeUTF-framed strings with
 * it. attach must run before next, sent or send, because it sets the socket and both streams.
 * While waiting, the helpers poll the screen's private serverSocket and output fields by
 * reflection and idle the main looper, so work posted back from the screen's Bluetooth threads
 * gets run.
 */
package base;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothServerSocket;
import org.robolectric.shadows.ShadowBluetoothSocket;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.function.Supplier;

/**
 * Plays the other phone of a BluetoothActivity through Robolectric's Bluetooth shadows: answers
 * the screen's system requests, takes the far end of its socket, reads what it sent and sends to it.
 */
public class PeerPhone {
    public final BluetoothDevice device = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
    private final BluetoothActivity activity;
    private BluetoothSocket socket;
    private DataInputStream fromApp;
    private DataOutputStream toApp;

    public PeerPhone(BluetoothActivity activity, String name) {
        this.activity = activity;
        shadowOf(device).setName(name);
    }

    /** The next activity the screen started for a result, which must have this action. */
    public ShadowActivity.IntentForResult nextRequest(String action) {
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(action, request.intent.getAction());
        return request;
    }

    /** Answers the discoverable and Bluetooth-on requests as the user would. */
    public void answer(int discoverable, int enable) {
        // The screen asks to enable Bluetooth before asking to be discoverable, but the results go
        // back in the other order, discoverable first. A discoverable result code is the granted
        // time, for example 200, or RESULT_CANCELED for a refusal.
        Intent enableRequest = nextRequest(BluetoothAdapter.ACTION_REQUEST_ENABLE).intent;
        Intent discoverableRequest = nextRequest(BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE).intent;
        shadowOf(activity).receiveResult(discoverableRequest, discoverable, null);
        shadowOf(activity).receiveResult(enableRequest, enable, null);
        shadowOf(getMainLooper()).idle();
    }

    /** Connects to the screen's server once it listens. */
    public void connectToServer() {
        // Waits until the screen's serverSocket field is set, then has the shadow server accept
        // this device, which yields the connected socket.
        BluetoothServerSocket server = await(() -> (BluetoothServerSocket) layerField("serverSocket"));
        attach(((ShadowBluetoothServerSocket) Shadow.extract(server)).deviceConnected(device));
    }

    /** Takes the connection the screen made to this device. */
    public void acceptClient() throws IOException {
        attach(device.createRfcommSocketToServiceRecord(activity.getServiceUuid()));
    }

    private void attach(BluetoothSocket connected) {
        socket = connected;
        ShadowBluetoothSocket shadow = Shadow.extract(connected);
        // The socket's output sink holds what the screen wrote, and its input feeder is what the
        // screen will read, so the two are crossed here. Waiting on the output field keeps a test
        // from sending before the screen has opened its own stream.
        fromApp = new DataInputStream(shadow.getOutputStreamSink());
        toApp = new DataOutputStream(shadow.getInputStreamFeeder());
        await(() -> layerField("output"));
    }

    /** The next message the screen sent. */
    public String next() throws IOException {
        await(() -> available(fromApp) > 0);
        return fromApp.readUTF();
    }

    /** The next message the screen has sent, or null when it sent none. */
    public String sent() throws IOException {
        return available(fromApp) > 0 ? fromApp.readUTF() : null;
    }

    /** Sends messages to the screen; returns once the screen has read and handled them. */
    public void send(String... messages) throws IOException {
        for (String message : messages) {
            toApp.writeUTF(message);
        }
        toApp.flush();
        InputStream appInput = socket.getInputStream();
        // Sending counts as done when the screen's input stream is drained and every thread whose
        // name starts with Bluetooth is parked, so the reader has finished with the bytes; the
        // last idle then runs whatever that reader posted to the main thread.
        await(() -> available(appInput) == 0 && Thread.getAllStackTraces().keySet().stream()
                .filter(thread -> thread.getName().startsWith("Bluetooth"))
                .allMatch(thread -> thread.getState() == Thread.State.WAITING
                        || thread.getState() == Thread.State.TIMED_WAITING));
        shadowOf(getMainLooper()).idle();
    }

    /** Idles the main looper until the value is there (not null, not false). */
    public static <T> T await(Supplier<T> value) {
        // Up to 500 tries with a 10 ms sleep each, so roughly five seconds of real time pass
        // before the AssertionError.
        for (int i = 0; i < 500; i++) {
            shadowOf(getMainLooper()).idle();
            T result = value.get();
            if (result != null && !Boolean.FALSE.equals(result)) {
                return result;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out");
    }

    private static int available(InputStream stream) {
        try {
            return stream.available();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private Object layerField(String name) {
        try {
            // Looks only at fields declared on BluetoothActivity itself, so renaming serverSocket
            // or output there makes every caller fail with an AssertionError.
            java.lang.reflect.Field field = BluetoothActivity.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(activity);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
