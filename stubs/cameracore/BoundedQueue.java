// Stand-in for the camera core's bounded queue of a fixed capacity.
package cameracore;

import java.util.concurrent.ArrayBlockingQueue;

public class BoundedQueue extends ArrayBlockingQueue<Object> {
    public BoundedQueue(int capacity) {
        super(capacity);
    }
}
