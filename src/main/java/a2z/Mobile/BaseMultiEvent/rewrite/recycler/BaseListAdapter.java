package a2z.Mobile.BaseMultiEvent.rewrite.recycler;

import android.support.v7.widget.RecyclerView;

/**
 * A BaseRecyclerAdapter over items of type T whose rows use plain RecyclerView view holders.
 */
public abstract class BaseListAdapter<T> extends BaseRecyclerAdapter<RecyclerView.ViewHolder, T> {
}
