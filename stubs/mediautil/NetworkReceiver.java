// Stand-in for the media utilities' connectivity receiver: works out the network type for its tracker.
package mediautil;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import app.camera.tasks.TaskDispatcher;

public class NetworkReceiver extends BroadcastReceiver {
    public final int kind;
    public final Object owner;

    public NetworkReceiver(int kind, NetworkTypeTracker owner) {
        this.kind = kind;
        this.owner = owner;
    }

    public void onReceive(Context context, Intent intent) {
        new TaskDispatcher(22, this, context).run();
    }
}
