// Stand-in for the messaging engine's reply to an incoming message.
package util;

public interface MessageReply {
    void reply(Object reply);
}
