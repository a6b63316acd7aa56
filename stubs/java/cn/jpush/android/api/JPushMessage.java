/* Stand-in for the JPush push SDK's tag/alias operation result. */
package cn.jpush.android.api;

public class JPushMessage {
    private String alias;

    public String getAlias() {
        return alias;
    }
}
