package app.camera.tasks;

import callbacks.CallbackPair;
import java.util.concurrent.Executor;

/** Where a capture's results go: the callbacks, called on the executor. */
public final class Pipeline {
    /**
     * Every callback runs on this executor, so the caller chooses the thread.
     */
    public final Executor executor;
    public final CallbackPair callbacks;

    public Pipeline(Executor executor, CallbackPair callbacks) {
        this.executor = executor;
        this.callbacks = callbacks;
    }
}
