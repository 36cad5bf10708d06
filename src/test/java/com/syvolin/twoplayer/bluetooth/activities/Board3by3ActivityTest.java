/*
 * Drives the two-phone 3x3 screen against a PeerPhone under Robolectric's Bluetooth shadows, with
 * the three Bluetooth permissions granted and the adapter off unless a test changes them. A test
 * picks Accept or Send, lets the peer answer the system requests and connect, then checks the
 * strings each side sends. These are A plus a name, C1 or C2 for who starts, T plus one or two,
 * moves such as X5,01, W, R and F1 at round end, M chat lines, and E on leaving. Blinks and the
 * result dialog's self-close are reached by idling the main looper for set times.
 */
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
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import base.PeerPhone;
import res.Ids;
import res.Strings;
import util.Constants;

/** The other phone is played through Robolectric's Bluetooth shadows. */
@RunWith(RobolectricTestRunner.class)
public class Board3by3ActivityTest {
    private final android.app.Application context = RuntimeEnvironment.getApplication();
    private ActivityController<Board3by3Activity> controller;
    private Board3by3Activity activity;
    private PeerPhone peer;

    @Before
    public void setUp() {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
        shadowOf(context).grantPermissions(BLUETOOTH_CONNECT, BLUETOOTH_SCAN, BLUETOOTH_ADVERTISE);
        // With the adapter off, the screen must ask to enable it, and PeerPhone.answer expects
        // that request before the discoverable one.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        start();
    }

    private void start() {
        controller = Robolectric.buildActivity(Board3by3Activity.class).setup();
        activity = controller.get();
        // Each new screen gets a new peer bound to it, since the peer reads that screen's fields
        // and started intents.
        peer = new PeerPhone(activity, "Bob");
        shadowOf(getMainLooper()).idle();
    }

    /** Types the name and taps Accept or Send. */
    private void choose(String name, int button) {
        View panel = activity.connectionFragment.getView();
        ((EditText) panel.findViewById(Ids.connectionName)).setText(name);
        panel.findViewById(button).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private void connectAsAcceptor(String name) throws Exception {
        choose(name, Ids.connectionAccept);
        // 200 is the discoverable time the user grants, followed by accepting the enable request.
        peer.answer(200, Activity.RESULT_OK);
        peer.connectToServer();
    }

    /** Connects as the accepting side; the peer chooses "C1" or "C2". */
    private void startGame(String choice) throws Exception {
        connectAsAcceptor("Ann");
        // The accepting side sends its name first; the peer replies with its own name and then the
        // start choice.
        assertEquals("AAnn", peer.next());
        peer.send("ABob", choice);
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
        start();
        choose("Ann", Ids.connectionAccept);
        // With location off, Accept starts the location settings screen twice, the second time
        // with request code 11, and asks for nothing else.
        peer.nextRequest(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        assertEquals(11, peer.nextRequest(Settings.ACTION_LOCATION_SOURCE_SETTINGS).requestCode);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        shadowOf(location).setLocationEnabled(true);
        connectAsAcceptor("Ann");
        assertEquals("AAnn", peer.next());
        // A dialog stays up while the peer's name and start choice are still on their way.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        peer.send("ABob", "C1");

        // Once both have arrived, the connection panel is removed and the first mover's name is in
        // player1Name; C1 from the peer means the peer starts.
        assertNull(activity.getFragmentManager().findFragmentById(Ids.fragmentContainer));
        assertEquals("Bob", activity.binding.player1Name.getText().toString());
        assertEquals("Ann", activity.binding.player2Name.getText().toString());
        assertEquals(string(Strings.opponentStarts), toastText(Ids.toastText));
    }

    /** Sends a game, finds the peer by discovery and picks it. */
    private void connectAsSender(String name) throws Exception {
        choose(name, Ids.connectionSend);
        peer.answer(200, Activity.RESULT_OK);
        // The device list opens once both requests are answered. The ACTION_FOUND broadcast adds
        // the peer, whose row shows its Bluetooth name.
        assertTrue(activity.deviceListDialog.isShowing());
        activity.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, peer.device));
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
        peer.acceptClient();
        assertEquals("AAnn", peer.next());
        peer.send("ABob");
        // The latest dialog is the start choice. startFirst sends C1, and since the peer's name is
        // already known, the game view replaces the panel.
        ShadowDialog.getLatestDialog().findViewById(Ids.startFirst).performClick();
        assertEquals("C1", peer.next());
        assertNull(activity.getFragmentManager().findFragmentById(Ids.fragmentContainer));
        assertEquals("Ann", activity.binding.player1Name.getText().toString());
        assertEquals("Bob", activity.binding.player2Name.getText().toString());
        assertFalse(activity.connectingDialog.isShowing());

        // Before the peer's name has come: "C" and "T", and the board shows, the first mover's
        // name first, when it comes.
        for (String[] choice : new String[][] {{"1", "one", "Ann", "Bob"}, {"2", "two", "Bob", "Ann"}}) {
            // Shadow device state is reset before the next pass connects the same device again.
            ShadowBluetoothDevice.reset();
            start();
            connectAsSender("Ann");
            peer.acceptClient();
            assertEquals("AAnn", peer.next());
            ShadowDialog.getLatestDialog().findViewById(choice[0].equals("1") ? Ids.startFirst : Ids.startSecond).performClick();
            assertEquals("C" + choice[0], peer.next());
            // The T word spells the same choice as the C digit: one for 1 and two for 2.
            assertEquals("T" + choice[1], peer.next());
            assertNotNull(activity.getFragmentManager().findFragmentById(Ids.fragmentContainer));
            peer.send("ABob");
            assertNull(activity.getFragmentManager().findFragmentById(Ids.fragmentContainer));
            assertFalse(activity.waitingPeerDialog.isShowing());
            assertEquals(choice[2], activity.binding.player1Name.getText().toString());
            assertEquals(choice[3], activity.binding.player2Name.getText().toString());
        }
    }

    private String nameField() {
        return ((EditText) activity.connectionFragment.getView().findViewById(Ids.connectionName)).getText().toString();
    }

    @Test
    public void refusalsResetThePanelAndFailuresCloseTheScreen() throws Exception {
        choose("Ann", Ids.connectionAccept);
        // Accepting discoverability but refusing to enable Bluetooth cancels the attempt: a toast
        // shows, the name field is emptied, and the screen stays open.
        peer.answer(200, Activity.RESULT_CANCELED);
        assertEquals(string(Strings.connectionCanceled), toastText(Ids.toastText));
        assertEquals("", nameField());
        assertFalse(activity.isFinishing());

        Set<Thread> before = Thread.getAllStackTraces().keySet();
        choose("Ann", Ids.connectionAccept);
        // The opposite refusal gives the same cancel toast. The thread snapshot taken before it
        // lets the next step find only a server thread started since.
        peer.answer(Activity.RESULT_CANCELED, Activity.RESULT_OK);
        assertEquals(string(Strings.connectionCanceled), toastText(Ids.toastText));
        assertEquals("", nameField());

        // The server's accept fails.
        Thread server = PeerPhone.await(() -> Thread.getAllStackTraces().keySet().stream()
                .filter(t -> t.getName().equals("BluetoothServer") && !before.contains(t))
                .findFirst().orElse(null));
        // Interrupting that BluetoothServer thread makes its accept fail, which closes the screen
        // with the connection-failed toast.
        server.interrupt();
        PeerPhone.await(() -> activity.isFinishing());
        assertEquals(string(Strings.connectionFailed), toastText(Ids.toastText));

        // The connection to the picked device fails.
        start();
        // The socket this device hands out for the service UUID is closed in advance, so the
        // connection the screen makes after the pick fails and the screen finishes.
        peer.device.createRfcommSocketToServiceRecord(UUID.fromString(Constants.SERVICE_UUID)).close();
        connectAsSender("Ann");
        PeerPhone.await(() -> activity.isFinishing());
        assertEquals(string(Strings.connectionFailed), toastText(Ids.toastText));
    }

    private ImageView cell(int number) {
        int[] ids = {Ids.cell1, Ids.cell2, Ids.cell3, Ids.cell4, Ids.cell5, Ids.cell6, Ids.cell7, Ids.cell8, Ids.cell9};
        // Cell numbers are 1-based, hence number - 1.
        return activity.findViewById(ids[number - 1]);
    }

    /** A tap on a cell here; what the screen sent, or null when it sent nothing. */
    private String tap(int number) throws Exception {
        cell(number).performClick();
        shadowOf(getMainLooper()).idle();
        // sent reads without waiting, so a refused tap shows up as null rather than as a timeout.
        return peer.sent();
    }

    /** Waits out the winning line's blinks and the result dialog, whose title it checks. */
    private Dialog roundEnds(int title, boolean close) {
        // 1200 ms covers the blinks and brings up the result dialog; another 1600 ms lets the
        // dialog close itself.
        ShadowLooper.idleMainLooper(1200, TimeUnit.MILLISECONDS);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(string(title), ((TextView) dialog.findViewById(Ids.resultText)).getText().toString());
        if (close) {
            ShadowLooper.idleMainLooper(1600, TimeUnit.MILLISECONDS);
            assertFalse(dialog.isShowing());
        }
        return dialog;
    }

    @Test
    public void movesPassTheTurnAndRoundsEndWithTheirMessages() throws Exception {
        startGame("C2");
        // C2 from the peer makes this side start, as X; a move is sent as the mark, the cell
        // number and ,01.
        assertEquals("X5,01", tap(5));
        assertNotNull(cell(5).getDrawable());
        assertNull(tap(1));
        // Out of turn, the tap sends nothing and shows the notYourTurn text.
        assertEquals(string(Strings.notYourTurn), toastText(Ids.toastText));
        peer.send("O1,01");
        assertNotNull(cell(1).getDrawable());
        assertNull(tap(1));
        assertEquals(string(Strings.cellTaken), toastText(Ids.toastText));

        // Three in a row here wins; the round ends with "W" and "R".
        assertEquals("X3,01", tap(3));
        peer.send("O2,01");
        // X on 3, 5 and 7 completes the diagonal.
        assertEquals("X7,01", tap(7));
        // The winner's tap before the result places nothing.
        assertNull(tap(9));
        assertNull(cell(9).getDrawable());
        // Play again before the dialog closes itself ends the round once.
        roundEnds(Strings.youWin, false).findViewById(Ids.playAgain).performClick();
        // Only one W and one R go out, even though the dialog would also have closed itself; the
        // winner's score is already 1 and the board is cleared.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals("1", activity.binding.player1Score.getText().toString());
        assertEquals("Wplayer1", peer.next());
        assertEquals("R", peer.next());
        assertNull(cell(5).getDrawable());

        // Three in a row there loses.
        assertEquals("X1,01", tap(1));
        // The winner opens again, still as X, and the peer's 4, 5, 6 row wins for it.
        peer.send("O4,01");
        assertEquals("X2,01", tap(2));
        peer.send("O5,01");
        assertEquals("X9,01", tap(9));
        peer.send("O6,01");
        roundEnds(Strings.youLose, true);
        assertEquals("1", activity.binding.player2Score.getText().toString());
        // The losing side sends only R, with no W.
        assertEquals("R", peer.next());

        // A full board is a tie; this side sends "F1".
        peer.send("X1,01");
        // The peer won, so it now opens as X and this side plays O.
        assertEquals("O2,01", tap(2));
        peer.send("X3,01");
        assertEquals("O5,01", tap(5));
        peer.send("X4,01");
        assertEquals("O6,01", tap(6));
        peer.send("X8,01");
        assertEquals("O7,01", tap(7));
        peer.send("X9,01");
        // Nine marks with no line: this side sends F1 once the peer's last move fills the board.
        assertEquals("F1", peer.next());
        roundEnds(Strings.tie, true);
        assertEquals("R", peer.next());
    }

    @Test
    public void theSecondMoversWinStandsBesideItsName() throws Exception {
        startGame("C1");
        // With C1 the peer moves first, so this side's name sits second.
        assertEquals("Ann", activity.binding.player2Name.getText().toString());
        peer.send("X5,01");
        assertEquals("O1,01", tap(1));
        peer.send("X2,01");
        assertEquals("O4,01", tap(4));
        peer.send("X9,01");
        assertEquals("O7,01", tap(7));
        // O on 1, 4 and 7 wins, and the point goes to player2Score beside this side's name, not to
        // player1Score.
        roundEnds(Strings.youWin, true);
        assertEquals("0", activity.binding.player1Score.getText().toString());
        assertEquals("1", activity.binding.player2Score.getText().toString());
    }

    @Test
    public void aRefusedTapDuringTheRoundEndCountsNothing() throws Exception {
        startGame("C2");
        assertEquals("X5,01", tap(5));
        peer.send("O1,01");
        assertEquals("X9,01", tap(9));
        peer.send("O2,01");
        assertEquals("X4,01", tap(4));
        peer.send("O3,01");
        // The peer's 1, 2, 3 row has ended the round, so the tap right after sends nothing and
        // adds no score.
        assertNull(tap(7));
        roundEnds(Strings.youLose, true);
        assertEquals("R", peer.next());
        assertEquals("0", activity.binding.player1Score.getText().toString());
        assertEquals("1", activity.binding.player2Score.getText().toString());
        // The winner starts the next round.
        assertNull(tap(5));
        assertEquals(string(Strings.notYourTurn), toastText(Ids.toastText));
    }

    @Test
    public void chatSendsTheEmojiAndTextAndShowsWhatComes() throws Exception {
        startGame("C1");
        activity.binding.emojiButton.performClick();
        assertEquals(View.VISIBLE, activity.binding.emojiPanel.getVisibility());
        // Picking an emoji hides the panel and puts its number after M in the next message, as in
        // M3:hi.
        activity.binding.emoji3.performClick();
        assertEquals(View.INVISIBLE, activity.binding.emojiPanel.getVisibility());
        activity.binding.messageInput.setText("hi");
        activity.binding.sendButton.performClick();
        assertEquals("M3:hi", peer.next());
        activity.binding.messageInput.setText("a:b");
        activity.binding.messageInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // Sent with the keyboard's Done action, the second message goes out as Me:a:b, with the
        // colon in the text kept as is.
        assertEquals("Me:a:b", peer.next());

        peer.send("M5:hello");
        assertEquals("hello", toastText(Ids.messageText));
        // An incoming chat line shows its text and a visible emoji view in a toast.
        assertEquals(View.VISIBLE, ShadowToast.getLatestToast().getView().findViewById(Ids.messageEmoji).getVisibility());
    }

    private String title(Dialog dialog) {
        return ((TextView) dialog.findViewById(Ids.exitTitle)).getText().toString();
    }

    @Test
    public void exitAsksFirstAndLeavingTellsThePeer() throws Exception {
        activity.binding.exitButton.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(string(Strings.exitConnectionPrompt), title(confirm));
        confirm.findViewById(Ids.exitYes).performClick();
        assertTrue(activity.isFinishing());
        // The first screen is torn down before start builds another.
        controller.pause().stop().destroy();

        start();
        startGame("C2");
        // Mid-game the prompt changes to exitGamePrompt, and No just closes it.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        confirm = ShadowDialog.getLatestDialog();
        assertEquals(string(Strings.exitGamePrompt), title(confirm));
        confirm.findViewById(Ids.exitNo).performClick();
        assertFalse(confirm.isShowing());

        peer.send("E");
        // An E from the peer shows its name followed by leftGame; the test then plays on and wins
        // with 3, 5 and 7.
        assertEquals("Bob" + string(Strings.leftGame), toastText(Ids.toastText));

        tap(5);
        peer.send("O1,01");
        tap(3);
        peer.send("O2,01");
        tap(7);
        roundEnds(Strings.youWin, false).findViewById(Ids.exitGame).performClick();
        // Leaving from the result dialog sends E and finishes the screen.
        assertEquals("E", peer.next());
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
    }

    /**
     * The intent action under which a permission request appears among the activities started for
     * a result.
     */
    private static final String ASK_PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS";

    @Test
    public void layerAsksPermissionsFirstAndReportsReadinessLater() throws Exception {
        String[] permissions = {BLUETOOTH_CONNECT, BLUETOOTH_SCAN, BLUETOOTH_ADVERTISE};
        shadowOf(context).denyPermissions(permissions);
        choose("Ann", Ids.connectionAccept);
        // With the permissions denied, Accept only requests them, and no Bluetooth request starts
        // until the result comes.
        int code = peer.nextRequest(ASK_PERMISSIONS).requestCode;
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
        // Denying all three ends in the cancel toast.
        activity.onRequestPermissionsResult(code, permissions, denied);
        assertEquals(string(Strings.connectionCanceled), toastText(Ids.toastText));

        // Granted, with Bluetooth already on: the held requests run, and readiness comes later.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        start();
        choose("Ann", Ids.connectionSend);
        peer.nextRequest(ASK_PERMISSIONS);
        shadowOf(context).grantPermissions(permissions);
        // The request code from the first screen is reused; new int[3] holds three
        // PERMISSION_GRANTED values, since that constant is 0.
        activity.onRequestPermissionsResult(code, permissions, new int[3]);
        peer.nextRequest(BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE);
        // With the adapter already on, only the discoverable request follows, and the device list
        // opens only after the looper is idled.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.deviceListDialog.isShowing());

        activity.deviceListDialog.dismiss();
        choose("Ann", Ids.connectionAccept);
        // Switching to Accept after the list is dismissed shows the connecting dialog instead.
        assertTrue(activity.connectingDialog.isShowing());
        assertFalse(activity.deviceListDialog.isShowing());
    }
}
