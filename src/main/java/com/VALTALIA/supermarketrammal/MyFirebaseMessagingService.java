/*
 * Turns incoming Firebase Cloud Messaging messages into system notifications. onMessageReceived
 * takes the "body" entry of the data payload and passes it to sendNotification. That method parses
 * it as JSON and builds a notification whose tap opens MainActivity with a "link" extra. It
 * creates the channel on Android 8.0 and later and posts under id 0. Two other private helpers
 * build alternatives from the same pieces: a main-thread toast of sender and body, and a
 * notification on its own channel whose tap opens a link with ACTION_VIEW.
 */
package com.VALTALIA.supermarketrammal;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // A data payload without a "body" key gives null here, and sendNotification then returns
        // without posting.
        if (remoteMessage.getData().size() > 0) {
            sendNotification(remoteMessage.getData().get("body"));
        }

        // A message with both a notification and a data payload reaches sendNotification twice
        // with the same body; both posts use id 0 and setOnlyAlertOnce, so the second replaces the
        // first without alerting again. With only a notification payload the data body is null and
        // nothing is posted.
        if (remoteMessage.getNotification() != null) {
            sendNotification(remoteMessage.getData().get("body"));
        }

    }

    private void sendNotification1(final String from, final String body) {

        // A Toast needs a thread with a Looper, so the message is posted to the main looper rather
        // than shown on the delivering thread; for from "a" and body "b" the text reads "a -> b".
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {

                Toast.makeText(getApplicationContext(), "" + from + " -> " + body, Toast.LENGTH_SHORT).show();

            }
        });

    }


    /**
     * messageBody must be JSON with "title", "message" and an object "data" holding "link". Any
     * missing key throws JSONException, which is only logged, so nothing is posted; nor is anything
     * posted for a message without a body.
     */
    private void sendNotification(final String messageBody) {
        if (messageBody == null) return;

        try {
            final JSONObject obj = new JSONObject(messageBody);


            Intent intent = new Intent(this, MainActivity.class);
            final String title=obj.getString("title");
            final String body=obj.getString("message");
            final String link=obj.getJSONObject("data").getString("link");
            intent.putExtra("link",link);
            // If MainActivity is already in the task, the activities above it are closed and it is
            // shown with this intent and its new link.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Request code 0 with FLAG_ONE_SHOT: the intent can be sent once, carrying "link" to
            // MainActivity. FLAG_UPDATE_CURRENT puts this message's link on a pending intent that
            // an earlier message left, which would otherwise keep the earlier link.
            PendingIntent pendingIntent=PendingIntent.getActivity(MyFirebaseMessagingService.this, 0, intent,PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            String channelId = "web_app_channel";

            NotificationCompat.Builder notificationBuilder =
                    new NotificationCompat.Builder(getApplicationContext(), channelId)
                            .setSmallIcon(R.drawable.ic_launcher)
                            .setContentTitle(title)
                            .setContentText(body)
                            .setSound(defaultSoundUri)
                            .setAutoCancel(true)
                            .setVibrate(new long[]{1000, 1000, 1000, 1000, 1000})
                            .setOnlyAlertOnce(true)
                            .setContentIntent(pendingIntent);

            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            // Channels exist only from Android 8.0; creating one whose id already exists leaves
            // that channel's importance and sound as they already are.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(channelId, "web_app", NotificationManager.IMPORTANCE_HIGH);
                channel.setSound(defaultSoundUri, null);
                notificationManager.createNotificationChannel(channel);
            }

            // The fixed id of 0 means each new notification replaces the one shown before rather
            // than stacking.
            notificationManager.notify(0, notificationBuilder.build());


        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
    private void sendNotification2(String link) {

        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(link));
        // Tapping opens the link in whichever app handles ACTION_VIEW for that URI; FLAG_ONE_SHOT
        // lets the pending intent fire only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT);

        String channelId = "My channel ID";
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(getApplicationContext(), channelId)
                        .setSmallIcon(R.drawable.ic_launcher)
                        .setContentTitle("Super Market Rammal")
                        .setContentText(link)
                        .setContentIntent(pendingIntent)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId,
                    "Channel human readable title",
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        // Shares id 0 with sendNotification, so either kind of notification replaces the other.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
    }


}
