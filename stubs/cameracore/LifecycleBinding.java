// Stand-in for the camera core library's lifecycle camera: a binding to its lifecycle owner.
package cameracore;

public class LifecycleBinding {
    public final ControlHost owner;

    public LifecycleBinding(ControlHost owner) {
        this.owner = owner;
    }

    public ControlHost getOwner() {
        return owner;
    }
}
