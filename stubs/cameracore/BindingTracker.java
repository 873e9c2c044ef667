// Stand-in for the camera core library's binding repository: live bindings and the future of their release.
package cameracore;

import concurrent.FutureCompleter;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

public class BindingTracker {
    public final Object lock = new Object();
    public final Set<Object> bindings = new HashSet<>();
    public FutureCompleter releaseCompleter = new FutureCompleter();
    public CompletableFuture<Object> releaseFuture = releaseCompleter.future;
}
