// Stand-in for the media library's timeline period: where it starts in its window.
package media;

public class Period {
    public long positionInWindowUs;
}
