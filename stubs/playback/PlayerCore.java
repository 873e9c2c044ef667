// Stand-in for the player implementation: its current playback session.
package playback;

import player.PlayerState;

public class PlayerCore {
    public final PlayerSession session = new PlayerSession();

    public PlayerCore(PlayerState state) {
        session.playerState = state;
    }
}
