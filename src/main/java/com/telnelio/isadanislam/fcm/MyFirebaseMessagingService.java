package com.telnelio.isadanislam.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.telnelio.isadanislam.R;
import com.telnelio.isadanislam.modelmanager.RequestManager;
import com.telnelio.isadanislam.network.ApiResponse;
import com.telnelio.isadanislam.network.BaseRequest;
import com.telnelio.isadanislam.view.activity.MainActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

/**
 * Handles device token refresh and incoming messages. The notify-or-broadcast choice rests on the
 * static appInBackground flag, which this class never sets.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";
    public static final String KEY_MSG = "message";
    private static final String NOTIFICATION_CHANNEL_ID = "NOTIFICATION_CHANNEL_ID";
    public static boolean appInBackground;

    /**
     * Called when a new token for the default Firebase project is generated.
     *
     * @param token The token used for sending messages to this application instance.
     */
    @Override
    public void onNewToken(String token) {
        // The token is sent to the server on every refresh. Success and failure are only logged,
        // and nothing retries.
        super.onNewToken(token);
        Log.d(TAG, "FCM Refreshed token: " + token);
        sendRegistrationToServer(token);
    }

    private void sendRegistrationToServer(String token) {
        RequestManager.registerDevice(token, new BaseRequest.CompleteListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                Log.e("FCM sendTokenToServer", "completed");
            }

            @Override
            public void onError(String message) {
                Log.e("FCM sendTokenToServer", "error:" + message);
            }
        });
    }

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // These two checks only log. A message may carry a data payload, a notification payload,
        // both or neither.
        if (remoteMessage.getData().size() > 0) {
            Log.e(TAG, "FCM Message data payload: " + remoteMessage.getData());
        }
        if (remoteMessage.getNotification() != null) {
            Log.e(TAG, "FCM Message Notification Body: " + remoteMessage.getNotification().getBody());
        }

        // In the background a system notification is built from the data map. Otherwise the
        // notification body (or the data's message) goes out as an in-process local broadcast.
        if (appInBackground) { // app in the background
            sendNotification(remoteMessage.getData());
        } else { // send intent for FCM message
            // A data-only message has no notification payload: its "message" entry is sent.
            String messageBody = remoteMessage.getNotification() != null
                    ? remoteMessage.getNotification().getBody() : remoteMessage.getData().get(KEY_MSG);
            Intent msgIntent = new Intent(MainActivity.ACTION_FCM_MESSAGE);
            Bundle bundle = new Bundle();
            bundle.putString(MainActivity.EXTRA_FCM_MESSAGE, messageBody);
            msgIntent.putExtras(bundle);
            LocalBroadcastManager.getInstance(this).sendBroadcast(msgIntent);
        }

    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param data FCM message body received.
     */
    private void sendNotification(Map<String, String> data) {
        // Notification channels exist only from Android O. Re-creating a channel with an existing
        // ID leaves its importance unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel();
        }

        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses a running MainActivity instead of stacking a new copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT keeps one PendingIntent and replaces its extras
        // on each call.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(data.get(KEY_MSG))
                .setContentText(data.get("content"))
                .setSound(defaultSoundUri)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // The ID is fixed at 0, so each new notification replaces the previous one instead of
        // adding another.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
    }


    private void createNotificationChannel() {
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // From Android O the channel's settings, including IMPORTANCE_LOW, govern sound for every
        // notification posted to it.
        NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID,
                "Media playback", NotificationManager.IMPORTANCE_LOW);

        notificationChannel.setDescription("Media playback controls");
        notificationChannel.setShowBadge(false);
        mNotificationManager.createNotificationChannel(notificationChannel);
    }
}
