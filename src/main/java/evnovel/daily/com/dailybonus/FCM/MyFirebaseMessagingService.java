/*
 * Shows each incoming push message that carries a notification payload as a system notification
 * that opens HomePage, and wakes the screen for a few seconds when it is off. onMessageReceived
 * hands the body to sendNotification before it deals with wake locks. sendNotification builds the
 * notification, makes sure its channel exists on Android 8 and later, and posts it. Then, unless
 * isApplicationSentToBackground finds another app's activity on top, it sends two local broadcasts
 * for listeners inside this app.
 */
package evnovel.daily.com.dailybonus.FCM;

import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import evnovel.daily.com.dailybonus.Activity.HomePage;
import evnovel.daily.com.dailybonus.R;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.List;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";
    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // The text shown comes from the notification payload, so a data-only message shows nothing.
        if(remoteMessage.getNotification() != null) {


            sendNotification(remoteMessage.getNotification().getBody());

            Log.i("notificationData::", String.valueOf(remoteMessage.getNotification()));

            PowerManager pm = (PowerManager) getApplicationContext().getSystemService(Context.POWER_SERVICE);
            boolean isScreenOn = pm.isScreenOn();
            if (!isScreenOn) {
                // Wake the screen briefly so the notification is seen
                PowerManager.WakeLock wl = pm.newWakeLock(
                        PowerManager.FULL_WAKE_LOCK
                                | PowerManager.ACQUIRE_CAUSES_WAKEUP
                                | PowerManager.ON_AFTER_RELEASE, "MyLock");
                // The lock has a 10-second timeout, so it releases itself without an explicit
                // release call. ACQUIRE_CAUSES_WAKEUP turns the screen on, and ON_AFTER_RELEASE
                // keeps it lit a little longer afterwards.
                wl.acquire(10000);
                PowerManager.WakeLock wl_cpu = pm.newWakeLock(
                        PowerManager.PARTIAL_WAKE_LOCK, "MyCpuLock");
                // A partial lock keeps the CPU running for the same 10 seconds even if the screen
                // goes off again.
                wl_cpu.acquire(10000);
            }
        }
    }


    private void sendNotification(String messageBody){

        Intent intent = new Intent(this, HomePage.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // CLEAR_TOP closes any activities above an existing HomePage, and FLAG_ONE_SHOT lets this
        // pending intent fire only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */,
                intent, PendingIntent.FLAG_ONE_SHOT);

        String channelId = getString(R.string.default_notification_channel_id);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);


        NotificationCompat.Builder notifyBuilder =new NotificationCompat.Builder(this, channelId)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop a dedicated notification icon tinted with the primary colour is used;
            // older versions fall back to the launcher icon.
            notifyBuilder.setSmallIcon(R.drawable.ic_notification_icon);
            notifyBuilder.setColor(getResources().getColor(R.color.colorPrimary));

        } else {
            notifyBuilder.setSmallIcon(R.mipmap.ic_launcher);

        }
        // From Android 8 a notification shows only on a channel the app has created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(channelId,
                    getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // The fixed ID 0 makes each new message replace the previous notification instead of
        // adding another.
        notificationManager.notify(0 /* ID of notification */, notifyBuilder.build());


        // The broadcasts go out when this app's activity is on top, and also when the task list
        // comes back empty.
        boolean isBackgroundBool = isApplicationSentToBackground(this.getApplicationContext());
        if (!isBackgroundBool) {
            // Receivers registered for the action "unique_name" or "112" get these broadcasts;
            // each carries only a fixed extra, not the message body.
            Intent intent1=new Intent("unique_name");

            intent1.putExtra("message", "Test");
            LocalBroadcastManager.getInstance(this.getApplicationContext()).sendBroadcast(intent1);
            Intent intent2 = new Intent();
            intent2.putExtra("Body", messageBody);
            intent2.putExtra("notificationCount", "test");
            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent2.setClass(this, HomePage.class);
            LocalBroadcastManager broadcaster = LocalBroadcastManager.getInstance(getBaseContext());
            Intent intent3 = new Intent("112");
            intent3.putExtra("Key", "Test");
            broadcaster.sendBroadcast(intent3); }

    }


    /**
     * Returns true only when the top running task's activity belongs to another package; an empty
     * task list gives false, which the caller treats as being in the foreground.
     */
    private boolean isApplicationSentToBackground(final Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        if (!tasks.isEmpty()) {
            ComponentName topActivity = tasks.get(0).topActivity;
            if (!topActivity.getPackageName().equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }
}
