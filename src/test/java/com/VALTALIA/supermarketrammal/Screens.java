package com.VALTALIA.supermarketrammal;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.util.DataSource;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.function.BooleanSupplier;

/** Drives the app as a user would, and holds the test items of the superstore_pos database. */
final class Screens {
    private Screens() {}

    /** The background work of the look-ups that the branch screens ask for, until startLookUp. */
    private static final Queue<Runnable> lookUps = new ConcurrentLinkedQueue<>();

    /** Test items: id, description, barcode 1, barcode 2, price, synonym barcode. */
    static final Object[][] ITEMS = {
            {900001, "  Test Milk 1L  ", "5280000000011", "5280000000028", "2.50", "5280000000035"},
            {900002, "Quote Tea", "12'34", null, "1.25", null},
    };

    static Connection database() throws SQLException {
        // each test sandbox loads the driver anew, and DriverManager serves it only to that loader
        if (!org.postgresql.Driver.isRegistered()) {
            org.postgresql.Driver.register();
        }
        return DriverManager.getConnection("jdbc:postgresql://127.0.0.1/superstore_pos", "superstore", "superstore");
    }

    static void insertItems() throws SQLException {
        deleteItems();
        try (Connection c = database();
             PreparedStatement item = c.prepareStatement("insert into tbl_stockitm values (?, ?, ?, ?, ?::numeric)");
             PreparedStatement synonym = c.prepareStatement("insert into tbl_BarcodeSyn values (?, ?)")) {
            for (Object[] row : ITEMS) {
                for (int i = 0; i < 5; i++) {
                    item.setObject(i + 1, row[i]);
                }
                item.executeUpdate();
                if (row[5] != null) {
                    synonym.setObject(1, row[0]);
                    synonym.setObject(2, row[5]);
                    synonym.executeUpdate();
                }
            }
        }
    }

    static void deleteItems() throws SQLException {
        try (Connection c = database();
             PreparedStatement synonyms = c.prepareStatement("delete from tbl_BarcodeSyn where Bsy_Stkid between ? and ?");
             PreparedStatement items = c.prepareStatement("delete from tbl_stockitm where Stk_Stkid between ? and ?")) {
            for (PreparedStatement st : new PreparedStatement[] {synonyms, items}) {
                st.setInt(1, 900001);
                st.setInt(2, 900099);
                st.executeUpdate();
            }
        }
    }

    /** Lets MediaPlayer.create find the two beeps, and collects every player created. */
    static List<ShadowMediaPlayer> beeps() {
        for (int beep : new int[] {R.raw.beep, R.raw.beep02}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(
                    "android.resource://com.VALTALIA.supermarketrammal/" + beep),
                    new ShadowMediaPlayer.MediaInfo(100, 0));
        }
        List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((MediaPlayer player, ShadowMediaPlayer shadow) -> players.add(shadow));
        return players;
    }

    /** The home screen's grid of branch cards, laid out in full. */
    static RecyclerView grid(MainActivity main) {
        RecyclerView grid = main.findViewById(R.id.recyclerview_id);
        grid.measure(0, 0);
        grid.layout(0, 0, 400, 4000);
        return grid;
    }

    /** Starts the home screen and taps the branch card at that position. */
    static Activity openBranch(int position) throws ClassNotFoundException {
        lookUps.clear();
        ShadowPausedAsyncTask.overrideExecutor(lookUps::add);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        grid(main).findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        Class<? extends Activity> screen =
                Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    /** Types the barcode, presses Enter and waits until the look-up has answered. */
    static void lookUp(Activity screen, String barcode) throws InterruptedException {
        EditText field = screen.findViewById(R.id.etbarcode);
        field.setText(barcode);
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitForLookUp();
    }

    /** Waits until the "Connecting Server..." dialog of the look-up asked for is dismissed. */
    static void waitForLookUp() throws InterruptedException {
        ProgressDialog progress = startLookUp();
        waitUntil(() -> !progress.isShowing(), 30000);
    }

    /**
     * Lets the "Connecting Server..." dialog of the look-up asked for be laid out, as a device does
     * in its first frame, then starts the look-up's background work; returns the dialog.
     */
    static ProgressDialog startLookUp() {
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        new Thread(lookUps.remove()).start();
        return progress;
    }

    /** Runs the main looper while background threads work, until done holds or the time is up. */
    static void waitUntil(BooleanSupplier done, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The message of the dialog shown last, or null when it has none. */
    static String dialogMessage() {
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }
}
