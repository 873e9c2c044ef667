// Stand-in for a header builder: its expected size and its lazily made name -> values map.
package coreimpl;

public class HeaderStore {
    public final int expectedSize;
    public Object entries;

    public HeaderStore(int expectedSize) {
        this.expectedSize = expectedSize;
    }
}
