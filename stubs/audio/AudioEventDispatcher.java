// Stand-in for the audio renderer's event dispatcher: a handler and the listener it reports to.
package audio;

import android.os.Handler;
import java.util.function.Consumer;

public class AudioEventDispatcher {
    public Handler handler;
    public Consumer<Exception> listener;

    public AudioEventDispatcher(Handler handler, Consumer<Exception> listener) {
        this.handler = handler;
        this.listener = listener;
    }
}
