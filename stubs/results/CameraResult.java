// Stand-in for the camera library's result of a camera operation.
package results;

public class CameraResult {
}
