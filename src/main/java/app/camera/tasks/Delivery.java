package app.camera.tasks;

import bridge.Replies;
import bridge.ReplyCallback;
import callbacks.CallbackPair;
import java.util.Objects;

/** Hands a captured image (kind 0) or a bitmap (kind 1) to the pipeline's callback as a success. */
public final class Delivery implements Runnable {
    public final Pipeline pipeline;
    public final Object value;
    public final int kind;

    public Delivery(Pipeline pipeline, Object value, int kind) {
        this.pipeline = pipeline;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Throws NullPointerException before sending anything when the pipeline has no callbacks.
        CallbackPair pair = Objects.requireNonNull(this.pipeline.callbacks);
        // Sent as a success for every kind; the kind does not change the reply.
        Replies.sendSuccess(this.value, (ReplyCallback) pair.callback);
    }
}
