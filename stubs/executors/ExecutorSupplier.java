// Stand-in for the camera library's executors: one that runs tasks at once.
package executors;

import java.util.concurrent.Executor;

public class ExecutorSupplier {
    public static Executor immediate() {
        return Runnable::run;
    }
}
