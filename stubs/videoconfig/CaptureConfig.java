// Stand-in for the video library's use case config.
package videoconfig;

import cameracore.ImmutableConfig;

public class CaptureConfig {
    public final ImmutableConfig config;

    public CaptureConfig(ImmutableConfig config) {
        this.config = config;
    }
}
