// Stand-in for the camera core library's observer adapter: forwards each value to a relay.
package cameracore;

import androidx.lifecycle.Observer;
import bridge.RelayObserver;

public class ObserverAdapter implements Observer {
    public final int kind;
    public final RelayObserver relay;

    public ObserverAdapter(int kind, RelayObserver relay) {
        this.kind = kind;
        this.relay = relay;
    }

    public void onChanged(Object value) {
        relay.onChanged(value);
    }
}
