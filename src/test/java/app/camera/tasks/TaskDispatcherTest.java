/*
 * Runs TaskDispatcher tasks, each built from a kind number and two arguments, and asserts on what
 * they changed. The areas covered are capture results reaching a reply callback, registries and
 * bindings, observables and futures, network type tracking, surface processing, player state
 * updates and metrics. The shared list got collects whatever the callbacks and observers receive,
 * and is() compares it in order.
 */
package app.camera.tasks;

import static org.junit.Assert.*;

import android.content.*;
import android.graphics.*;
import android.media.*;
import android.media.metrics.*;
import android.net.*;
import android.os.*;
import android.telephony.*;
import android.util.Size;
import android.view.Surface;
import androidx.lifecycle.*;
import bridge.*;
import callbacks.CallbackPair;
import cameracore.*;
import concurrent.*;
import executors.*;
import function.*;
import futures.*;
import imaging.*;
import interop.*;
import java.io.*;
import java.lang.reflect.Proxy;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.*;
import livedata.*;
import media.*;
import mediautil.*;
import metrics.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.shadow.api.*;
import org.robolectric.shadows.*;
import org.robolectric.util.*;
import output.*;
import player.*;
import processing.*;
import results.*;
import util.*;

@RunWith(RobolectricTestRunner.class)
public class TaskDispatcherTest {
    final Context ctx = RuntimeEnvironment.getApplication();
    final List<Object> got = new ArrayList<>();
    /**
     * Records the value when present and the error otherwise, so one list shows both outcomes.
     */
    final ReplyCallback cb = (v, e) -> got.add(v != null ? v : e);
    final Bitmap bmp = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
    final CaptureError err = new CaptureError("x");
    final SavedOutput out = new SavedOutput();

    void is(Object... expected) {
        assertEquals(List.of(expected), got);
    }

    static void run(int kind, Object a, Object b) {
        new TaskDispatcher(kind, a, b).run();
    }

    /**
     * Builds a session whose pipeline runs tasks at once. The flag pair decides whether callbacks
     * exist, and done marks the image as already captured.
     */
    ImageCaptureOwner owner(boolean pair, boolean done) {
        var s = new CaptureSession(new Pipeline(Runnable::run, pair ? new CallbackPair(cb, new File("a")) : null));
        if (done) s.completion.set(null);
        return new ImageCaptureOwner(s);
    }

    @Test
    public void capture() {
        var o = owner(true, true);
        var img = new CapturedImage();
        // Kinds 0 to 3 deliver, in order, the image, the path of the callback pair's file for a
        // saved output, the bitmap and the error.
        run(0, o, img);
        run(1, o, out);
        run(2, o, bmp);
        run(3, o, err);
        is(img, new File("a").getAbsolutePath(), bmp, err);
    }

    @Test
    public void captureRules() {
        ImageCaptureOwner aborted = owner(true, true), early = owner(true, false), none = owner(false, true);
        aborted.captureSession.aborted = true;
        var img = new CapturedImage();
        // An aborted session closes the image and delivers neither the image nor the error. A
        // saved output arriving before the capture completes throws IllegalStateException, while a
        // bitmap still goes through. Without callbacks, an error throws IllegalStateException and
        // a saved output throws NullPointerException.
        run(0, aborted, img);
        run(3, aborted, err);
        assertTrue(img.closed);
        assertThrows(IllegalStateException.class, () -> run(1, early, out));
        run(2, early, bmp); // bitmaps need no captured image
        is(bmp);
        assertThrows(IllegalStateException.class, () -> run(3, none, err));
        assertThrows(NullPointerException.class, () -> run(1, none, out));
    }

    @Test
    public void sessionRemoved() {
        var r = new SessionRegistry();
        var s = owner(false, false).captureSession;
        r.sessions.add(s);
        run(4, r, s);
        assertTrue(r.sessions.isEmpty());
    }

    @Test
    public void registries() {
        var h = new ControlHost();
        LifecycleObserver obs = new LifecycleObserver() {};
        var l = new ControlListener() {};
        h.registry.listeners.add(obs);
        // Kind 7 removes the observer from the host's registry and kind 8 adds the listener, so
        // only the listener is left.
        run(7, new LifecycleBinding(h), obs);
        run(8, h, l);
        assertEquals(List.of(l), h.registry.listeners);
    }

    @Test
    public void lastBinding() {
        var t = new BindingTracker();
        LifecycleBinding a = new LifecycleBinding(null), b = new LifecycleBinding(null);
        t.bindings.addAll(List.of(a, b));
        var f = t.releaseFuture;
        // Kind 9 removes a binding and completes the release future only once the last binding is
        // gone. Removing the same binding again throws NullPointerException.
        run(9, t, a);
        assertFalse(f.isDone());
        run(9, t, b);
        assertTrue(f.isDone());
        assertThrows(NullPointerException.class, () -> run(9, t, b));
    }

    @Test
    public void observables() {
        var o = new DataObserver() {
            public void onData(Object v) { got.add(v); }
            public void onError(Throwable e) { got.add(e); }
        };
        LiveObservable live = new LiveObservable(), unset = new LiveObservable();
        live.liveData.setValue(new ValueResult("c"));
        FutureCompleter c = new FutureCompleter(), none = new FutureCompleter();
        // Kind 10 passes a fixed value to the observer, and kind 13 passes the value to the
        // entry's observer. Kind 14 passes the live value only when one is set. Kind 12 completes
        // the completer with the live value, or completes it exceptionally when no value is set.
        run(10, new FixedObservable(new ValueResult("a")), o);
        run(13, Map.entry(o, 0), new ValueResult("b"));
        run(14, live, o);
        run(14, unset, o);
        run(12, live, c);
        run(12, unset, none);
        is("a", "b", "c");
        assertEquals("c", c.future.join());
        assertTrue(none.future.isCompletedExceptionally());
    }

    @Test
    public void termination() {
        PendingSurface s = new PendingSurface(), bad = new PendingSurface();
        int live = PendingSurface.liveCount.get();
        s.terminationFuture.complete(null);
        // A completed termination lowers the count of live surfaces by one, and an exceptional one
        // throws IllegalArgumentException.
        run(11, s, "trace");
        assertEquals(live - 1, PendingSurface.liveCount.get());
        bad.terminationFuture.completeExceptionally(new IOException());
        assertThrows(IllegalArgumentException.class, () -> run(11, bad, "trace"));
    }

    @Test
    public void pendingResult() {
        PendingResult ok = new PendingResult(), bad = new PendingResult();
        ok.complete(new CameraResult());
        bad.completeExceptionally(new IOException());
        // Kind 15 passes the callback either the result or the ExecutionException that wraps the
        // failure.
        run(15, ok, cb);
        run(15, bad, cb);
        assertTrue(got.get(0) instanceof CameraResult && got.get(1) instanceof ExecutionException);
    }

    @Test
    public void mergedSources() {
        var m = new MergedLiveData();
        m.observeForever(got::add);
        var s = new MutableLiveData<>();
        s.setValue("v");
        // An observed merge forwards the source's current value at once, and adding the same
        // source twice throws IllegalArgumentException. An unobserved merge records its sources
        // but does not observe them.
        run(16, m, s);
        is("v");
        assertThrows(IllegalArgumentException.class, () -> run(16, m, s));
        var idle = new MergedLiveData(); // inactive: not observed
        run(16, idle, s);
        var n = new MutableLiveData<>();
        run(16, idle, n);
        assertFalse(n.hasObservers());
        assertSame(idle.sources.head, idle.sources.tail.previous);
    }

    @Test
    public void latch() {
        var l = new CountDownLatch(1);
        LatchedRunnable task = () -> {
            got.add(1);
            throw new ArithmeticException();
        };
        // Kind 17 counts the latch down even when the task throws, and the exception still reaches
        // the caller.
        assertThrows(ArithmeticException.class, () -> run(17, task, l));
        is(1);
        assertEquals(0, l.getCount());
    }

    @Test
    public void audioSetup() {
        var s = new AudioSetup();
        // Kind 18 stores the context's AudioManager and opens the setup's condition.
        run(18, ctx, s);
        assertSame(ctx.getSystemService(AudioManager.class), Common.audioManager);
        assertTrue(s.done.block(1));
    }

    @Test
    public void completeThenCancel() {
        var c = new FutureCompleter();
        var f = new CancellableFuture();
        // Kind 19 completes the completer normally and then cancels the other future.
        run(19, c, f);
        assertTrue(c.future.isDone() && !c.future.isCancelled() && f.isCancelled());
    }

    @Test
    public void stateUpdate() throws Exception {
        StateUpdate inc = v -> (int) v + 1;
        var h = new StateHolder(1, new HandlerWrapper(new Handler(Looper.getMainLooper())), got::add);
        var t = new HandlerThread("gone");
        t.start();
        var dead = new StateHolder(5, new HandlerWrapper(new Handler(t.getLooper())), got::add);
        t.quit();
        t.join();
        // Kind 20 applies the update and posts the new value through the holder's handler. The
        // live holder goes from 1 to 2, and 2 is reported once the main looper idles. The other
        // holder goes from 5 to 6, but 6 is not reported because its thread has quit.
        run(20, h, inc);
        run(20, dead, inc);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(2, 6), List.of(h.state, dead.state));
        is(2);
    }

    @Test
    public void networkTypes() {
        var t = new NetworkTypeTracker(Runnable::run);
        run(21, t, ctx);
        var tm = Shadows.shadowOf(ctx.getSystemService(TelephonyManager.class));
        var cm = Shadows.shadowOf(ctx.getSystemService(ConnectivityManager.class));
        // {type (-1 none), subtype (-1 disconnected), expected}; 4G asks the display info
        int[][] cases = {{1, 0, 2}, {-1, 0, 1}, {1, -1, 1}, {9, 0, 7}, {7, 0, 8}, {0, 2, 3}, {0, 3, 4}, {0, 18, 2},
                {0, 20, 9}, {0, 0, 6}, {0, 13, 10}, {0, 13, 5}};
        for (int[] c : cases) {
            // Display override 3 is set only for the case expecting 10, which shares type 0 and
            // subtype 13 with the case expecting 5.
            tm.setTelephonyDisplayInfo(ShadowTelephonyManager.createTelephonyDisplayInfo(13, c[2] == 10 ? 3 : 0));
            // A negative type clears the active network, and a negative subtype marks the network
            // as disconnected.
            cm.setActiveNetworkInfo(c[0] < 0 ? null : ShadowNetworkInfo.newInstance(null, c[0], c[1], true, c[1] >= 0));
            ctx.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            ShadowLooper.idleMainLooper();
            assertEquals(c[2], t.networkType);
        }
    }

    @Test
    public void releaseListener() {
        var w = Shadow.newInstanceOf(ImageWriter.class);
        run(23, (ReleaseListener) got::add, w);
        is(w);
    }

    /**
     * Wraps a timeline whose period "p" holds the given position.
     */
    static PlaylistTimeline timeline(long pos) {
        var t = new MediaTimeline();
        t.periods.put("p", pos);
        return new PlaylistTimeline(t);
    }

    /**
     * Runs kind 24 on a player in state from, with an update that has the given timeline, period
     * and start. A player with a non-empty timeline gets one source holder.
     */
    static PlayerCore apply(PlaybackState from, MediaTimeline t, PeriodId id, long start, boolean jump) {
        var c = new PlayerCore();
        c.playbackState = from;
        if (!t.isEmpty()) c.holders.add(new SourceHolder());
        run(24, c, new InfoUpdate(new PlaybackState(t, id, 9, start), 0, jump, 1));
        return c;
    }

    @Test
    public void infoUpdate() {
        var id = new PeriodId("p", -1);
        var tl = timeline(500_000);
        var next = new PlaybackState(tl, id, 0, 2_000_000);
        var c = new PlayerCore();
        c.playbackState = new PlaybackState(new MediaTimeline(), id, 0, 0);
        c.holders.add(new SourceHolder());
        c.pendingOperationAcks = 2;
        // With two acks pending, the first update does not replace the state. The second update
        // replaces it, gives the holder the playlist's first timeline, and sets the discontinuity
        // to 2_000_000 + 500_000 = 2_500_000, the start plus the value stored for period "p".
        run(24, c, new InfoUpdate(next, 1, true, 4));
        assertNotSame(next, c.playbackState); // an ack is still pending
        run(24, c, new InfoUpdate(next, 1, false, 0));
        assertSame(next, c.playbackState);
        assertSame(tl.timelines[0], c.holders.get(0).timeline);
        assertEquals((Long) 2_500_000L, c.discontinuityPositionUs);
    }

    @Test
    public void discontinuity() {
        PeriodId id = new PeriodId("p", -1), ad = new PeriodId("p", 0);
        var tl = timeline(100);
        var at7 = new PlaybackState(tl, id, 7, 0);
        var emptied = apply(at7, new MediaTimeline(), id, 30, true);
        // The same period and position give no discontinuity, while another period id at the same
        // 7 gives 7. An empty timeline gives the new start 30 and masking index -1. With jump
        // false, no discontinuity is set.
        assertNull(apply(at7, tl, id, 7, true).discontinuityPositionUs); // same period and position
        assertEquals((Long) 7L, apply(at7, tl, ad, 7, true).discontinuityPositionUs);
        assertEquals((Long) 30L, emptied.discontinuityPositionUs);
        assertEquals(-1, emptied.maskingWindowIndex);
        assertNull(apply(at7, tl, ad, 30, false).discontinuityPositionUs);
    }

    static SurfaceProcessor proc() {
        var g = new GlRenderer();
        g.init(3);
        return new SurfaceProcessor(g, new SerialExecutor(Runnable::run), new Handler(Looper.getMainLooper()));
    }

    @Test
    public void processor() {
        var p = proc();
        var req = new SnapshotRequest();
        var os = new OutputSurface(new Surface(new SurfaceTexture(0)));
        var order = new SurfaceOrder(new Size(640, 480));
        // Kind 25 queues a snapshot request, and kind 26 registers an output surface with the
        // renderer and the surface map. Kind 27 gives the order a surface and counts one input.
        // Kind 28 sends the sink an event that carries the output surface.
        run(25, p, req);
        run(26, p, os);
        run(27, p, order);
        run(28, os, new AtomicReference<Sink>(got::add));
        assertEquals(List.of(req), p.snapshotRequests);
        assertEquals(List.of(os.surface), p.renderer.surfaces);
        assertSame(os.surface, p.outputSurfaces.get(os));
        assertEquals(1, p.inputCount);
        assertNotNull(order.surface);
        assertSame(os, ((OutputEvent) got.get(0)).surface);
        order.cancel(); // counted down once, not again on release
        order.release();
        assertEquals(0, p.inputCount);
    }

    @Test
    public void trackChange() {
        var mm = ctx.getSystemService(MediaMetricsManager.class);
        // Swaps the metrics manager's service for a proxy that records the second argument of each
        // call, so the reported event can be compared.
        ReflectionHelpers.setField(mm, "mService", Proxy.newProxyInstance(IMediaMetricsManager.class.getClassLoader(),
                new Class<?>[] {IMediaMetricsManager.class}, (p, m, a) -> got.add(a[1]) ? null : null));
        var e = new TrackChangeEvent.Builder(TrackChangeEvent.TRACK_TYPE_VIDEO).build();
        run(29, new MetricsCollector(mm.createPlaybackSession()), e);
        is(e);
    }
}
