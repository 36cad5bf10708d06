/*
 * Tests the 5-by-5 board screen end to end under Robolectric, with PeerPhone playing Bob's phone
 * over the shadowed Bluetooth stack. setUp and start build a fresh activity and a new peer bound
 * to it. Tests call start again whenever they need a clean screen, so the controller, activity and
 * peer fields always refer to the latest one. The helpers build on each other: choose fills the
 * connection panel, sendAndPickBob and startGame carry a connection far enough that play can run,
 * and play alternates taps on this side with Bob's messages while checking each outgoing move. The
 * main looper is idled after most steps so posted work and dialogs settle before assertions read
 * the views.
 */
package com.syvolin.twoplayer.bluetooth.activities;

import static android.Manifest.permission.BLUETOOTH_ADVERTISE;
import static android.Manifest.permission.BLUETOOTH_CONNECT;
import static android.Manifest.permission.BLUETOOTH_SCAN;
import static android.app.Activity.RESULT_CANCELED;
import static android.app.Activity.RESULT_OK;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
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

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import base.PeerPhone;
import res.Ids;
import res.Strings;

/** The other phone ("Bob") is played through Robolectric's Bluetooth shadows. */
@RunWith(RobolectricTestRunner.class)
public class Board5by5ActivityTest {
    private final Application context = RuntimeEnvironment.getApplication();
    /**
     * Replaced on every start(), so a test that restarts must destroy the old activity first if it
     * still cares about its lifecycle.
     */
    private ActivityController<Board5by5Activity> controller;
    private Board5by5Activity activity;
    /**
     * Bound to the activity passed at construction; start() makes a new one each time, so a peer
     * never outlives its screen.
     */
    private PeerPhone peer;

    @Before
    public void setUp() {
        // Robolectric's media player needs info for each data source it prepares; this provider
        // answers every source with a 100 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
        shadowOf(context).grantPermissions(BLUETOOTH_CONNECT, BLUETOOTH_SCAN, BLUETOOTH_ADVERTISE);
        // Each run begins with the adapter off; the peer.answer calls in the tests supply the
        // results that the panel's buttons wait on.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        start();
    }

    private void start() {
        controller = Robolectric.buildActivity(Board5by5Activity.class).setup();
        activity = controller.get();
        peer = new PeerPhone(activity, "Bob");
        // Runs whatever the activity posted during setup, so the connection panel is ready before
        // a test touches it.
        shadowOf(getMainLooper()).idle();
    }

    /** Types the name in the connection panel and taps Accept or Send. */
    private void choose(String name, int button) {
        View panel = activity.connectionFragment.getView();
        ((EditText) panel.findViewById(Ids.connectionName)).setText(name);
        panel.findViewById(button).performClick();
        // Idling lets the click's posted work and any dialog it opens finish before the caller
        // asserts.
        shadowOf(getMainLooper()).idle();
    }

    /** Sends a game as Ann: Bob is found by discovery and picked from the list. */
    private void sendAndPickBob() {
        choose("Ann", Ids.connectionSend);
        // Both results are OK here; the refusal test passes RESULT_CANCELED instead.
        peer.answer(RESULT_OK, RESULT_OK);
        assertTrue(activity.deviceListDialog.isShowing());
        // Discovery is simulated by broadcasting ACTION_FOUND with the peer's device; the list
        // dialog must already be showing to receive it.
        activity.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, peer.device));
        shadowOf(getMainLooper()).idle();
        ListView list = activity.deviceList;
        // Row 0 is built through the adapter rather than read from the screen, so the check does
        // not depend on layout having run.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Bob", ((TextView) row.findViewById(Ids.devNameText)).getText().toString());
        list.performItemClick(row, 0, 0);
    }

    /** Accepts as Ann; Bob sends his name and his start choice. */
    private void startGame(String choice) throws Exception {
        choose("Ann", Ids.connectionAccept);
        peer.answer(RESULT_OK, RESULT_OK);
        peer.connectToServer();
        // The first message either side sends is "B" followed by its name, so Ann's arrives as
        // "BAnn".
        assertEquals("BAnn", peer.next());
        peer.send("BBob", choice);
    }

    private View cell(int number) {
        // Cells are looked up by resource name, so cell(13) resolves the id named cell13; numbers
        // run 1 to 25 across five rows of five.
        return activity.findViewById(context.getResources().getIdentifier("cell" + number, "id", context.getPackageName()));
    }

    /** Plays the cells in turn, "X" first: a tap here (the move is sent), or Bob's move. */
    private void play(boolean annFirst, int... cells) throws Exception {
        for (int i = 0; i < cells.length; i++) {
            // Marks alternate from X at even indexes, so play(true, 14, 8) produces "X14,01" and
            // then "O8,01".
            String move = (i % 2 == 0 ? "X" : "O") + cells[i] + ",01";
            // Ann takes the even indexes when she starts and the odd ones otherwise; with annFirst
            // false, index 0 is Bob's and arrives through peer.send.
            if (annFirst == (i % 2 == 0)) {
                cell(cells[i]).performClick();
                assertEquals(move, peer.next());
            } else {
                peer.send(move);
            }
        }
    }

    private static void idle(long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    private String toastText(int id) {
        // Reads the latest toast's custom view, so the id must belong to that toast's layout; the
        // chat toast uses a different one.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(id)).getText().toString();
    }

    private String string(int id) {
        return context.getString(id);
    }

    private String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void acceptingSideConnectsAndTakesThePeersStartChoice() throws Exception {
        LocationManager location = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // With location off, Accept has to ask for the location settings before anything
        // Bluetooth-related happens.
        shadowOf(location).setLocationEnabled(false);
        start();
        choose("Ann", Ids.connectionAccept);
        peer.nextRequest(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        assertEquals(11, peer.nextRequest(Settings.ACTION_LOCATION_SOURCE_SETTINGS).requestCode);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        shadowOf(location).setLocationEnabled(true);
        choose("Ann", Ids.connectionAccept);
        peer.answer(RESULT_OK, RESULT_OK);
        assertTrue(activity.waitDialog.isShowing());
        peer.connectToServer();
        assertEquals("BAnn", peer.next());
        assertTrue(activity.turnDialog.isShowing());
        // "C1" hands the first move to Bob, the side that sent it, so this side opens with
        // localTurn false and Bob's name in the first label.
        peer.send("BBob", "C1");

        assertFalse(activity.turnDialog.isShowing());
        assertFalse(activity.waitDialog.isShowing());
        assertNull(activity.getFragmentManager().findFragmentById(Ids.nonFixedLayout));
        assertEquals("Bob", text(activity.binding.labelText4));
        assertEquals("Ann", text(activity.binding.labelText5));
        assertEquals(string(Strings.startTopString), toastText(Ids.toastText));
        assertFalse(activity.localTurn);
    }

    @Test
    public void sendingSideFindsThePeerAndChoosesWhoStarts() throws Exception {
        sendAndPickBob();
        assertFalse(activity.deviceListDialog.isShowing());
        peer.acceptClient();
        assertEquals("BAnn", peer.next());
        peer.send("BBob");
        ShadowDialog.getLatestDialog().findViewById(Ids.startAlertOp1).performClick();

        // Choosing option 1 sends "C1" and makes this side move first, the mirror of the accepting
        // test.
        assertEquals("C1", peer.next());
        assertFalse(activity.waitDialog.isShowing());
        assertNull(activity.getFragmentManager().findFragmentById(Ids.nonFixedLayout));
        assertEquals("Ann", text(activity.binding.labelText4));
        assertEquals("Bob", text(activity.binding.labelText5));
        assertTrue(activity.localTurn);

        // Before Bob's name has come, either choice sends "C" and "T", and the board shows, the
        // first mover's name first, when it comes.
        for (String[] choice : new String[][] {{"1", "one", "Ann", "Bob"}, {"2", "two", "Bob", "Ann"}}) {
            // Robolectric keeps Bluetooth device state across activities within a test, so it is
            // cleared before each loop pass builds a new screen.
            ShadowBluetoothDevice.reset();
            start();
            sendAndPickBob();
            peer.acceptClient();
            assertEquals("BAnn", peer.next());
            ShadowDialog.getLatestDialog().findViewById(choice[0].equals("1") ? Ids.startAlertOp1 : Ids.startAlertOp2).performClick();
            assertEquals("C" + choice[0], peer.next());
            // Choosing before Bob's name arrives sends a second message, "T" plus the spelled-out
            // option, right after the "C" message.
            assertEquals("T" + choice[1], peer.next());
            peer.send("BBob");
            assertNull(activity.getFragmentManager().findFragmentById(Ids.nonFixedLayout));
            assertEquals(choice[2], text(activity.binding.labelText4));
            assertEquals(choice[3], text(activity.binding.labelText5));
        }
    }

    @Test
    public void refusalsResetThePanelAndFailuresCloseTheScreen() throws Exception {
        choose("Ann", Ids.connectionAccept);
        peer.answer(RESULT_CANCELED, RESULT_CANCELED);
        assertEquals(string(Strings.restartOpponentString), toastText(Ids.toastText));
        // A refusal leaves the screen open but empties the name field, so a second try starts from
        // a blank panel.
        assertEquals("", text(activity.connectionFragment.getView().findViewById(Ids.connectionName)));
        assertFalse(activity.isFinishing());

        // The server fails: its accept is interrupted.
        Set<Thread> before = new HashSet<>(Thread.getAllStackTraces().keySet());
        choose("Ann", Ids.connectionAccept);
        peer.answer(RESULT_OK, RESULT_OK);
        // The set taken before the click lets the wait ignore server threads left behind by
        // earlier runs and find only the one this Accept started.
        Thread server = PeerPhone.await(() -> Thread.getAllStackTraces().keySet().stream()
                .filter(t -> t.getName().equals("BluetoothServer") && !before.contains(t)).findFirst().orElse(null));
        server.interrupt();
        PeerPhone.await(activity::isFinishing);
        assertEquals(string(Strings.exitOpponentString), toastText(Ids.toastText));

        // The connection to the picked device fails.
        start();
        // A socket is opened and closed to the activity's service UUID before the pick; after this
        // the connection to Bob fails and the screen closes with the exit toast.
        peer.device.createRfcommSocketToServiceRecord(activity.getServiceUuid()).close();
        sendAndPickBob();
        PeerPhone.await(activity::isFinishing);
        assertEquals(string(Strings.exitOpponentString), toastText(Ids.toastText));
    }

    @Test
    public void movesPassTheTurnAndAWinOrATieEndsTheRound() throws Exception {
        startGame("C2");
        cell(13).performClick();
        assertEquals("X13,01", peer.next());
        // A successful tap draws the mark at once, before any reply from Bob.
        assertNotNull(activity.binding.cell13.getDrawable());
        cell(1).performClick();
        assertEquals(string(Strings.turnErrorString), toastText(Ids.toastText));
        // Tapping out of turn shows the turn error and leaves the cell empty.
        assertNull(activity.binding.cell1.getDrawable());
        peer.send("O7,01");
        assertNotNull(activity.binding.cell7.getDrawable());
        cell(7).performClick();
        assertEquals(string(Strings.cellErrorString), toastText(Ids.toastText));

        // Four in a row (12 to 15) here: the dialog, the score, then "W" and "R" for the next round.
        play(true, 14, 8, 15, 9, 12);
        // The winner's tap before the result places nothing.
        cell(25).performClick();
        // The refused tap sends nothing and leaves cell 25 empty, while Ann's score of 1 is
        // already shown.
        assertNull(peer.sent());
        assertNull(((ImageView) cell(25)).getDrawable());
        assertEquals("1", text(activity.binding.labelText2));
        // The result dialog appears only after a delay; 1200 ms is enough for it here.
        idle(1200);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(string(Strings.playerOneString), text(dialog.findViewById(Ids.winnerText)));
        // Rematch before the dialog closes itself resets the round once.
        dialog.findViewById(Ids.rematchButton).performClick();
        idle(100);
        assertFalse(dialog.isShowing());
        // Each of "W" with the winner's tag and "R" is expected twice at this point.
        assertEquals("Wplayer1", peer.next());
        assertEquals("Wplayer1", peer.next());
        assertEquals("R", peer.next());
        assertEquals("R", peer.next());
        assertNull(activity.binding.cell13.getDrawable());

        // Bob's four in a row (6 to 9) counts for him.
        play(true, 1, 6, 2, 7, 3, 8, 21, 9);
        // labelText1 counts wins for the player named in labelText5, who is Bob here as the second
        // mover.
        assertEquals("1", text(activity.binding.labelText1));
        idle(1200);
        assertEquals(string(Strings.playerTwoString), text(ShadowDialog.getLatestDialog().findViewById(Ids.winnerText)));
        // Without a tap on the dialog, another 1400 ms ends the round on its own and the reset
        // sends "R".
        idle(1400);
        assertEquals("R", peer.next());
        assertEquals("R", peer.next());

        // Bob starts. No window can be completed any more: a tie, and this side ("player1") sends "F1".
        play(false, 6, 23, 9, 10, 22, 18, 19, 7, 12, 14, 15, 16, 4, 17, 8, 3);
        assertEquals("F1", peer.next());
        // The tie count rises as "F1" is sent; "F" is followed by this side's player number.
        assertEquals(1, activity.ties);
        assertEquals(string(Strings.tie), text(ShadowDialog.getLatestDialog().findViewById(Ids.winnerText)));
    }

    @Test
    public void theSecondMoversWinStandsBesideItsName() throws Exception {
        startGame("C1");
        assertEquals("Ann", text(activity.binding.labelText5));
        play(false, 1, 6, 2, 7, 3, 8, 21, 9);
        // With "C1" Bob moves first, so Ann's win lands in labelText1 beside her name in
        // labelText5 and labelText2 stays at 0.
        assertEquals("0", text(activity.binding.labelText2));
        assertEquals("1", text(activity.binding.labelText1));
    }

    @Test
    public void aRefusedTapDuringTheRoundEndCountsNothing() throws Exception {
        startGame("C2");
        // Ann plays 1, 7, 13, 3 while Bob fills 21 to 24 for four in a row.
        play(true, 1, 21, 7, 22, 13, 23, 3, 24);
        cell(9).performClick();
        assertEquals(string(Strings.turnErrorString), toastText(Ids.toastText));
        idle(1200);
        assertEquals(string(Strings.playerTwoString), text(ShadowDialog.getLatestDialog().findViewById(Ids.winnerText)));
        idle(1400);
        // The tap refused during the result delay changes no score: the second mover's win still
        // counts 1 and the first mover's stays 0.
        assertEquals("0", text(activity.binding.labelText2));
        assertEquals("1", text(activity.binding.labelText1));
        // The winner starts the next round.
        assertFalse(activity.localTurn);
    }

    @Test
    public void chatSendsTheEmojiAndTextAndShowsReceivedMessages() throws Exception {
        startGame("C2");
        activity.binding.emojiButton.performClick();
        assertEquals(View.VISIBLE, activity.binding.emojiPanel.getVisibility());
        activity.binding.heart.performClick();
        // Picking an emoji closes the panel.
        assertEquals(View.INVISIBLE, activity.binding.emojiPanel.getVisibility());
        activity.binding.inputEdit.setText("hi");
        activity.binding.sendImage.performClick();
        // A chat message is "M", the chosen emoji's code, a colon, then the text; the heart gives
        // "M1:hi".
        assertEquals("M1:hi", peer.next());

        // The Done key sends only with an emoji chosen.
        activity.binding.inputEdit.setText("yo");
        activity.binding.inputEdit.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // With no emoji chosen yet since the last send, Done leaves the text in the field and
        // sends nothing.
        assertEquals("yo", text(activity.binding.inputEdit));
        activity.binding.tongue.performClick();
        activity.binding.inputEdit.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("M14:yo", peer.next());
        activity.binding.inputEdit.setText("ok");
        activity.binding.sendImage.performClick();
        // The emoji choice is not kept after a send, so plain text goes out as "Me:ok".
        assertEquals("Me:ok", peer.next());

        // Only the first colon separates the code from the text, so a colon inside the message
        // survives.
        peer.send("M3:well: played");
        assertEquals("well: played", toastText(Ids.toastText2));
        ImageView emoji = ShadowToast.getLatestToast().getView().findViewById(Ids.largeEmoji);
        assertEquals(View.VISIBLE, emoji.getVisibility());
    }

    @Test
    public void exitAsksFirstAndLeavingTheResultSendsE() throws Exception {
        activity.binding.iconImage1.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(string(Strings.exitNormalString), text(dialog.findViewById(Ids.alertEndText)));
        dialog.findViewById(Ids.buttonOK).performClick();
        assertTrue(activity.isFinishing());
        // The finished activity is driven through destroy before start() builds the next one.
        controller.pause().stop().destroy();

        start();
        startGame("C2");
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog = ShadowDialog.getLatestDialog();
        assertEquals(string(Strings.exitDuringGameString), text(dialog.findViewById(Ids.alertEndText)));
        dialog.findViewById(Ids.cancelButton).performClick();
        assertFalse(dialog.isShowing());

        peer.send("E");
        // On "E" the toast reads Bob's name followed by the opponent-exit string, and the screen
        // stays open.
        assertEquals("Bob" + string(Strings.exitOpponentMainString), toastText(Ids.toastText));

        play(true, 1, 6, 2, 7, 3, 8, 21, 9);
        idle(1200);
        ShadowDialog.getLatestDialog().findViewById(Ids.leaveButton).performClick();
        // Leaving from the result dialog tells Bob with "E" and then finishes this side.
        assertEquals("E", peer.next());
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
    }
}
