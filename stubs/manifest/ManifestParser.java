// Stand-in for the streaming library's manifest parser: reads an XML document's elements.
package manifest;

import java.io.IOException;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ManifestParser {
    final String uri;

    public ManifestParser(String uri) {
        this.uri = uri;
    }

    public ManifestDocument parse(XmlPullParser p) throws XmlPullParserException, IOException {
        ManifestDocument doc = new ManifestDocument(uri);
        for (int t = p.next(); t != XmlPullParser.END_DOCUMENT; t = p.next()) {
            if (t == XmlPullParser.START_TAG) {
                doc.elements.add(p.getName());
            }
        }
        return doc;
    }
}
