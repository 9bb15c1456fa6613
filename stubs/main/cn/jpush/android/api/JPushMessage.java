// Stand-in for JPush (cn.jpush.android), which no registry serves: the result of an alias or tag
// operation, handed to JPushMessageReceiver.onAliasOperatorResult.
package cn.jpush.android.api;

public class JPushMessage {
    private final String alias;
    private final int sequence;
    private final int errorCode;
    private final String checkTag;

    public JPushMessage(String alias, int sequence, int errorCode, String checkTag) {
        this.alias = alias;
        this.sequence = sequence;
        this.errorCode = errorCode;
        this.checkTag = checkTag;
    }

    public String getAlias() {
        return alias;
    }

    public int getSequence() {
        return sequence;
    }

    /** 0 on success. */
    public int getErrorCode() {
        return errorCode;
    }

    public String getCheckTag() {
        return checkTag;
    }
}
