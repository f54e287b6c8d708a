/*
 * Callbacks for a message received and a message sent, each with its user.
 */
package app.player.gift;

public interface MessageListener {
    void onMessageReceived(String message, String user);

    void onMessageSent(String message, String user);
}
