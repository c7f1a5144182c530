package app.im.event;

/**
 * State of ReconnectManager: NONE before a login, SUCCESS while the link is up, DISABLE while a
 * reconnect is due.
 */
public enum ReconnectEvent {
    NONE,
    SUCCESS,
    DISABLE
}
