// Stand-in for the camera library's surface output: the completer of its close future.
package surface;

import futures.Completer;

public class OutputSurface {
    public Completer closeCompleter;
}
