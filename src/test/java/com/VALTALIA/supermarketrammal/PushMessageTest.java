/*
 * Robolectric tests of the push path. They feed data messages to the Firebase messaging service
 * and read the posted notifications from the shadow NotificationManager. The notification's saved
 * tap intent is then used to launch the home screen, which must open the message's link. A further
 * test checks that the Note activity shows its title and body extras.
 */
package com.VALTALIA.supermarketrammal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    /**
     * Builds a fresh service and sends each body as a data message under the key body. It returns
     * every notification posted to the application's manager so far in the test, not only those
     * from this call. With no bodies it just reads the current list.
     */
    private static List<Notification> receive(String... bodies) {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        for (String body : bodies) {
            Bundle data = new Bundle();
            data.putString("body", body);
            service.onMessageReceived(new RemoteMessage(data));
        }
        NotificationManager manager = (NotificationManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getAllNotifications();
    }

    @Test
    public void messagePostsItsTitleAndMessageAndOpensTheLink() {
        List<Notification> posted = receive(
                "{\"title\":\"Old\",\"message\":\"Old offer\",\"data\":{\"link\":\"https://shop.example/old\"}}",
                "{\"title\":\"Weekend\",\"message\":\"Offers on fruit\",\"data\":{\"link\":\"https://shop.example/fruit\"}}");
        // Two messages leave a single notification, and it carries the second message's content,
        // so a new message replaces the one shown before.
        assertEquals(1, posted.size());
        Notification shown = posted.get(0);
        assertEquals("web_app_channel", shown.getChannelId());
        assertEquals("Weekend", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Offers on fruit", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // getSavedIntent exposes the intent inside the PendingIntent, which is what a tap would
        // deliver.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        // Starting the home screen with that intent must open the link taken from the message's
        // data object.
        MainActivity home = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
        assertEquals("https://shop.example/fruit", shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void bodyThatIsNotTheMessageJsonOrNoBodyPostsNothing() {
        // One body lacks the message field and the other isn't JSON, and neither may post
        // anything.
        assertTrue(receive("{\"title\":\"No message\",\"data\":{\"link\":\"https://shop.example\"}}",
                "not json").isEmpty());
        // The gcm.n.e flag makes RemoteMessage treat this as a notification message with a title
        // and no body data, which must also post nothing.
        Bundle notificationOnly = new Bundle();
        notificationOnly.putString("gcm.n.e", "1");
        notificationOnly.putString("gcm.n.title", "Weekend");
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage(notificationOnly));
        // receive with no bodies only reads the manager, so an empty list covers the
        // notification-only message too.
        assertTrue(receive().isEmpty());
    }

    @Test
    public void noteShowsTitleAndBodyExtras() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), Note.class)
                .putExtra("title", "Opening hours").putExtra("body", "8 to 22 every day");
        Note note = Robolectric.buildActivity(Note.class, open).setup().get();
        assertEquals("Opening hours", ((TextView) note.findViewById(R.id.txttitle)).getText().toString());
        assertEquals("8 to 22 every day", ((TextView) note.findViewById(R.id.txtbody)).getText().toString());
    }
}
