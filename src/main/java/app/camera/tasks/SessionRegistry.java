package app.camera.tasks;

import java.util.ArrayList;
import java.util.List;

/** The capture sessions still in progress. */
public final class SessionRegistry {
    /**
     * Kind 4 of the dispatcher removes a finished session from this list.
     */
    public final List<CaptureSession> sessions = new ArrayList<>();
}
