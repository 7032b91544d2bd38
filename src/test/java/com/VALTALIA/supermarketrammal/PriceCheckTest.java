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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PriceCheckTest {
    private List<ShadowMediaPlayer> players;

    @Before
    public void setUp() throws Exception {
        Screens.insertItems();
        players = Screens.beeps();
    }

    @After
    public void tearDown() throws Exception {
        System.setProperty("pos.server", "127.0.0.1");
        Screens.deleteItems();
    }

    @Test
    public void everyBranchScreenShowsTheItemOfItsBarcode() throws Exception {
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
        lookUp(screen, "12'34");
        assertEquals("Quote Tea", text(screen, R.id.txtdesc));
        assertEquals("1.25", text(screen, R.id.txtprice));
    }

    @Test
    public void unknownBarcodeBeepsShowsNotFoundAndClearsFields() throws Exception {
        Activity screen = openBranch(1);
        lookUp(screen, "5280000000011");
        lookUp(screen, "999");
        assertEquals("Item Not Found (999)", dialogMessage());
        assertEquals("", text(screen, R.id.txtdesc));
        assertEquals("", text(screen, R.id.txtprice));
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(players.size() - 1).getState());
    }

    @Test
    public void emptyFieldIsRefusedWithoutLookUp() throws Exception {
        Activity screen = openBranch(2);
        EditText field = screen.findViewById(R.id.etbarcode);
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

    @Test
    public void isConnectedToServerAndPingAnswerForARealHost() throws Exception {
        CheckPrice screen = (CheckPrice) openBranch(0);
        System.clearProperty("pos.server");
        assertTrue(screen.isConnectedToServer("127.0.0.1", "superstore_pos"));
        assertFalse(screen.isConnectedToServer("127.0.0.2", "superstore_pos"));
        assertEquals("success", screen.Ping("127.0.0.1"));
    }

    @Test
    public void connectionLossReachesTheScreensReceiver() throws Exception {
        Activity screen = openBranch(5);
        Intent change = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
        screen.sendBroadcast(change);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getTextOfLatestToast());
        shadowOf(screen.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        screen.sendBroadcast(change);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
    }
}
