// Stand-in for the media library's caption utilities: write a message's caption bytes to outputs.
package util;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import mediautil.ParsableBytes;

public class CaptionUtil {
    // The message starts with a one-byte payload size; only the payload is written.
    public static void consume(long timeUs, ParsableBytes message, List<Map<Long, byte[]>> outputs) {
        int size = message.data[message.position++] & 0xFF;
        write(timeUs, message, message.position + size, outputs);
    }

    public static void consumeData(long timeUs, ParsableBytes message, List<Map<Long, byte[]>> outputs) {
        write(timeUs, message, message.data.length, outputs);
    }

    private static void write(long timeUs, ParsableBytes message, int end, List<Map<Long, byte[]>> outputs) {
        byte[] bytes = Arrays.copyOfRange(message.data, message.position, end);
        message.position = end;
        for (Map<Long, byte[]> output : outputs) {
            output.put(timeUs, bytes);
        }
    }
}
