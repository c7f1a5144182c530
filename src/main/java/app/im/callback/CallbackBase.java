package app.im.callback;

/**
 * Marker interface for request callbacks
 */
public interface CallbackBase<T> {
}
