// Stand-in for the analytics library's per-session playback statistics.
package analytics;

import player.PlaybackFailure;

public class SessionStats {
    public PlaybackFailure failure;
    public int totalDropped;
    public int totalSkipped;
    public int lastDataType;
}
