// Stand-in for the camera library's image capture exception.
package imaging;

public class CaptureError extends Exception {
    public CaptureError(String message) {
        super(message);
    }
}
