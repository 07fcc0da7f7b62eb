// Stand-in for the AndroidX data-binding runtime (androidx.databinding:databinding-runtime), written from this app's generated binding classes.
package androidx.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Inflates bound layouts and creates their bindings through the app's mapper
 * ({@code <package name>.DataBinderMapperImpl}, found by reflection on first use) and the mappers
 * it lists in collectDependencies().
 */
public class DataBindingUtil {

    private static List<DataBinderMapper> sMappers;
    private static DataBindingComponent sDefaultComponent;

    private DataBindingUtil() {
    }

    public static DataBindingComponent getDefaultComponent() {
        return sDefaultComponent;
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, layoutId, parent, attachToParent, sDefaultComponent);
    }

    /**
     * Inflates the layout and returns its binding. When attaching to parent, the binding is built
     * from the views the inflation added to parent.
     */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, DataBindingComponent component) {
        boolean attach = parent != null && attachToParent;
        int before = attach ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (!attach) {
            return bind(component, view, layoutId);
        }
        int added = parent.getChildCount() - before;
        if (added == 1) {
            return bind(component, parent.getChildAt(before), layoutId);
        }
        View[] views = new View[added];
        for (int i = 0; i < added; i++) {
            views[i] = parent.getChildAt(before + i);
        }
        for (DataBinderMapper mapper : mappers(inflater.getContext())) {
            ViewDataBinding binding = mapper.getDataBinder(component, views, layoutId);
            if (binding != null) {
                return (T) binding;
            }
        }
        return null;
    }

    public static <T extends ViewDataBinding> T bind(View root) {
        return bind(root, sDefaultComponent);
    }

    /**
     * Returns the binding of a bound layout's root view: the existing one if the view was already
     * bound, otherwise a new one chosen by the root's {@code layout/<name>_0} tag.
     */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(View root, DataBindingComponent component) {
        ViewDataBinding existing = ViewDataBinding.getBinding(root);
        if (existing != null) {
            return (T) existing;
        }
        Object tag = root.getTag();
        int layoutId = 0;
        if (tag instanceof String) {
            for (DataBinderMapper mapper : mappers(root.getContext())) {
                layoutId = mapper.getLayoutId((String) tag);
                if (layoutId != 0) {
                    break;
                }
            }
        }
        if (layoutId == 0) {
            throw new IllegalArgumentException("View is not a binding layout. Tag: " + tag);
        }
        return bind(component, root, layoutId);
    }

    /** Returns the binding of root for layoutId (reusing an existing one), or null if no mapper knows it. */
    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent component, View root, int layoutId) {
        ViewDataBinding existing = ViewDataBinding.getBinding(root);
        if (existing != null) {
            return (T) existing;
        }
        for (DataBinderMapper mapper : mappers(root.getContext())) {
            ViewDataBinding binding = mapper.getDataBinder(component, root, layoutId);
            if (binding != null) {
                return (T) binding;
            }
        }
        return null;
    }

    /** The app's mapper followed by its dependencies (each mapper class once). */
    private static synchronized List<DataBinderMapper> mappers(Context context) {
        if (sMappers == null) {
            DataBinderMapper appMapper = findAppMapper(context.getPackageName());
            List<DataBinderMapper> all = new ArrayList<>();
            collect(appMapper, all);
            sMappers = all;
        }
        return sMappers;
    }

    /** Looks for DataBinderMapperImpl in the package, then in its parent packages (for id suffixes). */
    private static DataBinderMapper findAppMapper(String packageName) {
        for (String pkg = packageName; pkg != null && !pkg.isEmpty();
                pkg = pkg.lastIndexOf('.') > 0 ? pkg.substring(0, pkg.lastIndexOf('.')) : null) {
            try {
                Class<?> type = Class.forName(pkg + ".DataBinderMapperImpl");
                if (DataBinderMapper.class.isAssignableFrom(type)) {
                    return (DataBinderMapper) type.getDeclaredConstructor().newInstance();
                }
            } catch (ClassNotFoundException e) {
                // try the parent package
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create " + pkg + ".DataBinderMapperImpl", e);
            }
        }
        throw new IllegalStateException("No DataBinderMapperImpl found for package " + packageName);
    }

    private static void collect(DataBinderMapper mapper, List<DataBinderMapper> into) {
        for (DataBinderMapper known : into) {
            if (known.getClass() == mapper.getClass()) {
                return;
            }
        }
        into.add(mapper);
        List<DataBinderMapper> dependencies = mapper.collectDependencies();
        if (dependencies != null) {
            for (DataBinderMapper dependency : dependencies) {
                collect(dependency, into);
            }
        }
    }
}
