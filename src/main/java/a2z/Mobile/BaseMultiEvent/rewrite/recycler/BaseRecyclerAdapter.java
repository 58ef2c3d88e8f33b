package a2z.Mobile.BaseMultiEvent.rewrite.recycler;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseRecyclerAdapter<VH extends RecyclerView.ViewHolder,T> extends RecyclerView.Adapter<VH> {

    public List<T> items;

    public BaseRecyclerAdapter() {
        super();
        // Stable ids come from getItemId, so items must keep the same hashCode while shown, and
        // distinct items need distinct hash codes.
        setHasStableIds(true);
        items = new ArrayList<>();
    }

    public void setItem(int position, T item) {
        if(items != null && items.size() >= position) {
            items.set(position, item);
            notifyItemChanged(position);
        }
    }

    public void removeItem(int position) {
        if(items != null && items.size() >= position) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void addAll(Collection<? extends T> items) {
        // A null or empty collection is ignored, and no change is announced.
        if(items != null && items.size() > 0) {
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public ArrayList<T> getItems() {
        if(items instanceof ArrayList) {
            // This returns the live list, so changes made through it skip the notify calls.
            return (ArrayList<T>)items;
        }
        // This new list is not backed by items, so edits to it have no effect on the adapter.
        return new ArrayList<>();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return getItem(position).hashCode();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Tints an unchecked vs checked state for a checkbox
     *
     * @param checkbox  The checkbox to tint
     * @param uncheckedColor    The unchecked color
     * @param checkedColor      The checked color
     */
    @SuppressLint("RestrictedApi")
    public static void tintCheckBox(AppCompatCheckBox checkbox, int uncheckedColor, int checkedColor) {
        // ColorStateList uses the first state set that matches. The negated attribute matches any
        // view that is not checked.
        int[][] states = new int[][]{
                new int[]{-android.R.attr.state_checked}, // unchecked
                new int[]{android.R.attr.state_checked}  // checked
        };

        int[] colors = new int[]{
                uncheckedColor,
                checkedColor
        };

        checkbox.setSupportButtonTintList(new ColorStateList(states, colors));
    }

    /**
     * Empties the list and redraws; the name the session adapters use for clear().
     */
    public void clearItems() {
        clear();
    }

    /**
     * Same as tintCheckBox, under the name the exhibitor adapters call.
     */
    public static void setCheckBoxColors(AppCompatCheckBox checkbox, int uncheckedColor, int checkedColor) {
        tintCheckBox(checkbox, uncheckedColor, checkedColor);
    }

    /**
     * Same as tintCheckBox, under the name the session adapters call.
     */
    public static void setCheckBoxTint(AppCompatCheckBox checkbox, int uncheckedColor, int checkedColor) {
        tintCheckBox(checkbox, uncheckedColor, checkedColor);
    }
}
