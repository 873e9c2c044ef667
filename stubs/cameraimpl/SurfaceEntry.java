// Stand-in for the camera's output config entry: the surface it writes to.
package cameraimpl;

import cameracore.PendingSurface;

public class SurfaceEntry {
    public PendingSurface surface;

    public SurfaceEntry(PendingSurface surface) {
        this.surface = surface;
    }
}
