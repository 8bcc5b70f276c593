/*
 * Robolectric tests of MyFirebaseMessagingService.onMessageReceived. A message with a notification
 * part posts a notification: the app name is its title, the body is its text, it sits on an
 * existing channel and it opens HomePage. The same message leaves a wake lock held while the
 * screen is off and makes a visible HomePage fetch its ticker again. A message carrying only data
 * posts nothing.
 */
package evnovel.daily.com.dailybonus;

import static evnovel.daily.com.dailybonus.Host.idleUntil;
import static evnovel.daily.com.dailybonus.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;
import android.os.PowerManager;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPowerManager;

import evnovel.daily.com.dailybonus.Activity.HomePage;
import evnovel.daily.com.dailybonus.FCM.MyFirebaseMessagingService;

@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {
    @Rule
    public final Host.BackendRule server = new Host.BackendRule();

    @Test
    public void messageNotifiesWakesTheScreenAndReloadsAVisibleHomePage() throws Exception {
        Activity home = Host.signedInHome(server.backend, 0);
        // The host's part: this app's screen on top, the screen off, and the message as
        // Firebase hands it to the service.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        // HomePage as the top task and a non-interactive screen are the conditions the service's
        // visible-page and wake-lock paths check.
        task.topActivity = new ComponentName(home, HomePage.class);
        shadowOf((ActivityManager) home.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        shadowOf((PowerManager) home.getSystemService(Context.POWER_SERVICE)).setIsInteractive(false);
        Bundle message = new Bundle();
        // "gcm.n.e" and "gcm.n.body" are the bundle keys RemoteMessage reads for a notification
        // part and its body; "result" is an ordinary data key.
        message.putString("gcm.n.e", "1");
        message.putString("gcm.n.body", "Today's numbers are out");
        message.putString("result", "drawn");
        // A new ticker text on the backend makes a reload visible on screen.
        server.backend.setTicker("Numbers are out");

        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage(message));

        NotificationManager notifications = (NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is looked up under id 0.
        Notification notification = shadowOf(notifications).getNotification(0);
        assertEquals(home.getString(R.string.app_name), notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Today's numbers are out", notification.extras.getString(Notification.EXTRA_TEXT));
        // The notification's channel has to exist.
        assertNotNull(notifications.getNotificationChannel(notification.getChannelId()));
        assertEquals(HomePage.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());

        // The ticker only changes if HomePage asked the backend again after the message.
        idleUntil(() -> text(home, R.id.toplbarText).startsWith("Numbers are out"));
    }

    @Test
    public void dataOnlyMessageShowsNoNotification() {
        Bundle message = new Bundle();
        // A data key with no "gcm.n." keys gives a message with no notification part.
        message.putString("result", "drawn");

        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage(message));

        NotificationManager notifications = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // A data-only message posts no notification at all.
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    }
}
