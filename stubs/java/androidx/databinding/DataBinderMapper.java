// Stand-in for the AndroidX data-binding runtime (androidx.databinding:databinding-runtime), written from this app's generated binding classes.
package androidx.databinding;

import android.view.View;

import java.util.List;

/**
 * Turns a layout id plus its inflated root view(s) into a binding object. Each module that uses
 * data binding has one; DataBindingUtil asks the app's mapper and the mappers it depends on.
 */
public abstract class DataBinderMapper {

    /** Returns the binding for a layout with a single root, or null if the layout is unknown. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId);

    /** Returns the binding for a layout with several roots, or null if the layout is unknown. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId);

    /** Returns the layout id for a root tag such as {@code layout/item_quote_0}, or 0 if unknown. */
    public abstract int getLayoutId(String tag);

    /** Returns the BR name for a variable id, or null if unknown. */
    public abstract String convertBrIdToString(int id);

    /** Returns the mappers of the libraries this module depends on. */
    public abstract List<DataBinderMapper> collectDependencies();
}
