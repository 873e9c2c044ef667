// Stand-in for a sample stream wrapper; prepared once it has its track groups.
package tracks;

import loading.Loadable;
import loading.TrackGroupSet;

public class TrackWrapper implements Loadable {
    public TrackGroupSet trackGroups;

    public void assertPrepared() {
        if (trackGroups == null) {
            throw new IllegalStateException();
        }
    }
}
