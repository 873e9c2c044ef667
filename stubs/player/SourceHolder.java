// Stand-in for the player's media source holder: the timeline of one playlist item.
package player;

import media.MediaTimeline;

public class SourceHolder {
    public MediaTimeline timeline;
}
