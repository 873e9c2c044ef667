// Stand-in for the streaming library's parsed manifest: its URI and the elements met, in order.
package manifest;

import java.util.ArrayList;
import java.util.List;

public class ManifestDocument {
    public final String uri;
    public final List<String> elements = new ArrayList<>();

    public ManifestDocument(String uri) {
        this.uri = uri;
    }
}
