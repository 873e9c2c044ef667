// Stand-in for the media library's timeline: its periods by uid, with each one's position in its window.
package media;

import java.util.HashMap;
import java.util.Map;

public class MediaTimeline {
    public final Map<Object, Long> periods = new HashMap<>();

    public boolean isEmpty() {
        return periods.isEmpty();
    }

    public Period getPeriodByUid(Object uid, Period period) {
        period.positionInWindowUs = periods.get(uid);
        return period;
    }
}
