// Stand-in for the recorder's file output options: the file written to.
package recording;

import java.io.File;

public class FileOptions {
    public final File file;

    public FileOptions(File file) {
        this.file = file;
    }
}
