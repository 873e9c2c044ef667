/*
 * Checks CallbackAdapter, which takes a kind number and a target and acts on that target according
 * to the kind. The kinds tested here accept samples into a buffer or a sink, map values, store
 * caption bytes, attach handles, match codecs and view types, relay engine event messages,
 * complete futures, and forward player and statistics events. Most tests build an adapter through
 * a(), call the one method that the kind uses, and then read back the target's recorded state.
 */
package app.camera.pigeon;

import static java.nio.charset.StandardCharsets.UTF_16;
import static org.junit.Assert.*;

import android.widget.*;
import cameracore.*;
import codec.*;
import java.util.*;
import muxer.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import playback.*;
import player.*;

@RunWith(RobolectricTestRunner.class)
public class CallbackAdapterTest {
    private static CallbackAdapter a(int kind, Object target) {
        return new CallbackAdapter(kind, target);
    }

    /**
     * Returns the buffer after a kind 4 adapter has fed it one sample: the string "hi" in UTF-16,
     * with the given sort time, into a buffer starting at startUs.
     */
    private static SampleBuffer buffer(long startUs, long sortUs) {
        var b = new SampleBuffer(startUs);
        a(4, b).accept(new PendingSample(1, sortUs, "hi", UTF_16));
        return b;
    }

    @Test
    public void accept() {
        // A sample whose sort time equals the buffer's start is both kept and output, and its
        // bytes are the payload encoded with the sample's own charset.
        var b = buffer(1000, 1000);
        assertArrayEquals("hi".getBytes(UTF_16), b.outputs.get(0).bytes);
        assertEquals(b.samples, b.outputs);
        // A sort time of 999, before the start of 1000, keeps the sample in samples but outputs
        // nothing.
        b = buffer(1000, 999);
        assertEquals(List.of(1, 0), List.of(b.samples.size(), b.outputs.size()));
        // A start of Long.MIN_VALUE + 1 still lets a sample at 0 through.
        assertEquals(1, buffer(-9223372036854775807L, 0).outputs.size());
    }

    @Test
    public void acceptSink() {
        var out = new ArrayList<>();
        var s = new PendingSample(1, 2, "x", null);
        // Kind 5 hands the very same sample object to a sink target.
        a(5, (sync.SampleSink) out::add).accept(s);
        assertEquals(List.of(s), out);
    }

    @Test
    public void apply() {
        var v = new mapping.MappedValue();
        // Kind 0 on a ValueMapper returns the mapper's result unchanged.
        assertSame(v, a(0, (ValueMapper) Map.of("k", v)::get).apply("k"));
    }

    @Test
    public void dispatch() {
        var r = new extractor.CaptionReader();
        r.outputs.add(new HashMap<>());
        byte[] msg = {2, 'h', 'i', '!'};
        // Kind 25 stores only the two bytes after the leading byte 2, here 'h' and 'i', under key
        // 5 in the reader's first output map. Kind 0 stores the whole message under key 6.
        a(25, r).dispatch(5, new mediautil.ParsableBytes(msg));
        a(0, r).dispatch(6, new mediautil.ParsableBytes(msg));
        assertArrayEquals(new byte[] {'h', 'i'}, r.outputs.get(0).get(5L));
        assertArrayEquals(msg, r.outputs.get(0).get(6L));
    }

    @Test
    public void attach() {
        var b = new Binding();
        var h = new Handle();
        // A kind 0 adapter wrapping a kind 1 adapter passes the handle down to the binding, which
        // ends up holding it.
        a(0, a(1, b)).attach(h);
        assertSame(h, b.getHandle());
    }

    @Test
    public void matches() {
        var f = new TrackFormat("audio/eac3-joc");
        var m = a(0, f);
        // A codec matches an "audio/eac3-joc" format when its type is that same type or
        // "audio/eac3". The type "audio/ac3", or a false flag, gives 0.
        assertEquals(1, m.matches(new CodecInfo(f.mimeType, true, f)));
        assertEquals(1, m.matches(new CodecInfo("audio/eac3", true, f)));
        assertEquals(0, m.matches(new CodecInfo("audio/ac3", true, f)));
        assertEquals(0, m.matches(new CodecInfo(f.mimeType, false, f)));
    }

    @Test
    public void matchesAnyType() {
        var v = new TextView(RuntimeEnvironment.getApplication());
        assertTrue(a(0, new Class<?>[] {ImageView.class, TextView.class}).matchesAnyType(v));
        assertFalse(a(0, new Class<?>[] {ImageView.class}).matchesAnyType(v));
    }

    @Test
    public void events() {
        var m = new messaging.BinaryMessenger();
        var h = new MessengerHolder(m, new InstanceManager());
        var err = List.of("c", "m", "d");
        // Kind 0 relays the three-element message to "VideoRecordEventStart", and the one-element
        // message never reaches that channel. Kind 1 relays to "ZoomState", where the non-list
        // message leaves a second entry whose first element is "channel-error".
        a(0, h).onEventMessage(err);
        a(0, h).onEventMessage(List.of("c"));
        a(1, h).onEventMessage(err);
        a(1, h).onEventMessage("x");
        assertEquals(List.of(err), m.sent.get("VideoRecordEventStart"));
        assertEquals(err, m.sent.get("ZoomState").get(0));
        assertEquals("channel-error", ((List<?>) m.sent.get("ZoomState").get(1)).get(0));
    }

    @Test
    public void futures() {
        var p = new surface.PendingSurface();
        var o = new surface.OutputSurface();
        var c = new futures.Completer();
        // Kinds 17 and 18 store the completer on their surface and return a fixed label. Kind 0 on
        // a SessionBuilder returns the stream update tag followed by the completer's hash in hex,
        // records that hash under the tag, and registers a callback whose stream update completes
        // the completer.
        assertEquals("SettableFuture hashCode: " + p.hashCode(), a(17, p).onFutureComplete(c));
        assertEquals("SurfaceOutputImpl close future complete", a(18, o).onFutureComplete(c));
        assertEquals(List.of(c, c), List.of(p.completer, o.closeCompleter));
        var b = new SessionBuilder();
        var tag = "androidx.camera.video.VideoCapture.streamUpdate";
        assertEquals(String.format("%s[0x%x]", tag, c.hashCode()), a(0, b).onFutureComplete(c));
        assertEquals(c.hashCode(), ((TagBundle) b.baseBuilder.tagBundle).tags.get(tag));
        b.baseBuilder.callbacks.get(0).onStreamUpdate("r");
        assertEquals("r", c.getNow(null));
        var c2 = new futures.Completer();
        a(0, b).onFutureComplete(c2);
        // Cancelling the second completer removes its callback, which leaves the builder with no
        // callbacks at all.
        c2.cancel(true);
        assertEquals(List.of(), b.baseBuilder.callbacks);
    }

    @Test
    public void listener() {
        var got = new ArrayList<>();
        var l = java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {PlayerEventListener.class}, (p, m, x) -> got.add(x[0]));
        var st = new PlayerState();
        Object[] in = {new PlayerState(), new Attributes(), new text.TextCues(), new playback.PlayerCore(st), new PlaybackParams(), List.of()};
        // Kinds 9 to 14 each call the proxy listener with their own target, except kind 12. Its
        // PlayerCore passes its state instead, so in[3] is swapped for st before the comparison.
        for (int k = 9; k <= 14; k++) a(k, in[k - 9]).consume(l);
        in[3] = st;
        assertEquals(List.of(in), got);
    }

    @Test
    public void stats() {
        var s = new analytics.SessionStats();
        var f = new PlaybackFailure();
        a(19, f).consume(s);
        // Frame counts add up across calls: dropped is 2 + 3 = 5 and skipped is 1 + 0 = 1. The
        // five-argument adapter records the load's data type, 4.
        a(20, new FrameCounters(2, 1)).consume(s);
        a(20, new FrameCounters(3, 0)).consume(s);
        new CallbackAdapter(null, null, new source.MediaLoad(4), null, false).consume(s);
        assertEquals(List.of(f, 5, 1, 4), List.of(s.failure, s.totalDropped, s.totalSkipped, s.lastDataType));
        // Kind 22 with a String input fails with ClassCastException.
        assertThrows(ClassCastException.class, () -> a(22, null).consume("x"));
    }
}
