// Stand-in for the media library's parsable byte array: message bytes and a read position.
package mediautil;

public class ParsableBytes {
    public final byte[] data;
    public int position;

    public ParsableBytes(byte[] data) {
        this.data = data;
    }
}
