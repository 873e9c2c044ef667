// Stand-in for the camera library's OpenGL renderer: its state and registered output surfaces.
package processing;

import android.view.Surface;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class GlRenderer {
    public final AtomicBoolean initialized = new AtomicBoolean();
    public final List<Surface> surfaces = new ArrayList<>();
    public Thread glThread;
    public int textureName;

    public void init(int textureName) {
        this.textureName = textureName;
        glThread = Thread.currentThread();
        initialized.set(true);
    }

    public void registerSurface(Surface surface) {
        surfaces.add(surface);
    }
}
