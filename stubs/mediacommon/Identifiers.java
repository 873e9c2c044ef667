// Stand-in for the media library's shared identifiers.
package mediacommon;

import java.util.UUID;

public final class Identifiers {
    public static final UUID DEFAULT_UUID = new UUID(0L, 0L);
}
