// Stand-in for the media library's codec utilities: the alternative MIME type of a format.
package codec;

import java.util.HashMap;
import java.util.Map;
import player.TrackFormat;

public class CodecMimeTypes {
    public static final Map<String, String> alternatives = new HashMap<>();

    public static String alternativeMimeType(TrackFormat format) {
        return alternatives.get(format.mimeType);
    }
}
