// Stand-in for the camera core's frozen option bundle.
package cameracore;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ImmutableConfig {
    public final Map<Object, Object> options;

    private ImmutableConfig(Map<Object, Object> options) {
        this.options = options;
    }

    /**
     * Copies option values only; CameraX's OptionsBundle also keeps each option's priority.
     */
    public static ImmutableConfig from(MutableConfig config) {
        return new ImmutableConfig(Collections.unmodifiableMap(new HashMap<>(config.options)));
    }
}
