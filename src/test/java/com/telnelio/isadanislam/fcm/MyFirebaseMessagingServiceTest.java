package com.telnelio.isadanislam.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.google.firebase.messaging.RemoteMessage;
import com.telnelio.isadanislam.AppTestSupport;
import com.telnelio.isadanislam.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Push messages as FCM hands them to the app: a new token goes to the server; a message is shown
 * by the main screen while the app is in the foreground and as a notification once it is not.
 */
@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    @Test
    public void tokenIsRegisteredAndMessagesReachTheUser() {
        AppTestSupport.startServer();
        AppTestSupport.setNetwork(false);
        ActivityController<MainActivity> main = AppTestSupport.launchApp();
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();

        service.onNewToken("device-token-6");
        AppTestSupport.waitFor(() -> AppTestSupport.serverRecords("getDeviceTokens").contains("device-token-6"));

        service.onMessageReceived(message("Read with us tonight"));
        AppTestSupport.idle();
        assertEquals("Read with us tonight", ShadowToast.getTextOfLatestToast());
        // A data-only message shows its "message" entry.
        Bundle data = new Bundle();
        data.putString(MyFirebaseMessagingService.KEY_MSG, "Tonight's reading");
        service.onMessageReceived(new RemoteMessage(data));
        AppTestSupport.idle();
        assertEquals("Tonight's reading", ShadowToast.getTextOfLatestToast());

        main.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        service.onMessageReceived(message("A new book is out"));

        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notifications).size());
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("A new book is out", shadowOf(notification).getContentTitle().toString());
        assertEquals(2, ShadowToast.shownToastCount());
    }

    /**
     * A message with a notification body; its data repeats the body under "message", which the
     * background notification takes as its title.
     */
    private static RemoteMessage message(String body) {
        Bundle bundle = new Bundle();
        bundle.putString("gcm.notification.e", "1");
        bundle.putString("gcm.notification.body", body);
        bundle.putString(MyFirebaseMessagingService.KEY_MSG, body);
        return new RemoteMessage(bundle);
    }
}
