// Stand-in for the media utilities' audio manager setup: opened when it finishes.
package mediautil;

import android.os.ConditionVariable;

public class AudioSetup {
    public final ConditionVariable done = new ConditionVariable();

    public void finish() {
        done.open();
    }
}
