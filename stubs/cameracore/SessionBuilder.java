// Stand-in for the camera core's session config builder.
package cameracore;

public class SessionBuilder {
    public final CaptureBuilder baseBuilder = new CaptureBuilder();
}
