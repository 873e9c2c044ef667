// Stand-in for the player library's playback parameters.
package player;

public class PlaybackParams {
}
