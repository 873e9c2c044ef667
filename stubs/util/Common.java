// Stand-in for the media utilities: state checks and the shared audio manager.
package util;

import android.media.AudioManager;

public final class Common {
    public static AudioManager audioManager;

    public static void checkState(String message, boolean expression) {
        if (!expression) throw new IllegalStateException(message);
    }
}
