/*
 * Rotates banner ads at the interval set by AdManager, fading each one in and out. Each time an ad
 * starts fading in, it logs a non-interactive Load analytics row. The adapter, such as an
 * AdAdapter, supplies the ads, and the logged item is whichever child is displayed when the
 * animation starts.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.ads;

import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsEventBuilder;
import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsTracker;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.A2zXMLRootAdNode;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.AdManager;
import a2z.Mobile.Event4261.R;

import android.animation.Animator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.AdapterViewFlipper;

import com.crashlytics.android.Crashlytics;

public class AdView extends AdapterViewFlipper {

	public AdView(Context context) {
		super(context);
		initAnimations(context);
	}

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initAnimations(context);
	}

	private void initAnimations(final Context context){
		setInAnimation(context, android.R.animator.fade_in);
		setOutAnimation(context, android.R.animator.fade_out);

		// The listener is attached to the animator just set, so it fires only while that
		// in-animation stays installed.
		getInAnimation().addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator adAnimator) {
				try {
					A2zXMLRootAdNode.Ad item = (A2zXMLRootAdNode.Ad) AdView.this.getAdapter().getItem(AdView.this.getDisplayedChild());
          String screen;
          // A view tagged with the ad_in_drawer string logs against "Dashboard" instead of the
          // tracker's current screen.
          if(getTag().equals(context.getString(R.string.ad_in_drawer))) {
             screen = "Dashboard";
          } else {
            screen = AnalyticsTracker.getInstance(context).getCurrentScreen();
          }
					String id = TextUtils.isEmpty(item.getBoothID()) ? item.getBannerID() : item.getBoothID();

					AnalyticsTracker.getInstance(context).insertRow(AnalyticsEventBuilder.builder()
							.action("Load").category("BannerAd").screen(screen).interactive(Boolean.valueOf(false))
							.itemId(id).build());

				} catch (Exception e) {
					// Failures are caught and reported here, so an analytics error does not stop
					// the rotation.
					e.printStackTrace();
					Crashlytics.logException(e);
				}
			}

			@Override
			public void onAnimationEnd(Animator adAnimator) { }

			@Override
			public void onAnimationCancel(Animator adAnimator) { }

			@Override
			public void onAnimationRepeat(Animator adAnimator) { }
		});
		setFlipInterval(AdManager.getInstance().getAdRotateTimeMillis());
	}

}
