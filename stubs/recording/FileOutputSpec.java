// Stand-in for the recorder's file output spec.
package recording;

public class FileOutputSpec {
    public final FileOptions options;

    public FileOutputSpec(FileOptions options) {
        this.options = options;
    }
}
