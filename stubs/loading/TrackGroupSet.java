// Stand-in for the media library's array of track groups.
package loading;

import mediacommon.TrackGroupEntry;

public class TrackGroupSet {
    public final int length;
    final TrackGroupEntry[] groups;

    public TrackGroupSet(TrackGroupEntry... groups) {
        this.groups = groups;
        this.length = groups.length;
    }

    public TrackGroupEntry get(int index) {
        return groups[index];
    }
}
