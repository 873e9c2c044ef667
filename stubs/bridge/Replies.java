// Stand-in for the plugin bridge's result helpers: hand a success or an error to a callback.
package bridge;

public final class Replies {
    public static void sendSuccess(Object value, ReplyCallback callback) {
        callback.reply(value, null);
    }

    public static void sendError(Throwable error, ReplyCallback callback) {
        callback.reply(null, error);
    }
}
