// Stand-in for the media utilities' network type observer: keeps the latest network type.
package mediautil;

import java.util.concurrent.Executor;

public class NetworkTypeTracker {
    public final Executor executor;
    public int networkType;

    public NetworkTypeTracker(Executor executor) {
        this.executor = executor;
    }

    public void update(int networkType) {
        this.networkType = networkType;
    }
}
