// Stand-in for the camera core library's live data observable: its values held in a live data.
package cameracore;

import androidx.lifecycle.MutableLiveData;

public class LiveObservable {
    public final MutableLiveData liveData = new MutableLiveData();
}
