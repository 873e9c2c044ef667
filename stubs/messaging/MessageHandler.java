// Stand-in for the messaging engine's handler of incoming messages.
package messaging;

import util.MessageReply;

public interface MessageHandler {
    void onMessage(Object message, MessageReply reply);
}
