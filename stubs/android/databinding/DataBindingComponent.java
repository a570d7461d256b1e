// A small replacement for the Android data-binding runtime (com.android.databinding:library),
// which no registry serves.
package android.databinding;

/**
 * Handed to every binding when it is created. The app declares no binding adapters, so the
 * component carries nothing; callers pass null or whatever getDefaultComponent() returns.
 */
public interface DataBindingComponent {
}
