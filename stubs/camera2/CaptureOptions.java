// Stand-in for the camera2 interop's options: the config key of a capture request key.
package camera2;

import android.hardware.camera2.CaptureRequest;

public class CaptureOptions {
    public static Object createOption(CaptureRequest.Key<?> key) {
        return "captureRequest." + key.getName();
    }
}
