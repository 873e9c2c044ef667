// Stand-in for the camera library's surface request: an input that a processor provides a surface for.
package imaging;

import android.util.Size;
import android.view.Surface;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import processing.SurfaceReleaser;

public class SurfaceOrder {
    public final Size resolution;
    public final List<Runnable> cancelListeners = new ArrayList<>();
    public Surface surface;
    Executor executor;
    Runnable releaser;

    public SurfaceOrder(Size resolution) {
        this.resolution = resolution;
    }

    public void addCancelListener(Executor executor, Runnable listener) {
        cancelListeners.add(() -> executor.execute(listener));
    }

    public synchronized void provideSurface(Surface surface, Executor executor, SurfaceReleaser releaser) {
        this.surface = surface;
        this.executor = executor;
        this.releaser = releaser;
    }

    public void cancel() {
        for (Runnable l : cancelListeners) l.run();
    }

    // The camera is done with the surface: its releaser runs once, however often this is called.
    public synchronized void release() {
        Runnable r = releaser;
        releaser = null;
        if (r != null) executor.execute(r);
    }
}
