// Stand-in for the lifecycle library's mediator live data: a live data fed by added sources.
package livedata;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import maps.LinkedEntryMap;

public class MergedLiveData extends MutableLiveData {
    public final LinkedEntryMap sources = new LinkedEntryMap();
    public int activeObservers;

    @Override
    protected void onActive() {
        activeObservers++;
    }

    @Override
    protected void onInactive() {
        activeObservers--;
    }

    // An added source: passes the source's values to its observer.
    public static class Source implements Observer {
        public final LiveData liveData;
        public final Observer observer;

        public Source(LiveData liveData, Observer observer) {
            this.liveData = liveData;
            this.observer = observer;
        }

        @Override
        public void onChanged(Object value) {
            observer.onChanged(value);
        }
    }
}
