// Stand-in for the player's decoder counters.
package playback;

public class FrameCounters {
    public final int droppedCount;
    public final int skippedCount;

    public FrameCounters(int droppedCount, int skippedCount) {
        this.droppedCount = droppedCount;
        this.skippedCount = skippedCount;
    }
}
