// Stand-in for JPush (cn.jpush.android), which no registry serves: a custom (pass-through) message
// handed to JPushMessageReceiver.onMessage.
package cn.jpush.android.api;

public class CustomMessage {
    public String messageId;
    /** The message body, e.g. a JSON text. */
    public String message;
    public String contentType;
    public String title;
    /** Extra key/values as a JSON text. */
    public String extra;
}
