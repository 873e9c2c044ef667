// Stand-in for the media library's source format config (a type).
package mediaformat;

public class SourceConfig {
}
