// Stand-in for the camera core library's deferrable surface: a surface whose termination is awaited.
package cameracore;

import android.util.Log;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicInteger;

public class PendingSurface {
    public static final AtomicInteger liveCount = new AtomicInteger();
    public static final AtomicInteger totalCount = new AtomicInteger();
    public final Object lock = new Object();
    /**
     * Nothing here completes this future; in CameraX it completes once the surface is closed and
     * unused.
     */
    public final CompletableFuture<Void> terminationFuture = new CompletableFuture<>();
    public boolean closed;
    public int useCount;
    public Class<?> containerClass;

    public PendingSurface() {
        liveCount.incrementAndGet();
        totalCount.incrementAndGet();
    }

    public void printCounts(int live, int total, String message) {
        Log.d("DeferrableSurface", message + "[live: " + live + ", total: " + total + "]");
    }
}
