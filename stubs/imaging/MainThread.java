// Stand-in for the camera library's thread check: the caller must be on the main thread.
package imaging;

import android.os.Looper;

public final class MainThread {
    public static void check() {
        if (Looper.myLooper() != Looper.getMainLooper()) throw new IllegalStateException("Not in main thread");
    }
}
