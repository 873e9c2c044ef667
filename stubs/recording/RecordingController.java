// Stand-in for the recorder: its recording, pending error, and how its encodings ended.
package recording;

import java.util.ArrayList;
import java.util.List;

public class RecordingController {
    public ActiveRecording activeRecording;
    public int pendingError;
    public Throwable errorCause;
    public final List<Integer> endings = new ArrayList<>();

    public void onEncodingsEnded(int error) {
        endings.add(error);
    }
}
