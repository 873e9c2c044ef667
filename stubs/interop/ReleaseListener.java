// Stand-in for the interop library's image writer listener: told when an image is released.
package interop;

import android.media.ImageWriter;

public interface ReleaseListener {
    void onImageReleased(ImageWriter writer);
}
