// Stand-in for the player's playback session info: the player state it holds.
package playback;

import player.PlayerState;

public class PlayerSession {
    public PlayerState playerState;
}
