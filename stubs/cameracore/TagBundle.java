// Stand-in for the camera core's mutable tag bundle.
package cameracore;

import java.util.HashMap;
import java.util.Map;

public class TagBundle {
    public final Map<String, Object> tags = new HashMap<>();
}
