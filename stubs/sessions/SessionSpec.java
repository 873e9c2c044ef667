// Stand-in for the DRM session's spec, with its default.
package sessions;

public class SessionSpec {
    public static final SessionSpec DEFAULT = new SessionSpec();
}
