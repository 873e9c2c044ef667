// Stand-in for the camera core library's hosts (lifecycle owner, camera control): each holds a listener registry.
package cameracore;

public class ControlHost {
    public final ListenerRegistry registry = new ListenerRegistry();

    public ListenerRegistry getRegistry() {
        return registry;
    }
}
