// Stand-in for the camera library's output close callback: the processor lets go of that output's surface.
package jobs;

import processing.OutputSurface;
import processing.SurfaceProcessor;

public class SurfaceCallback implements Runnable {
    public final int kind;
    public final SurfaceProcessor processor;
    public final OutputSurface output;

    public SurfaceCallback(int kind, SurfaceProcessor processor, OutputSurface output) {
        this.kind = kind;
        this.processor = processor;
        this.output = output;
    }

    public void run() {
        processor.renderer.surfaces.remove(processor.outputSurfaces.remove(output));
    }
}
