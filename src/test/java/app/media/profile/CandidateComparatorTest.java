/*
 * Sorts lists with CandidateComparator, whose kind picks the ordering rule and whose payload
 * supplies its reference. Kind 0 orders surface entries by container class, kind 1 orders sizes
 * against a crop rect, and kind 2 orders items by a score.
 */
package app.media.profile;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.graphics.Rect;
import android.media.MediaCodec;
import android.util.Size;
import cameracore.*;
import cameraimpl.*;
import coreimpl.*;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import ranking.*;
import surfaceoutput.*;

@RunWith(RobolectricTestRunner.class)
public class CandidateComparatorTest {
    static List<Object> sort(int kind, Object payload, Object... items) {
        List<Object> l = asList(items);
        l.sort(new CandidateComparator(kind, payload));
        return l;
    }

    static SurfaceEntry entry(Class<?> c) {
        PendingSurface s = new PendingSurface();
        s.containerClass = c;
        return new SurfaceEntry(s);
    }

    @Test
    public void surfaces() {
        SurfaceEntry codec = entry(MediaCodec.class), other = entry(Object.class);
        SurfaceEntry image = entry(ImageSurface.class), effect = entry(SurfaceEffect.class);
        // Effect surfaces come first, then image surfaces, then other classes, and media codec
        // surfaces come last.
        assertEquals(asList(effect, image, other, codec), sort(0, new SurfaceSorter(), codec, effect, other, image));
    }

    @Test
    public void sizes() {
        Size far = new Size(800, 480), mid = new Size(640, 360), t1 = new Size(680, 480), t2 = new Size(640, 440);
        // Against a 640x480 crop, 640x440 and 680x480 come before 640x360 and 800x480, and 640x440
        // sorts ahead of 680x480.
        assertEquals(asList(t2, t1, mid, far), sort(1, new Rect(0, 0, 640, 480), far, t2, mid, t1));
    }

    @Test
    public void scores() {
        Scorer s = o -> ((String) o).length();
        // Higher scores sort first, so the lengths come out as 3, 2, 1.
        assertEquals(asList("abc", "ab", "a"), sort(2, s, "ab", "a", "abc"));
    }
}
