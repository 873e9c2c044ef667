// Stand-in for the camera library's surface result listener: frees one input once the camera is done with it.
package processing;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import imaging.SurfaceOrder;

public class SurfaceReleaser implements Runnable {
    public final SurfaceProcessor processor;
    public final SurfaceOrder order;
    public final SurfaceTexture texture;
    public final Surface surface;

    public SurfaceReleaser(SurfaceProcessor processor, SurfaceOrder order, SurfaceTexture texture, Surface surface) {
        this.processor = processor;
        this.order = order;
        this.texture = texture;
        this.surface = surface;
    }

    public void run() {
        texture.setOnFrameAvailableListener(null);
        texture.release();
        surface.release();
        processor.inputCount--;
    }
}
