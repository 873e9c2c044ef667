// Stand-in for the camera library's saved picture results.
package output;

public class SavedOutput {
}
