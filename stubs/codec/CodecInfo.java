// Stand-in for the media library's codec info: a codec's MIME type and the formats it handles.
package codec;

import java.util.Arrays;
import java.util.List;
import player.TrackFormat;

public class CodecInfo {
    public final String mimeType;
    public final boolean usable;
    public final List<TrackFormat> supported;

    public CodecInfo(String mimeType, boolean usable, TrackFormat... supported) {
        this.mimeType = mimeType;
        this.usable = usable;
        this.supported = Arrays.asList(supported);
    }

    public boolean isFormatSupported(TrackFormat format, boolean secure) {
        return supported.contains(format);
    }

    public boolean isCodecUsable(TrackFormat format) {
        return usable;
    }
}
