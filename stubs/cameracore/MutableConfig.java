// Stand-in for the camera core's mutable option bundle.
package cameracore;

import java.util.HashMap;
import java.util.Map;

public class MutableConfig {
    public final Map<Object, Object> options = new HashMap<>();

    public void insertOption(Object option, OptionPriority priority, Object value) {
        options.put(option, value);
    }
}
