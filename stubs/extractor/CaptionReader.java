// Stand-in for the media library's caption reader: per output, caption bytes by sample time.
package extractor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CaptionReader {
    public final List<Map<Long, byte[]>> outputs = new ArrayList<>();
}
