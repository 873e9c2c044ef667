// Stand-in for the media period's callback, implemented by the player.
package tracks;

public interface PeriodCallback {
    void onContinueLoading(TrackPeriod period);

    void onPrepared(TrackPeriod period);
}
