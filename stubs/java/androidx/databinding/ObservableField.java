// Stand-in for the data binding runtime (androidx.databinding:databinding-runtime), which no registry serves:
// only what the app and its generated binding classes call, written from those callers.
package androidx.databinding;

/** A value that tells its callbacks when it is set to another object. */
public class ObservableField<T> extends BaseObservable {
    private T mValue;

    public ObservableField() {
    }

    public ObservableField(T value) {
        mValue = value;
    }

    public T get() {
        return mValue;
    }

    public void set(T value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
