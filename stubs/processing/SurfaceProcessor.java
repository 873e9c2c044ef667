// Stand-in for the camera library's default surface processor: inputs, outputs and GL state.
package processing;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.view.Surface;
import executors.SerialExecutor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SurfaceProcessor implements SurfaceTexture.OnFrameAvailableListener {
    public final List<SnapshotRequest> snapshotRequests = new ArrayList<>();
    public final Map<OutputSurface, Surface> outputSurfaces = new HashMap<>();
    public final GlRenderer renderer;
    public final SerialExecutor glExecutor;
    public final Handler glHandler;
    public int inputCount;
    public int frameCount;

    public SurfaceProcessor(GlRenderer renderer, SerialExecutor glExecutor, Handler glHandler) {
        this.renderer = renderer;
        this.glExecutor = glExecutor;
        this.glHandler = glHandler;
    }

    /**
     * Only counts frames; the camera library's processor updates the texture and renders to its
     * outputs.
     */
    public void onFrameAvailable(SurfaceTexture texture) {
        frameCount++;
    }
}
