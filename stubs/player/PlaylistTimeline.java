// Stand-in for the player's playlist timeline: the child timelines one after another.
package player;

import media.MediaTimeline;

public class PlaylistTimeline extends MediaTimeline {
    public final MediaTimeline[] timelines;

    public PlaylistTimeline(MediaTimeline... timelines) {
        this.timelines = timelines;
        for (MediaTimeline t : timelines) periods.putAll(t.periods);
    }
}
