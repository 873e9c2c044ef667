// Stand-in for the plugin bridge's relay: sets each value it is told on the merged live data.
package bridge;

import androidx.lifecycle.Observer;
import livedata.MergedLiveData;

public class RelayObserver implements Observer {
    public final int kind;
    public final MergedLiveData target;

    public RelayObserver(int kind, MergedLiveData target) {
        this.kind = kind;
        this.target = target;
    }

    public void onChanged(Object value) {
        target.setValue(value);
    }
}
