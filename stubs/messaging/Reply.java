// Stand-in for the messaging engine's reply callback of a sent message.
package messaging;

public interface Reply {
    void onEventMessage(Object message);
}
