// Stand-in for jp.wasabeef recyclerview-animators' AnimationAdapter (2.x is not on Maven Central).
// Written from the callers: wraps an adapter and animates each item view as it is bound.
package jp.wasabeef.recyclerview.adapters;

import android.animation.Animator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Adapter wrapper that hands every call on to the wrapped adapter and runs an entry animation on
 * each item view it binds.
 */
public abstract class AnimationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int DURATION_MS = 300;

    private final RecyclerView.Adapter adapter;
    private final Map<View, Animator> running = new WeakHashMap<>();
    private Interpolator interpolator = new LinearInterpolator();
    private boolean firstOnly = true;
    private int lastAnimatedPosition = -1;

    protected AnimationAdapter(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter) {
        this.adapter = adapter;
        super.setHasStableIds(adapter.hasStableIds());
    }

    /** The interpolator of the animations started from now on. */
    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    /**
     * When true, each position animates only the first time it is shown (scrolling forward);
     * when false, every bind animates.
     */
    public void setFirstOnly(boolean firstOnly) {
        this.firstOnly = firstOnly;
    }

    /** Creates the animator that brings the view from its start state to rest. */
    protected abstract Animator createAnimator(View view);

    /** Puts the properties this adapter animates back to rest. */
    protected abstract void resetView(View view);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        adapter.onBindViewHolder(holder, position);
        animate(holder, position);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        adapter.onBindViewHolder(holder, position, payloads);
        animate(holder, position);
    }

    private void animate(RecyclerView.ViewHolder holder, int position) {
        View view = holder.itemView;
        // Cancelling an animator still running on a reused view is extra in this stub; the
        // library's adapter keeps no record of its animators and cancels none.
        Animator previous = running.remove(view);
        if (previous != null) {
            previous.cancel();
        }
        if (!firstOnly || position > lastAnimatedPosition) {
            Animator animator = createAnimator(view);
            animator.setDuration(DURATION_MS);
            animator.setInterpolator(interpolator);
            running.put(view, animator);
            animator.start();
            lastAnimatedPosition = position;
        } else {
            resetView(view);
        }
    }

    @Override
    public int getItemCount() {
        return adapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return adapter.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        return adapter.getItemId(position);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        Animator animator = running.remove(holder.itemView);
        if (animator != null) {
            animator.cancel();
        }
        resetView(holder.itemView);
        adapter.onViewRecycled(holder);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        adapter.onViewAttachedToWindow(holder);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        adapter.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        adapter.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        adapter.onDetachedFromRecyclerView(recyclerView);
    }

    /** The wrapped adapter's change notifications reach the list directly: positions are the same. */
    @Override
    public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        super.registerAdapterDataObserver(observer);
        adapter.registerAdapterDataObserver(observer);
    }

    @Override
    public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        super.unregisterAdapterDataObserver(observer);
        adapter.unregisterAdapterDataObserver(observer);
    }
}
