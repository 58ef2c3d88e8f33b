/*
 * Adapts a ValueAnimator to the login card. On every animation frame it passes the stored view,
 * the visible flag and the animator to LoginCardViewHolder.animateHeight, which does the height
 * change.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.login;

import android.animation.ValueAnimator;
import android.view.View;

final class CardAnimationListener implements ValueAnimator.AnimatorUpdateListener {
	private final View view;
	private final boolean visible;

	private CardAnimationListener(View view, boolean visible) {
		this.view = view;
		this.visible = visible;
	}

	public static ValueAnimator.AnimatorUpdateListener create(View view, boolean visible) {
		return new CardAnimationListener(view, visible);
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		LoginCardViewHolder.animateHeight(view, visible, animation);
	}
}
