// Stand-in for the media library's codec utilities: the alternative MIME type of a format.
package codec;

import player.TrackFormat;

public class CodecMimeTypes {
    // A format that a decoder of a base type can also play: Dolby Vision as HEVC, E-AC-3 JOC as E-AC-3.
    public static String alternativeMimeType(TrackFormat format) {
        if ("video/dolby-vision".equals(format.mimeType)) {
            return "video/hevc";
        }
        return "audio/eac3-joc".equals(format.mimeType) ? "audio/eac3" : null;
    }
}
