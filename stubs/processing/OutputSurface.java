// Stand-in for the camera library's surface output: hands out its surface and calls back when closed.
package processing;

import android.view.Surface;
import java.util.concurrent.Executor;
import jobs.SurfaceCallback;

public class OutputSurface {
    public final Surface surface;
    Executor executor;
    SurfaceCallback callback;

    public OutputSurface(Surface surface) {
        this.surface = surface;
    }

    public Surface getSurface(Executor executor, SurfaceCallback callback) {
        this.executor = executor;
        this.callback = callback;
        return surface;
    }

    public void close() {
        executor.execute(callback);
    }
}
