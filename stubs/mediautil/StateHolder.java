// Stand-in for the media utilities' state holder: a state, its handler and the listener told of changes.
package mediautil;

import function.Sink;

public class StateHolder {
    public Object state;
    public final Object handlerWrapper;
    public final Sink listener;

    public StateHolder(Object state, HandlerWrapper handlerWrapper, Sink listener) {
        this.state = state;
        this.handlerWrapper = handlerWrapper;
        this.listener = listener;
    }
}
