// Stand-in for the camera core's cancellation task: takes a stream update callback off its builder.
package cameracore;

import java.util.concurrent.atomic.AtomicBoolean;
import video.StreamUpdateCallback;

public class DeferredTask implements Runnable {
    private final AtomicBoolean done;
    private final SessionBuilder builder;
    private final StreamUpdateCallback callback;

    public DeferredTask(AtomicBoolean done, SessionBuilder builder, StreamUpdateCallback callback, int kind) {
        this.done = done;
        this.builder = builder;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (done.compareAndSet(false, true)) {
            builder.baseBuilder.callbacks.remove(callback);
        }
    }
}
