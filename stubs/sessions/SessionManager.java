// Stand-in for the media library's DRM session manager of one source.
package sessions;

import builders.SizedBuilder;
import java.util.Map;
import mediaformat.SourceConfig;

public class SessionManager {
    public final SourceConfig source;
    public final SizedBuilder builder;
    public final Map<Object, Object> sessions;

    public SessionManager(SourceConfig source, SizedBuilder builder, Map<Object, Object> sessions) {
        this.source = source;
        this.builder = builder;
        this.sessions = sessions;
    }
}
