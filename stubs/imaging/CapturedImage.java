// Stand-in for the camera library's image proxy: a captured image that is closed when done.
package imaging;

public class CapturedImage implements AutoCloseable {
    public boolean closed;

    public void close() {
        closed = true;
    }
}
