package com.VALTALIA.supermarketrammal;

import static com.VALTALIA.supermarketrammal.Screens.dialogMessage;
import static com.VALTALIA.supermarketrammal.Screens.lookUp;
import static com.VALTALIA.supermarketrammal.Screens.openBranch;
import static com.VALTALIA.supermarketrammal.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.sql.Connection;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PriceCheckTest {
    /** A server name that does not resolve, so that its ping gets no answer. */
    private static final String UNANSWERED = "unanswered.invalid";

    /** The first two servers that each branch screen pings, in the order of the cards. */
    private static final String[][] FIRST_SERVERS = {
            {"192.168.28.101", "192.168.28.102"}, {"192.168.24.101", "192.168.24.102"},
            {"192.168.33.101", "192.168.33.102"}, {"192.168.32.101", "192.168.32.102"},
            {"192.168.25.101", "192.168.25.102"}, {"192.168.26.101", "192.168.26.102"},
            {"192.168.27.50", "192.168.27.104"}, {"192.168.23.66", "192.168.23.107"},
            {"192.168.20.101", "192.168.20.102"}, {"192.168.21.101", "192.168.21.102"},
            {"192.168.41.11", "192.168.41.12"}, {"192.168.30.101", "192.168.30.102"},
            {"192.168.35.11", "192.168.35.12"}, {"192.168.29.101", "192.168.29.102"},
            {"192.168.37.11", "192.168.37.12"}, {"192.168.38.11", "192.168.38.12"},
            {"192.168.40.11", "192.168.40.12"}, {"192.168.39.11", "192.168.39.12"},
            {"192.168.36.11", "192.168.36.12"}, {"192.168.45.11", "192.168.45.12"},
    };

    /**
     * Holds the shadow of every MediaPlayer created during the test, filled by the create listener
     * that Screens.beeps installs.
     */
    private List<ShadowMediaPlayer> players;

    @Before
    public void setUp() throws Exception {
        // insertItems first deletes ids 900001 to 900099, so rows left over from an aborted run
        // can't break the inserts.
        Screens.insertItems();
        players = Screens.beeps();
    }

    @After
    public void tearDown() throws Exception {
        // Some tests move the default server elsewhere, so it is set back here, not cleared,
        // because the other tests depend on 127.0.0.1.
        System.setProperty("pos.server", "127.0.0.1");
        for (String[] servers : FIRST_SERVERS) {
            for (String server : servers) {
                System.clearProperty("pos.server." + server);
            }
        }
        Screens.deleteItems();
    }

    @Test
    public void everyBranchScreenShowsTheItemOfItsBarcode() throws Exception {
        // Twenty positions, one per home card. The stored description "  Test Milk 1L  " must show
        // without its surrounding spaces on every screen.
        for (int position = 0; position < 20; position++) {
            Activity screen = openBranch(position);
            lookUp(screen, "5280000000011");
            String where = screen.getClass().getSimpleName();
            assertEquals(where, "Test Milk 1L", text(screen, R.id.txtdesc));
            assertEquals(where, "2.50", text(screen, R.id.txtprice));
        }
    }

    @Test
    public void findsItemsBySecondBarcodeSynonymAndQuotedBarcode() throws Exception {
        Activity screen = openBranch(0);
        lookUp(screen, "5280000000028");
        assertEquals("Test Milk 1L", text(screen, R.id.txtdesc));
        lookUp(screen, "5280000000035");
        assertEquals("2.50", text(screen, R.id.txtprice));
        // The barcode contains a single quote, so the look-up must still match a stored value with
        // that character in it.
        lookUp(screen, "12'34");
        assertEquals("Quote Tea", text(screen, R.id.txtdesc));
        assertEquals("1.25", text(screen, R.id.txtprice));
    }

    @Test
    public void unknownBarcodeBeepsShowsNotFoundAndClearsFields() throws Exception {
        Activity screen = openBranch(1);
        // A successful look-up comes first, so the later empty fields show that the unknown
        // barcode cleared them rather than never filling them.
        lookUp(screen, "5280000000011");
        lookUp(screen, "999");
        assertEquals("Item Not Found (999)", dialogMessage());
        assertEquals("", text(screen, R.id.txtdesc));
        assertEquals("", text(screen, R.id.txtprice));
        // The beep is the player created last, and it must have been started.
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(players.size() - 1).getState());
    }

    @Test
    public void emptyFieldIsRefusedWithoutLookUp() throws Exception {
        Activity screen = openBranch(2);
        EditText field = screen.findViewById(R.id.etbarcode);
        // The dialog count is taken first, so an unchanged count proves no progress dialog opened
        // for the empty field.
        int dialogs = ShadowDialog.getShownDialogs().size();
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals("This Field Cannot be Empty", field.getError().toString());
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void noServerAnsweringShowsConnectionError() throws Exception {
        System.setProperty("pos.server", "127.0.0.2");
        Activity screen = openBranch(3);
        lookUp(screen, "5280000000011");
        assertEquals("Error In Connection With Server Check Your Network Connection", dialogMessage());
        assertEquals("", text(screen, R.id.txtdesc));
    }

    /** Native graphics measure the text, so a longer dialog message lays the dialog out again. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void everyBranchScreenTriesItsServersInTurnAndSaysWhenNoneAnswers() throws Exception {
        // With the first server made unreachable, the look-up must still succeed through the
        // second. With both first two unreachable, it must succeed through a later one. Only when
        // the default sends every server to the unresolvable name does the screen give up, with a
        // toast and an error dialog.
        for (int position = 0; position < 20; position++) {
            Activity screen = openBranch(position);
            String where = screen.getClass().getSimpleName();
            System.setProperty("pos.server." + FIRST_SERVERS[position][0], UNANSWERED);
            lookUp(screen, "5280000000011");
            assertEquals(where, "Test Milk 1L", text(screen, R.id.txtdesc));
            System.setProperty("pos.server." + FIRST_SERVERS[position][1], UNANSWERED);
            lookUp(screen, "12'34");
            assertEquals(where, "Quote Tea", text(screen, R.id.txtdesc));

            System.setProperty("pos.server", UNANSWERED);
            // ShadowToast.reset clears the earlier toasts, so the assertion below can only see one
            // raised by this failed look-up.
            ShadowToast.reset();
            lookUp(screen, "5280000000011");
            assertEquals(where, "No Server Available", ShadowToast.getTextOfLatestToast());
            assertEquals(where, "Error In Connection With Server Check Your Network Connection", dialogMessage());
            // The per-server overrides stay set, but each screen uses different addresses, so the
            // next position starts with its own servers reachable.
            System.setProperty("pos.server", "127.0.0.1");
        }
    }

    @Test
    public void aBusyDatabaseLeavesTheScreenFreeUntilTheItemComes() throws Exception {
        Activity screen = openBranch(0);
        Connection busy = Screens.database();
        busy.setAutoCommit(false);
        // The explicit lock holds until the transaction ends. The release thread closes the
        // connection after 3 s, which ends the transaction and frees the table.
        busy.createStatement().execute("lock table tbl_stockitm");
        Thread release = new Thread(() -> {
            try {
                Thread.sleep(3000);
                busy.close();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        release.start();
        EditText field = screen.findViewById(R.id.etbarcode);
        field.setText("5280000000011");
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // startLookUp runs the queued background work on a new thread, which then blocks on the
        // locked table.
        ProgressDialog progress = Screens.startLookUp();
        long slowest = 0;
        // For 2.5 s, shorter than the 3 s lock, the loop keeps idling the main looper and records
        // the longest single idle. A look-up blocking the main thread would push that past one
        // second.
        for (long end = System.currentTimeMillis() + 2500; System.currentTimeMillis() < end; Thread.sleep(10)) {
            long start = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idle();
            slowest = Math.max(slowest, System.currentTimeMillis() - start);
        }
        assertTrue("the main thread waited " + slowest + " ms", slowest < 1000);
        // The lock still holds at this point, so the dialog must still be open.
        assertTrue(progress.isShowing());
        Screens.waitUntil(() -> !progress.isShowing(), 30000);
        assertEquals("Test Milk 1L", text(screen, R.id.txtdesc));
    }

    @Test
    public void isConnectedToServerAndPingAnswerForARealHost() throws Exception {
        CheckPrice screen = (CheckPrice) openBranch(0);
        // With the redirect removed, the addresses passed below are expected to be used as given.
        System.clearProperty("pos.server");
        assertTrue(screen.isConnectedToServer("127.0.0.1", "superstore_pos"));
        assertFalse(screen.isConnectedToServer("127.0.0.2", "superstore_pos"));
        // Ping of the loopback address must report the string success.
        assertEquals("success", screen.Ping("127.0.0.1"));
    }

    @Test
    public void connectionLossReachesTheScreensReceiver() throws Exception {
        Activity screen = openBranch(5);
        Intent change = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
        // The first broadcast runs with Robolectric's default connected network, so it must raise
        // no toast.
        screen.sendBroadcast(change);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getTextOfLatestToast());
        // Removing the active network makes the next broadcast look like a lost connection to the
        // screen's receiver.
        shadowOf(screen.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        screen.sendBroadcast(change);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
    }
}
