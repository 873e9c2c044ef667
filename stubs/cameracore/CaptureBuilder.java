// Stand-in for the camera core's capture config builder: tags and capture callbacks.
package cameracore;

import java.util.ArrayList;
import java.util.List;
import video.StreamUpdateCallback;

public class CaptureBuilder {
    public Object tagBundle = new TagBundle();
    public final List<StreamUpdateCallback> callbacks = new ArrayList<>();

    public void addCallback(StreamUpdateCallback callback) {
        callbacks.add(callback);
    }
}
