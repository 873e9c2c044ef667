// Stand-in for the media library's source of seek positions.
package seeking;

import positions.PositionMap;

public interface PositionSource {
    boolean isEnabled();

    PositionMap getPositionMap(long a);

    long adjustPosition(long a, long b);

    long getTimeUnset(long a, long b);

    long getBufferedPosition(long a, long b);
}
