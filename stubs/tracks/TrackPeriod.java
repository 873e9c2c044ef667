// Stand-in for a media period of several sample stream wrappers.
package tracks;

import java.util.List;
import loading.TrackGroupSet;

public class TrackPeriod {
    public PeriodCallback callback;
    public List<TrackWrapper> wrappers;
    public int pendingPrepareCount;
    public TrackGroupSet trackGroups;

    public TrackPeriod(PeriodCallback callback, List<TrackWrapper> wrappers) {
        this.callback = callback;
        this.wrappers = wrappers;
        this.pendingPrepareCount = wrappers.size();
    }
}
