// Stand-in for the camera library's deferred surface: the completer of its surface future.
package surface;

import futures.Completer;

public class PendingSurface {
    public Completer completer;
}
