package app.camera.tasks;

import concurrent.FutureCompleter;

/** One capture request: the pipeline its results go to and the state that orders them. */
public final class CaptureSession {
    public final Pipeline pipeline;
    /** Set when the image is captured; every final result needs it done first. */
    public final FutureCompleter completion = new FutureCompleter();
    /**
     * When set, kinds 0-3 of the dispatcher send nothing, and a captured image is closed instead.
     */
    public boolean aborted;
    public boolean complete;

    public CaptureSession(Pipeline pipeline) {
        this.pipeline = pipeline;
    }

    public void markComplete() {
        this.complete = true;
    }
}
