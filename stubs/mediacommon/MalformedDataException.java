// Stand-in for the media library's parser error for malformed data.
package mediacommon;

import java.io.IOException;

public class MalformedDataException extends IOException {
    MalformedDataException(String message, Throwable cause) {
        super(message, cause);
    }

    public static MalformedDataException create(String message, Throwable cause) {
        return new MalformedDataException(message, cause);
    }
}
