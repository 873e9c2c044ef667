// Stand-in for the concurrent library's listenable future, which can be cancelled.
package concurrent;

import java.util.concurrent.CompletableFuture;

public class CancellableFuture extends CompletableFuture<Object> {
}
