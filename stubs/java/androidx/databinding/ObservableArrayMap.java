// Stand-in for the data binding runtime (androidx.databinding:databinding-runtime), which no registry serves:
// only what the app and its generated binding classes call, written from those callers.
package androidx.databinding;

import androidx.collection.ArrayMap;

/** An ArrayMap that tells its callbacks which key was put or removed. */
public class ObservableArrayMap<K, V> extends ArrayMap<K, V> implements ObservableMap<K, V> {
    private static final CallbackRegistry.NotifierCallback<OnMapChangedCallback, ObservableMap, Object> NOTIFIER =
            new CallbackRegistry.NotifierCallback<OnMapChangedCallback, ObservableMap, Object>() {
                @Override
                public void onNotifyCallback(OnMapChangedCallback callback, ObservableMap sender, int arg, Object key) {
                    callback.onMapChanged(sender, key);
                }
            };

    private transient CallbackRegistry<OnMapChangedCallback, ObservableMap, Object> mListeners;

    @Override
    public void addOnMapChangedCallback(OnMapChangedCallback<? extends ObservableMap<K, V>, K, V> listener) {
        if (mListeners == null) {
            mListeners = new CallbackRegistry<>(NOTIFIER);
        }
        mListeners.add(listener);
    }

    @Override
    public void removeOnMapChangedCallback(OnMapChangedCallback<? extends ObservableMap<K, V>, K, V> listener) {
        if (mListeners != null) {
            mListeners.remove(listener);
        }
    }

    @Override
    public void clear() {
        if (!isEmpty()) {
            super.clear();
            notifyChange(null);
        }
    }

    @Override
    public V put(K k, V v) {
        V val = super.put(k, v);
        notifyChange(k);
        return val;
    }

    @Override
    public V removeAt(int index) {
        K key = keyAt(index);
        V value = super.removeAt(index);
        if (value != null) {
            notifyChange(key);
        }
        return value;
    }

    @Override
    public V setValueAt(int index, V value) {
        K key = keyAt(index);
        V oldValue = super.setValueAt(index, value);
        notifyChange(key);
        return oldValue;
    }

    private void notifyChange(Object key) {
        if (mListeners != null) {
            mListeners.notifyCallbacks(this, 0, key);
        }
    }
}
