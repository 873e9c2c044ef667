// Stand-in for the muxer's sample buffer: samples kept, samples output, the start time.
package muxer;

import java.util.ArrayList;
import java.util.List;

public class SampleBuffer {
    public final List<EncodedSample> samples = new ArrayList<>();
    public final List<EncodedSample> outputs = new ArrayList<>();
    public final long startTimeUs;

    public SampleBuffer(long startTimeUs) {
        this.startTimeUs = startTimeUs;
    }

    public void output(EncodedSample sample) {
        outputs.add(sample);
    }
}
