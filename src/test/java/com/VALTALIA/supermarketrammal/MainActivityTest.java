/*
 * Robolectric tests of the home activity. Each test starts it on the simulated main thread and
 * taps its views. It then reads the result through the shadow's queue of started intents, the
 * latest toast or the latest dialog. Some tests read private state by reflection to see which
 * interstitial ad object is current. They also idle or advance the main looper so that posted work
 * and timed ad reloads run. The card tests rely on Screens.grid laying the RecyclerView out tall
 * enough for every card's view holder to exist.
 */
package com.VALTALIA.supermarketrammal;

import static com.VALTALIA.supermarketrammal.Screens.grid;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.denzcoskun.imageslider.ImageSlider;
import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The activities the twenty home cards must start, in card order, so index n is the screen
     * expected from the card at adapter position n.
     */
    private static final Class<?>[] SCREENS = {CheckPrice.class, Tahwita.class, Roeis.class,
            Santariz.class, Jamous.class, Hara.class, Boulivard.class, Bmall.class, Chtoura.class,
            Harouf.class, Helalia.class, Sarafnd.class, Ghazia.class, Tyr.class, Kafra.class,
            Kafardonein.class, Kafarjoz.class, Boroj.class, Zahleh.class, Jenah.class};

    /**
     * JUnit creates a fresh folder before each test and deletes it afterwards, so files written
     * for the image test never outlive it.
     */
    @Rule
    public TemporaryFolder bucket = new TemporaryFolder();

    /**
     * Reads the activity's private interstitialAd field by reflection and returns whatever object
     * it holds now. Comparing two reads with assertNotSame shows whether a new ad was loaded
     * between them.
     */
    private static Object shownAd(MainActivity activity) throws Exception {
        Field ad = MainActivity.class.getDeclaredField("interstitialAd");
        ad.setAccessible(true);
        return ad.get(activity);
    }

    @Test
    public void homeScreenShowsSliderAdAndTwentyBranchCards() {
        // setupActivity runs create, start and resume, so the layout is inflated and the views
        // looked up below already exist.
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertNotNull((AppBarLayout) activity.findViewById(R.id.text11));
        assertNotNull((ImageSlider) activity.findViewById(R.id.slider));
        assertNotNull((AdView) activity.findViewById(R.id.adView));
        // Without the forced measure and layout in Screens.grid, findViewHolderForAdapterPosition
        // returns null for cards that were never laid out. Position 19 would then fail.
        RecyclerView grid = grid(activity);
        assertEquals(20, grid.getAdapter().getItemCount());
        TextView first = grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.book_title_id);
        TextView last = grid.findViewHolderForAdapterPosition(19).itemView.findViewById(R.id.book_title_id);
        assertEquals("خلدة", first.getText().toString());
        assertEquals("الجناح", last.getText().toString());
    }

    @Test
    public void eachCardOpensItsBranchScreen() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        RecyclerView grid = grid(activity);
        for (int position = 0; position < SCREENS.length; position++) {
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // activity started by that pass's click.
            grid.findViewHolderForAdapterPosition(position).itemView.performClick();
            assertEquals(SCREENS[position].getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void shareButtonOffersTheDownloadTextThroughTheChooser() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.findViewById(R.id.fab_share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Select One", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser wraps the real share intent in EXTRA_INTENT, and it is unwrapped here to
        // check its action, type and text.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Download This App From Our Web Site"));
    }

    @Test
    public void chatButtonOpensTheWhatsappLinkOrSaysItIsNotInstalled() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.findViewById(R.id.fab_chat).performClick();
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        // The first click runs with Robolectric's default, where any started intent is simply
        // recorded.
        assertTrue(chat.getDataString().startsWith("https://api.whatsapp.com/send?phone=+15550100000&text="));

        // With activity checking on, startActivity throws ActivityNotFoundException for an intent
        // that nothing resolves. This imitates a device without WhatsApp, so the test expects a
        // toast instead of a started intent.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.findViewById(R.id.fab_chat).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Whatsapp is not installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tappingTheSliderLoadsAndShowsANewInterstitial() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // setup alone must already have loaded an interstitial, otherwise the later assertNotSame
        // would compare against null.
        Object launchAd = shownAd(activity);
        assertNotNull(launchAd);
        activity.findViewById(R.id.slider).performClick();
        // Idling the main looper lets the load posted by the slider click finish and replace the
        // field.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(launchAd, shownAd(activity));
    }

    @Test
    public void onlyHttpAndHttpsLinksAreOpened() {
        // The scheme is upper case here, and the link must still open, so the scheme check is
        // expected to ignore case.
        Intent link = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("link", "HTTPS://shop.example/offers");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, link).setup();
        Intent opened = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.parse("HTTPS://shop.example/offers"), opened.getData());
        assertTrue(opened.hasCategory(Intent.CATEGORY_BROWSABLE));

        // newIntent delivers the intent to onNewIntent of the running activity, so the link extra
        // is handled there as well as at creation.
        controller.newIntent(new Intent().putExtra("link", "http://shop.example/a"));
        assertEquals("http://shop.example/a", shadowOf(controller.get()).getNextStartedActivity().getDataString());
        for (String other : new String[] {"ftp://shop.example/a", "shop.example/a", null}) {
            controller.newIntent(new Intent().putExtra("link", other));
            // The link itself is the failure message, so a failing case names which input was
            // opened. An ftp link, a link without a scheme and a missing extra must all open
            // nothing.
            assertNull(other, shadowOf(controller.get()).getNextStartedActivity());
        }
    }

    @Test
    public void getimageDownloadsTheImageFromStorageOrGivesNoPath() throws Exception {
        File images = bucket.newFolder("images");
        byte[] logo = {1, 2, 3, 4};
        Files.write(new File(images, "logo.webp").toPath(), logo);
        // Points the app's storage at the temporary folder. getimage("logo") is then expected to
        // return a file holding the bytes of images/logo.webp. The finally block clears the
        // property so later tests in the same JVM don't see it.
        System.setProperty("storage.bucket", bucket.getRoot().getPath());
        try {
            MainActivity activity = Robolectric.setupActivity(MainActivity.class);
            String path = activity.getimage("logo");
            assertArrayEquals(logo, Files.readAllBytes(new File(path).toPath()));
            assertNull(activity.getimage("missing"));
        } finally {
            System.clearProperty("storage.bucket");
        }
    }

    @Test
    public void repeatadsRequestsTheNextAdEveryTenSecondsInItsRotation() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // repeatads schedules the reloads on the main looper. idleFor then moves the paused
        // looper's clock ten seconds per pass, and each pass must produce a new ad object.
        activity.repeatads();
        List<String> units = new ArrayList<>();
        for (int tick = 0; tick < 21; tick++) {
            Object before = shownAd(activity);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            assertNotSame(before, shownAd(activity));
            // Each load toasts its ad unit. The shared prefix is removed so only the differing
            // part is recorded.
            units.add(ShadowToast.getTextOfLatestToast().replace("ca-app-pub-0000000000000000/000000000", ""));
        }
        // There are 21 entries, and the last one, 3, equals the first. The expected sequence
        // therefore repeats after twenty requests.
        assertEquals("[3, 1, 4, 1, 1, 5, 5, 5, 5, 6, 6, 6, 6, 7, 7, 7, 8, 8, 8, 8, 3]", units.toString());
    }

    @Test
    public void showmesseg1ShowsTheCornerShopDialogClosedByOk() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.showmesseg1(activity, "Offer ends today");
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView title = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
        assertEquals("Corner Shop", title.getText().toString());
        assertEquals("Offer ends today", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The dialog must not be cancelable, so only its positive button can close it.
        assertFalse(shadowOf(dialog).isCancelable());
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dismissal is posted, so the looper must run before isShowing turns false.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }
}
