// Stand-in for the muxer's pending sample: a payload not yet encoded, with its codec.
package muxer;

public class PendingSample {
    public final long timestampUs;
    public final long sortTimeUs;
    public final Object payload;
    public final Object codec;

    public PendingSample(long timestampUs, long sortTimeUs, Object payload, Object codec) {
        this.timestampUs = timestampUs;
        this.sortTimeUs = sortTimeUs;
        this.payload = payload;
        this.codec = codec;
    }
}
