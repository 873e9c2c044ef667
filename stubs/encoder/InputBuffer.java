// Stand-in for the encoder's input buffer; the codec completes terminationFuture when done with it.
package encoder;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicBoolean;

public class InputBuffer {
    public final AtomicBoolean terminated = new AtomicBoolean();
    public final CompletableFuture<Void> terminationFuture = new CompletableFuture<>();
    public boolean endOfStream;
    public long presentationTimeUs;

    public void setPresentationTimeUs(long us) {
        presentationTimeUs = us;
    }

    public void submit() {
        terminated.set(true);
    }
}
