// Stand-in for the video library's use case: its config, target value and change listeners.
package video;

import java.util.ArrayList;
import java.util.List;
import videoconfig.CaptureConfig;

public class VideoCaptureUseCase {
    public final CaptureConfig config;
    public final List<Runnable> listeners = new ArrayList<>();
    public int targetValue;

    public VideoCaptureUseCase(CaptureConfig config) {
        this.config = config;
    }

    public Object currentState() {
        return targetValue;
    }

    public boolean applyTargetValue(int value) {
        if (value == targetValue) {
            return false;
        }
        targetValue = value;
        return true;
    }

    public void notifyChanged() {
        for (Runnable listener : listeners) {
            listener.run();
        }
    }
}
