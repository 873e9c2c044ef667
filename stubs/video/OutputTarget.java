// Stand-in for the video library's video output.
package video;

public class OutputTarget {
}
