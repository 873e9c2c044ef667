// Stand-in for the player's state transformation, given by the caller.
package player;

public interface StateUpdate {
    Object transform(Object state);
}
