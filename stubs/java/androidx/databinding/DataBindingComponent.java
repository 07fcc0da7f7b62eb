// Stand-in for the AndroidX data-binding runtime (androidx.databinding:databinding-runtime), written from this app's generated binding classes.
package androidx.databinding;

/**
 * Marker for an object that supplies instance binding adapters. This app's bindings only use
 * static adapters, so the component is passed along but never consulted.
 */
public interface DataBindingComponent {
}
