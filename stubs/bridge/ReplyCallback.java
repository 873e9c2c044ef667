// Stand-in for the plugin bridge's result callback: gets a value or an error.
package bridge;

public interface ReplyCallback {
    void reply(Object value, Throwable error);
}
