// Stand-in for the camera library's logger.
package logging;

import android.util.Log;

public final class AppLog {
    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
