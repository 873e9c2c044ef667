// Stand-in for the GL utilities' checks: the renderer state and the GL thread.
package gl;

import java.util.concurrent.atomic.AtomicBoolean;

public final class GlChecks {
    public static void checkFlag(AtomicBoolean flag, boolean expected) {
        if (flag.get() != expected) throw new IllegalStateException("GL state is " + flag.get());
    }

    public static void checkThread(Thread thread) {
        if (Thread.currentThread() != thread) throw new IllegalStateException("Not on the GL thread");
    }
}
