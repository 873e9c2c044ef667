// Stand-in for the media library's load event info.
package upstream;

public class LoadDetails {
}
