// Stand-in for the player's playback info update from its playback thread.
package player;

public class InfoUpdate {
    public final PlaybackState playbackState;
    public final int operationAcks;
    public final boolean hasDiscontinuity;
    public final int discontinuityReason;

    public InfoUpdate(PlaybackState playbackState, int operationAcks, boolean hasDiscontinuity, int discontinuityReason) {
        this.playbackState = playbackState;
        this.operationAcks = operationAcks;
        this.hasDiscontinuity = hasDiscontinuity;
        this.discontinuityReason = discontinuityReason;
    }
}
