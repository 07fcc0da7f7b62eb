// Stand-in for the AndroidX data-binding runtime (androidx.databinding:databinding-runtime), written from this app's generated binding classes.
package androidx.databinding;

/**
 * An observable int (starts at 0). Setting a different value notifies the callbacks with field id 0.
 */
public class ObservableInt extends BaseObservable {

    private int mValue;

    public int get() {
        return mValue;
    }

    public void set(int value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
