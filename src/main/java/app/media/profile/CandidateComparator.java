/*
 * Orders candidates in one of three ways chosen by kind, with payload supplying the context for
 * that ordering. Kind 0 ranks surface entries by their container class, kind 1 ranks sizes by
 * closeness to a target rectangle, and every other kind ranks objects by a scorer, highest first.
 */
package app.media.profile;

import cameracore.SurfaceSorter;

import cameraimpl.SurfaceEntry;

import coreimpl.ImageSurface;

import ranking.Scorer;

import surfaceoutput.SurfaceEffect;

import android.graphics.Rect;
import android.media.MediaCodec;
import android.util.Size;

import java.util.Comparator;
import java.util.Objects;

public final class CandidateComparator implements Comparator {
    public final int kind;
    public final Object payload;

    public CandidateComparator(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int compare;
        switch (this.kind) {
            case 0:
                SurfaceSorter sorter = (SurfaceSorter) this.payload;
                SurfaceEntry first = (SurfaceEntry) obj;
                SurfaceEntry second = (SurfaceEntry) obj2;
                Objects.requireNonNull(sorter);
                Class cls = first.surface.containerClass;
                int secondRank = 0;
                // Rank is 0 for image or effect containers, 1 for any other class and 2 for
                // MediaCodec. The difference sorts ascending, so codec-backed surfaces come last.
                int firstRank = cls == MediaCodec.class ? 2 : (cls == ImageSurface.class || cls == SurfaceEffect.class) ? 0 : 1;
                Class cls2 = second.surface.containerClass;
                if (cls2 == MediaCodec.class) {
                    secondRank = 2;
                } else if (cls2 != ImageSurface.class && cls2 != SurfaceEffect.class) {
                    secondRank = 1;
                }
                compare = firstRank - secondRank;
                break;
            case 1:
                Rect rect = (Rect) this.payload;
                Size size = (Size) obj;
                Size size2 = (Size) obj2;
                // Sums the width and height gaps to the rectangle, and smaller sums come first.
                // Against 640x480, a 640x360 size scores 120 and a 1280x720 size scores 880, so
                // 640x360 sorts earlier.
                compare = (Math.abs(size.getHeight() - rect.height()) + Math.abs(size.getWidth() - rect.width())) - (Math.abs(size2.getHeight() - rect.height()) + Math.abs(size2.getWidth() - rect.width()));
                break;
            default:
                Scorer scorer = (Scorer) this.payload;
                // The arguments are swapped so that higher scores sort first.
                compare = scorer.score(obj2) - scorer.score(obj);
                break;
        }
        return compare;
    }
}
