// Stand-in for the player library's playback attributes.
package player;

public class Attributes {
}
