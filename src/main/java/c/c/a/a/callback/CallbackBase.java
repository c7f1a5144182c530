package c.c.a.a.callback;

/**
 * Marker interface for request callbacks
 */
public interface CallbackBase<T> {
}
