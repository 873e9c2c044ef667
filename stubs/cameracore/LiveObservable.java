// Stand-in for the camera core library's live data observable: its values held in a live data.
package cameracore;

import androidx.lifecycle.z_2;

public class LiveObservable {
    public final z_2 liveData = new z_2();
}
