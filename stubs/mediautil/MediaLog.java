// Stand-in for the media library's logger: forwards to android.util.Log.
package mediautil;

import android.util.Log;

public final class MediaLog {
    public static void warn(String tag, String msg, Throwable t) {
        Log.w(tag, msg, t);
    }
}
