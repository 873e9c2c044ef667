// Stand-in for the futures library's completer: a future its holder completes or cancels.
package futures;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

public class Completer extends CompletableFuture<Object> {
    public void addCancellationListener(Runnable listener, Executor executor) {
        whenComplete((value, error) -> {
            if (isCancelled()) {
                executor.execute(listener);
            }
        });
    }
}
