package app.camera.tasks;

import imaging.SurfaceOrder;
import processing.SurfaceProcessor;

/** A surface processor's task for one input order; kind 4 is the order's cancel listener. */
public final class ProcessorTask implements Runnable {
    public final int kind;
    public final SurfaceProcessor processor;
    public final SurfaceOrder order;

    public ProcessorTask(int kind, SurfaceProcessor processor, SurfaceOrder order) {
        this.kind = kind;
        this.processor = processor;
        this.order = order;
    }

    @Override
    public void run() {
        // Every other kind does nothing. Only kind 4 touches the order.
        if (this.kind == 4) {
            // The processor lets go of the cancelled input through the order's one-time release,
            // so its releaser counts the input down once even if the camera releases it too.
            this.order.release();
        }
    }
}
