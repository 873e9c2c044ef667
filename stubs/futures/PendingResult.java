// Stand-in for the futures library's listenable future of a camera result.
package futures;

import java.util.concurrent.CompletableFuture;

public class PendingResult extends CompletableFuture<Object> {
}
