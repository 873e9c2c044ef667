// Stand-in for the muxer's sink of pending samples.
package sync;

import muxer.PendingSample;

public interface SampleSink {
    void write(PendingSample sample);
}
