// Stand-in for the futures library's helpers.
package futures;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;
import java.util.concurrent.Executor;

public final class FutureUtils {
    public static CompletableFuture<?> wrap(CompletableFuture<?> future) {
        return future.copy();
    }

    public static void addCallback(CompletableFuture<?> future, ResultCallback cb, Executor executor) {
        future.whenCompleteAsync((v, e) -> {
            if (e == null) {
                cb.onResult(v);
            } else {
                cb.onError(e instanceof CompletionException && e.getCause() != null ? e.getCause() : e);
            }
        }, executor);
    }
}
