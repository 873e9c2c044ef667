// Stand-in for the camera's codec encoder: time base, executor and the last error it was told of.
package encoder;

import java.util.concurrent.Executor;

public class CodecEncoder {
    public final Timebase timebase;
    public final Executor executor;
    public int errorCode;
    public String errorMessage;
    public Throwable error;

    public CodecEncoder(Timebase timebase, Executor executor) {
        this.timebase = timebase;
        this.executor = executor;
    }

    public void notifyError(int code, String message, Throwable t) {
        errorCode = code;
        errorMessage = message;
        error = t;
    }
}
