// Stand-in for the recorder's in-progress recording.
package recording;

public class ActiveRecording {
    public boolean finalized;
}
