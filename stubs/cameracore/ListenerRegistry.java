// Stand-in for the camera core library's registries (lifecycle, control): the observers and listeners kept.
package cameracore;

import androidx.lifecycle.LifecycleObserver;
import java.util.ArrayList;
import java.util.List;

public class ListenerRegistry {
    public final List<Object> listeners = new ArrayList<>();

    public void register(ControlListener listener) {
        listeners.add(listener);
    }

    public void removeObserver(LifecycleObserver observer) {
        listeners.remove(observer);
    }
}
