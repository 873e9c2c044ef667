// Stand-in for the media library's track group (a type).
package mediacommon;

public class TrackGroupEntry {
}
