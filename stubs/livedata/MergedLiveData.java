// Stand-in for the lifecycle library's mediator live data: a live data fed by added sources.
package livedata;

import androidx.lifecycle.z_2;
import maps.LinkedEntryMap;

public class MergedLiveData extends z_2 {
    public final LinkedEntryMap sources = new LinkedEntryMap();
}
