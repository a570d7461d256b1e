// A small replacement for the Android data-binding runtime (com.android.databinding:library),
// which no registry serves.
package android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base class of the generated *Binding classes. It keeps the layout's root view, finds the
 * layout's views for the subclass (mapBindings), and runs the subclass's executeBindings when a
 * rebind is requested.
 */
public abstract class ViewDataBinding {
    /**
     * Key of the keyed tag under which a bound root holds its binding. View.setTag(int, Object)
     * wants an application resource id; aapt numbers resource types from 0x01 upwards, so type
     * 0xff in the app package 0x7f is never handed out.
     */
    private static final int BINDING_TAG_KEY = 0x7fff0001;

    private final View mRoot;

    /**
     * Only the root is kept. No layout here binds observable fields or uses adapters, so the
     * component and the field count are not needed.
     */
    protected ViewDataBinding(DataBindingComponent bindingComponent, View root,
            int localFieldCount) {
        mRoot = root;
    }

    /** The root view of the bound layout. */
    public View getRoot() {
        return mRoot;
    }

    /** Marks every expression dirty and rebinds. */
    public abstract void invalidateAll();

    /** True while some dirty flag has not been handled by executeBindings. */
    public abstract boolean hasPendingBindings();

    /** Sets the layout variable with the given BR id; false when the layout has no such variable. */
    public abstract boolean setVariable(int variableId, Object variable);

    /** Called when an observed field changes; true when that makes the binding dirty. */
    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    /** Evaluates the dirty expressions and writes them to the views. */
    protected abstract void executeBindings();

    /**
     * Runs executeBindings at once on the calling thread, so the views are up to date when this
     * returns (the bindings here run it from their constructor, through invalidateAll).
     */
    protected void requestRebind() {
        executeBindings();
    }

    /**
     * Stores this binding on its root view, under a keyed tag, so the plain tag stays free for the
     * app. mapBindings of an enclosing layout uses it to leave this root's views alone.
     */
    protected void setRootTag(View view) {
        view.setTag(BINDING_TAG_KEY, this);
    }

    /**
     * Carries the layouts a binding layout includes. None of this app's layouts includes another
     * binding layout, so callers always pass null and the class holds nothing.
     */
    protected static class IncludedLayouts {
    }

    /**
     * Walks the view tree under root and returns the views by slot, in an array of numBindings.
     * The root's tag "layout/<name>_N" and another view's tag "binding_N" put that view in slot N;
     * otherwise a view whose id is a key of viewsWithIds goes in the slot mapped to that id (the
     * first such view in tree order wins, as with findViewById). Views under a root that another
     * binding already holds belong to that binding and are skipped. Slots nothing fills stay null.
     * includes is always null here and is ignored.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        collect(root, true, bindings, viewsWithIds);
        return bindings;
    }

    private static void collect(View view, boolean isRoot, Object[] bindings,
            SparseIntArray viewsWithIds) {
        if (!isRoot && view.getTag(BINDING_TAG_KEY) instanceof ViewDataBinding) {
            return;
        }
        Object tag = view.getTag();
        int slot = -1;
        if (tag instanceof String) {
            String text = (String) tag;
            if (isRoot && text.startsWith("layout/")) {
                slot = parseSlot(text, text.lastIndexOf('_') + 1);
            } else if (text.startsWith("binding_")) {
                slot = parseSlot(text, "binding_".length());
            }
        }
        if (slot >= 0) {
            if (slot >= bindings.length) {
                throw new IllegalStateException("view tag " + tag + " is outside the "
                        + bindings.length + " binding slots");
            }
            bindings[slot] = view;
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            int idSlot = viewsWithIds.get(view.getId(), -1);
            if (idSlot >= 0 && bindings[idSlot] == null) {
                bindings[idSlot] = view;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), false, bindings, viewsWithIds);
            }
        }
    }

    /** The number at text[start..], or -1 when there is none. */
    private static int parseSlot(String text, int start) {
        if (start <= 0 || start >= text.length()) {
            return -1;
        }
        try {
            return Integer.parseInt(text.substring(start));
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
