// Stand-in for the media library's consumer of timed message buffers.
package callbacks;

import mediautil.ParsableBytes;

public interface TimedBufferConsumer {
    void dispatch(long timeUs, ParsableBytes message);
}
