// Stand-in for jp.wasabeef recyclerview-animators' ScaleInAnimationAdapter (2.x is not on Maven
// Central). Written from the callers.
package jp.wasabeef.recyclerview.adapters;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Grows each bound item view from the given scale to its full size.
 */
public class ScaleInAnimationAdapter extends AnimationAdapter {

    private final float from;

    public ScaleInAnimationAdapter(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter, float from) {
        super(adapter);
        this.from = from;
    }

    @Override
    protected Animator createAnimator(View view) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, View.SCALE_X, from, 1f),
                ObjectAnimator.ofFloat(view, View.SCALE_Y, from, 1f));
        return set;
    }

    @Override
    protected void resetView(View view) {
        view.setScaleX(1f);
        view.setScaleY(1f);
    }
}
