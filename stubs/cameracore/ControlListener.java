// Stand-in for the camera core library's control listener, registered with a control host.
package cameracore;

public interface ControlListener {
}
