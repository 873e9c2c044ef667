// Stand-in for the player library's listener of player events.
package player;

import java.util.List;
import text.TextCues;

public interface PlayerEventListener {
    void onStateChanged(PlayerState state);

    void onAttributesChanged(Attributes attributes);

    void onCues(TextCues cues);

    void onParamsChanged(PlaybackParams params);

    void onItemsChanged(List<?> items);
}
