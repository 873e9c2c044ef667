// Stand-in for the media library's seek position map (a type).
package positions;

public class PositionMap {
}
