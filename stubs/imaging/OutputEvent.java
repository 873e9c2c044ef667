// Stand-in for the camera library's surface output event: names the output surface.
package imaging;

import processing.OutputSurface;

public class OutputEvent {
    public final OutputSurface surface;

    public OutputEvent(OutputSurface surface) {
        this.surface = surface;
    }
}
