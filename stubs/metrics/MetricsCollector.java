// Stand-in for the media library's metrics collector: the platform playback session it reports to.
package metrics;

import android.media.metrics.PlaybackSession;

public class MetricsCollector {
    public final PlaybackSession session;

    public MetricsCollector(PlaybackSession session) {
        this.session = session;
    }
}
