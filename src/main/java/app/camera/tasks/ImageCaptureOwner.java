package app.camera.tasks;

/** Owns the capture session whose results kinds 0-3 of {@link TaskDispatcher} deliver. */
public final class ImageCaptureOwner {
    /**
     * Not final, so the session these kinds deliver to can be replaced.
     */
    public CaptureSession captureSession;

    public ImageCaptureOwner(CaptureSession captureSession) {
        this.captureSession = captureSession;
    }
}
