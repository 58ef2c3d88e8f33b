// Stand-in for jp.wasabeef recyclerview-animators' AlphaInAnimationAdapter (2.x is not on Maven
// Central). Written from the callers.
package jp.wasabeef.recyclerview.adapters;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Fades each bound item view in from the given alpha to fully opaque.
 */
public class AlphaInAnimationAdapter extends AnimationAdapter {

    private final float from;

    public AlphaInAnimationAdapter(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter, float from) {
        super(adapter);
        this.from = from;
    }

    @Override
    protected Animator createAnimator(View view) {
        return ObjectAnimator.ofFloat(view, View.ALPHA, from, 1f);
    }

    @Override
    protected void resetView(View view) {
        view.setAlpha(1f);
    }
}
