// Stand-in for the camera library's processor snapshot request.
package processing;

public class SnapshotRequest {
}
