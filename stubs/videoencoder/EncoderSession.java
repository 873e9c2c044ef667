// Stand-in for the video encoder session: notes a failed configuration.
package videoencoder;

public class EncoderSession {
    public boolean configureFailed;

    public void onConfigureFailed() {
        configureFailed = true;
    }
}
