// Stand-in for JPush (cn.jpush.android), which no registry serves: the base of the app's push
// receiver. It turns a delivered intent into the callback its action names (see the ACTION_ and
// EXTRA_ names in JPushInterface) and drops everything while push is stopped. The callbacks do
// nothing by default.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (JPushInterface.isPushStopped(context)) {
            return;
        }
        String action = intent.getAction();
        if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(action)) {
            CustomMessage customMessage = new CustomMessage();
            customMessage.messageId = intent.getStringExtra(JPushInterface.EXTRA_MSG_ID);
            customMessage.message = intent.getStringExtra(JPushInterface.EXTRA_MESSAGE);
            customMessage.contentType = intent.getStringExtra(JPushInterface.EXTRA_CONTENT_TYPE);
            customMessage.title = intent.getStringExtra(JPushInterface.EXTRA_TITLE);
            customMessage.extra = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
            onMessage(context, customMessage);
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(action)) {
            onNotifyMessageArrived(context, notificationMessage(intent));
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(action)) {
            onNotifyMessageOpened(context, notificationMessage(intent));
        }
    }

    private static NotificationMessage notificationMessage(Intent intent) {
        NotificationMessage notificationMessage = new NotificationMessage();
        notificationMessage.msgId = intent.getStringExtra(JPushInterface.EXTRA_MSG_ID);
        notificationMessage.notificationId = intent.getIntExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 0);
        notificationMessage.notificationTitle = intent.getStringExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE);
        notificationMessage.notificationContent = intent.getStringExtra(JPushInterface.EXTRA_ALERT);
        notificationMessage.notificationExtras = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
        return notificationMessage;
    }

    /** A custom message arrived. */
    public void onMessage(Context context, CustomMessage customMessage) {
    }

    /** A notification arrived. */
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
    }

    /** The user tapped a notification. */
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
    }

    /** A notification was not shown. */
    public void onNotifyMessageUnShow(Context context, NotificationMessage notificationMessage) {
    }

    /** Whether the app's notifications are switched on. */
    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
    }

    /** The result of an alias operation. */
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }
}
