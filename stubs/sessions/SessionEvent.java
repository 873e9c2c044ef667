// Stand-in for the DRM session event (a type).
package sessions;

public class SessionEvent {
}
