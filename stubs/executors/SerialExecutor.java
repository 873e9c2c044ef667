// Stand-in for the camera library's sequential executor: runs tasks one at a time on its delegate.
package executors;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public class SerialExecutor implements Executor {
    public final Executor delegate;
    final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    boolean running;

    public SerialExecutor(Executor delegate) {
        this.delegate = delegate;
    }

    public void execute(Runnable task) {
        boolean start;
        synchronized (this) {
            tasks.add(task);
            start = !running;
            running = true;
        }
        // If the delegate rejects the task, running stays set; CameraX's SequentialExecutor undoes
        // the enqueue instead.
        if (start) delegate.execute(this::drain);
    }

    void drain() {
        for (Runnable r; (r = next()) != null; ) r.run();
    }

    synchronized Runnable next() {
        Runnable r = tasks.poll();
        running = r != null;
        return r;
    }
}
