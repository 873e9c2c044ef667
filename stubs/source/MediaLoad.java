// Stand-in for the media library's load data: the type of data loaded.
package source;

public class MediaLoad {
    public final int dataType;

    public MediaLoad(int dataType) {
        this.dataType = dataType;
    }
}
