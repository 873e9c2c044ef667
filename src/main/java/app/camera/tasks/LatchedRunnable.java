package app.camera.tasks;

/** The caller's task that kind 17 runs before counting its latch down. */
public interface LatchedRunnable {
    /**
     * The latch is counted down even when this throws, and the exception still propagates.
     */
    void run();
}
