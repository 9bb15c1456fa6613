/*
 * Turns JPush callbacks into app behaviour. A custom message whose JSON "type" is "6" is shown as
 * a local high-importance notification with a bundled sound, and EventBus event 18 is posted. Any
 * other custom message goes to the SDK's default handling only while the app is not running, and
 * event 17 is posted. Notifications that arrive are also passed to the SDK only when the app is
 * not running. Alias operation results are logged.
 */
package com.ixvera.iamin.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.ixvera.base.bean.MessageEvent;
import com.ixvera.iamin.AppApplication;
import com.ixvera.iamin.R;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;

import org.greenrobot.eventbus.EventBus;

public class JPushSeverice extends JPushMessageReceiver {
    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        // This is read before the branch but used only in the non-"6" path.
        boolean appRunning = AppUtils.isAppRunning("com.ixvera.iamin");
        LogUtils.e("onMessage");
        //是否需要发通知
        String type = JsonUtils.getString(customMessage.message, "type");
        // Calling equals on the constant handles a missing or null "type" without throwing, and
        // such a message falls into the else branch.
        if ("6".equals(type)) {
            //需要发通知
            initChannel(customMessage);
            EventBus.getDefault().post(new MessageEvent(18));
        } else {
            // When the app is running, the SDK's default handling is skipped and only the EventBus
            // event informs the UI.
            if (!appRunning) {
                super.onMessage(context, customMessage);
            }
            EventBus.getDefault().post(new MessageEvent(17));
        }

    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        // While the app is running, the SDK never handles the arriving notification, so nothing
        // from it reaches the super implementation.
        if (!AppUtils.isAppRunning("com.ixvera.iamin")) {
            super.onNotifyMessageArrived(context, notificationMessage);
            LogUtils.e("onNotifyMessageArrived");
        }
    }

    @Override
    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
        super.onNotificationSettingsCheck(context, isOn, source);
        LogUtils.e("onNotificationSettingsCheck");
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageOpened(context, notificationMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
        // Logs the alias, the error code and the check tag so the result of an alias set or delete
        // call can be matched to its request.
        LogUtils.e(jPushMessage.getAlias(), jPushMessage.getErrorCode(), jPushMessage.getCheckTag());
    }

    @Override
    public void onNotifyMessageUnShow(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageUnShow(context, notificationMessage);
    }

    /**
     * Runs only on API 26 and above, so on older devices a type "6" message shows no notification.
     * The channel is recreated on every message. On Android, a channel that already exists keeps
     * its first sound and importance.
     */
    private void initChannel(CustomMessage customMessage) {
        //创建一个NotificationManager的引用
        NotificationManager notificationManager;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // 如果 API level 是 26 及以上
            notificationManager = (NotificationManager) AppApplication.instance.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                String CHANNEL_ID = "task_channel";
                String CHANNEL_NAME = "任务通知";
                NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
                // Builds an android.resource URI from the package name and the raw resource id so
                // the channel plays the bundled sound.
                Uri path = Uri.parse("android.resource://" + AppApplication.instance.getPackageName() + "/" + R.raw.notify128);

                //设置通知的音效
                channel.setSound(path, Notification.AUDIO_ATTRIBUTES_DEFAULT);
                //创建channel
                notificationManager.createNotificationChannel(channel);
                //通知内容
                String message = JsonUtils.getString(customMessage.message, "content");
                //创建通知
                NotificationCompat.Builder builder = new NotificationCompat.Builder(AppApplication.instance, CHANNEL_ID);
                builder.setWhen(TimeUtils.getNowMills())
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle("我在")
                        .setContentText(message);

                Notification notification = builder.build();
                // The fixed id 1 means each new type "6" message replaces the previous one instead
                // of stacking.
                notificationManager.notify(1, notification);
            }
        }
    }
}
