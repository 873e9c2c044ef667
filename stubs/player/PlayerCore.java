// Stand-in for the player's implementation: pending updates, masking state and the applied playback info.
package player;

import java.util.ArrayList;
import java.util.List;
import media.Period;

public class PlayerCore {
    public PlaybackState playbackState;
    public final List<SourceHolder> holders = new ArrayList<>();
    public final Period period = new Period();
    public int pendingOperationAcks;
    public boolean pendingDiscontinuity;
    public int pendingDiscontinuityReason;
    public int maskingWindowIndex;
    public long maskingPositionMs;
    public Long discontinuityPositionUs;
    public int discontinuityReason;

    // Applies the info; a position discontinuity is kept with its reason, none leaves null.
    public void updatePlaybackInfo(PlaybackState state, int changeReason, boolean positionDiscontinuity, int discontinuityReason, long discontinuityPositionUs, int mediaItemTransition, boolean repeated) {
        // Only stores the info; the real player also notifies listeners.
        playbackState = state;
        this.discontinuityReason = discontinuityReason;
        this.discontinuityPositionUs = positionDiscontinuity ? discontinuityPositionUs : null;
    }
}
