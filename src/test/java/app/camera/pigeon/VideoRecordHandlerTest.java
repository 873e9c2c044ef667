/*
 * Drives VideoRecordHandler the way the engine would: each message goes to a handler of one kind
 * over a fresh messenger, and the single reply list is returned. Kind 0 creates a use case under
 * an identifier, kind 1 reads its target value and kind 2 sets it.
 */
package app.camera.pigeon;

import static org.junit.Assert.*;

import android.util.Log;
import android.util.Range;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import video.*;

@RunWith(RobolectricTestRunner.class)
public class VideoRecordHandlerTest {
    private final InstanceManager im = new InstanceManager();
    private final int[] calls = {0};

    private static List<?> send(InstanceManager m, int kind, Object... args) {
        var r = new ArrayList<>();
        var h = new MessengerHolder(new messaging.BinaryMessenger(), m);
        new VideoRecordHandler(new VideoCaptureApi(h), kind).onMessage(Arrays.asList(args), r::add);
        return (List<?>) r.get(0);
    }

    private VideoCaptureUseCase create(Range<?> fps) {
        assertNull(send(im, 0, 7L, new OutputTarget(), fps).get(0));
        var uc = (VideoCaptureUseCase) im.getInstances().get(7L);
        uc.listeners.add(() -> calls[0]++);
        return uc;
    }

    /**
     * Uses an InstanceManager whose addInstance throws, so the test sees how kind 0 encodes a
     * failure in its reply.
     */
    private static List<?> failing(Throwable e) {
        return send(new InstanceManager() {
            public void addInstance(long id, Object o) {
                sneaky(e);
            }
        }, 0, 1L, new OutputTarget(), null);
    }

    /**
     * Erasure makes the cast unchecked, so any Throwable, checked or not, escapes addInstance
     * without a throws clause.
     */
    private static <T extends Throwable> void sneaky(Throwable e) throws T {
        throw (T) e;
    }

    @Test
    public void create() {
        var fps = new Range<>(15, 30);
        assertTrue(create(fps).config.config.options.containsValue(fps));
        assertEquals(1, create(null).config.config.options.size());
    }

    @Test
    public void createFails() {
        // An ApiError keeps its code, message and details. Any other throwable becomes its simple
        // class name, its toString and a stack trace.
        assertEquals(List.of("c", "m", "d"), failing(new ApiError("c", "m", "d")));
        var e = new IllegalStateException("boom");
        var trace = "Cause: null, Stacktrace: " + Log.getStackTraceString(e);
        assertEquals(List.of("IllegalStateException", e.toString(), trace), failing(e));
    }

    @Test
    public void state() {
        var uc = create(null);
        uc.targetValue = 3;
        assertEquals(List.of(3), send(im, 1, uc));
    }

    @Test
    public void target() {
        var uc = create(null);
        assertNull(send(im, 2, uc, 90L).get(0));
        send(im, 2, uc, 90L);
        assertEquals(List.of(90, 1), List.of(uc.targetValue, calls[0]));
        // Setting 90 twice notifies the listener only once. 4294967297 is 2^32 + 1, so it becomes
        // target 1, the low 32 bits of the long.
        send(im, 2, uc, 4294967297L);
        assertEquals(List.of(1, 2), List.of(uc.targetValue, calls[0]));
    }
}
