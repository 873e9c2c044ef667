// Stand-in for the camera's capture callback that completes a stream update future.
package video;

import cameracore.SessionBuilder;
import futures.Completer;
import java.util.concurrent.atomic.AtomicBoolean;

public class StreamUpdateCallback {
    private final AtomicBoolean done;
    private final Completer completer;
    private final SessionBuilder builder;

    public StreamUpdateCallback(AtomicBoolean done, Completer completer, SessionBuilder builder) {
        this.done = done;
        this.completer = completer;
        this.builder = builder;
    }

    // Called by the camera on a stream update.
    public void onStreamUpdate(Object result) {
        if (done.compareAndSet(false, true)) {
            completer.complete(result);
            builder.baseBuilder.callbacks.remove(this);
        }
    }
}
