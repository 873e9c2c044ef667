// Stand-in for the loader's parser of a manifest stream.
package parsing;

import android.net.Uri;
import datasource.SourceInputStream;
import java.io.IOException;

public interface StreamParser {
    Object parseManifest(Uri uri, SourceInputStream stream) throws IOException;
}
