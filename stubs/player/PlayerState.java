// Stand-in for the player library's player state.
package player;

public class PlayerState {
}
