// Stand-in for the muxer's encoded sample: a timestamp and its bytes.
package muxer;

public class EncodedSample {
    public final long timestampUs;
    public final byte[] bytes;

    public EncodedSample(long timestampUs, byte[] bytes) {
        this.timestampUs = timestampUs;
        this.bytes = bytes;
    }
}
