// Stand-in for JPush (cn.jpush.android), which no registry serves: a notification handed to
// JPushMessageReceiver.onNotifyMessageArrived / onNotifyMessageOpened.
package cn.jpush.android.api;

public class NotificationMessage {
    public String msgId;
    public int notificationId;
    public String notificationTitle;
    public String notificationContent;
    /** Extra key/values as a JSON text. */
    public String notificationExtras;
}
