// Stand-in for the media library's platform facts.
package mediautil;

import android.os.Build;

public final class Platform {
    public static final String DEVICE = Build.DEVICE;
}
