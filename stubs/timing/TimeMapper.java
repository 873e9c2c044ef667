// Stand-in for the media library's mapping of media time.
package timing;

public interface TimeMapper {
    long getStartPositionUs();

    long getDurationUs(long a, long b);

    long getRelativeSpeed(long a, long b);

    long getOffsetUs(long a);

    long getScaledDurationUs(long a);
}
