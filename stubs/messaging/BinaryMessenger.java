// Stand-in for the engine's binary messenger: keeps what is sent on each channel.
package messaging;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BinaryMessenger {
    public final Map<String, List<Object>> sent = new HashMap<>();

    public void send(String channel, Object message) {
        sent.computeIfAbsent(channel, c -> new ArrayList<>()).add(message);
    }
}
