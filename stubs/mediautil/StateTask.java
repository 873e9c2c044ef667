// Stand-in for the media utilities' state notification: tells the holder's listener the new state.
package mediautil;

public class StateTask implements Runnable {
    public final StateHolder holder;
    public final Object state;
    public final int kind;

    public StateTask(StateHolder holder, Object state, int kind) {
        this.holder = holder;
        this.state = state;
        this.kind = kind;
    }

    public void run() {
        holder.listener.accept(state);
    }
}
