// Stand-in for the media utilities' display info callback: tells a 4G link shown as 5G (10) from plain 4G (5).
package mediautil;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;

public class DisplayInfoCallback extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
    public final NetworkTypeTracker tracker;

    public DisplayInfoCallback(NetworkTypeTracker tracker) {
        this.tracker = tracker;
    }

    public void onDisplayInfoChanged(TelephonyDisplayInfo info) {
        int o = info.getOverrideNetworkType();
        boolean nsa = o == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA || o == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_ADVANCED;
        tracker.update(nsa ? 10 : 5);
    }
}
