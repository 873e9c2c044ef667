// Stand-in for the camera core library's observer adapter: forwards each value to a relay.
package cameracore;

import androidx.lifecycle.A_2;
import bridge.RelayObserver;

public class ObserverAdapter implements A_2 {
    public final int kind;
    public final RelayObserver relay;

    public ObserverAdapter(int kind, RelayObserver relay) {
        this.kind = kind;
        this.relay = relay;
    }

    public void a(Object value) {
        relay.a(value);
    }
}
