/*
 * Holds one login card: a title, a checkbox that records whether the card is expanded, and a form
 * with one or two text fields. Clicking the card toggles it. Expanding shows the form at once and
 * lets the card wrap its content, while collapsing fades the form out and animates the card's
 * height back down to a height measured on the first click. The checkbox is the only record of the
 * open state, and collapsedHeight and expandRatio persist across toggles so later animations reuse
 * them. LoginAdapter fills the fields and calls showExpandedState for the card that starts open.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.login;

import a2z.Mobile.BaseMultiEvent.rewrite.data.database.AppSettingsManager;
import a2z.Mobile.Event4261.R;

import android.animation.ValueAnimator;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

class LoginCardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    @BindView(R.id.item_expanded)
    CheckBox itemExpanded;
    @BindView(R.id.item_title)
    TextView itemTitle;
    @BindView(R.id.input_one)
    TextInputEditText inputOne;
    @BindView(R.id.layout_one)
    TextInputLayout layoutOne;
    @BindView(R.id.input_two)
    TextInputEditText inputTwo;
    @BindView(R.id.layout_two)
    TextInputLayout layoutTwo;
    @BindView(R.id.login_form)
    LinearLayout loginForm;
    /**
     * Zero means not yet measured; onClick sets it once and does not change it afterwards.
     */
    private int collapsedHeight = 0;

    LoginCardViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(this);
        // A card whose checkbox starts unchecked also starts with its form hidden and disabled.
        if (!itemExpanded.isChecked()) {
            loginForm.setVisibility(View.GONE);
            loginForm.setEnabled(false);
        }

        setInputStyle(inputOne, 4);
        setInputStyle(inputTwo, 4);
    }

    @Override
    public void onClick(View v) {
        // Example: an expanded card 300 px tall with a 200 px form gives 100, and a collapsed card
        // 100 px tall gives its full height, 100.
        if (collapsedHeight == 0) {
            if (!itemExpanded.isChecked()) {
                collapsedHeight = v.getHeight();
            } else {
                collapsedHeight = v.getHeight() - loginForm.getHeight();
            }
        }

        if (!itemExpanded.isChecked()) {
            expand();
        } else {
            collapse();
        }

    }

    /**
     * Tints the field background with the colour state list that AppSettingsManager returns for
     * the given id.
     */
    private void setInputStyle(View input, int colorId) {
        ViewCompat.setBackgroundTintList(input, AppSettingsManager.getInstance()
                .getColorStateList(colorId));
    }

    private void expand() {
        loginForm.setVisibility(View.VISIBLE);
        loginForm.setEnabled(true);
        itemExpanded.setChecked(true);

        // Example: collapsedHeight 100 with ratio 1.8 animates from 100 to 280, but the expanding
        // frames ignore these values and set WRAP_CONTENT instead.
        ValueAnimator va = ValueAnimator.ofInt(collapsedHeight,
                collapsedHeight + ((int) (collapsedHeight * getExpandRatio(layoutTwo))));
        animateHeight(itemView, va, true);
    }

    private void collapse() {
        itemExpanded.setChecked(false);

        // Collapse runs from the same computed height down to collapsedHeight, for example 280 to
        // 100, while the form fades out over the same 200 ms.
        ValueAnimator va = ValueAnimator.ofInt(
                collapsedHeight + ((int) (collapsedHeight * getExpandRatio(layoutTwo))), collapsedHeight);

        Animation fadeOut = new AlphaAnimation(1.00f, 0.00f);
        fadeOut.setDuration(200);
        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // no-op
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // INVISIBLE rather than GONE keeps the form's space in the layout, so the fixed
                // height from the last animation frame is what keeps the card short.
                loginForm.setVisibility(View.INVISIBLE);
                loginForm.setEnabled(false);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // no-op
            }
        });
        loginForm.startAnimation(fadeOut);

        animateHeight(itemView, va, false);
    }


    private void animateHeight(View view, ValueAnimator va, boolean enterFocus) {
        va.setDuration(200);
        va.setInterpolator(new AccelerateDecelerateInterpolator());
        // Expanding lets the card wrap its content; collapsing follows the animated height.
        va.addUpdateListener(CardAnimationListener.create(view, enterFocus));
        va.start();
    }

    /**
     * One frame of the height animation (CardAnimationListener). When expanding, every frame sets
     * WRAP_CONTENT, so the animated values are ignored and the card just fits its content.
     */
    static void animateHeight(View view, boolean enterFocus, ValueAnimator animation) {
        view.getLayoutParams().height = enterFocus
                ? ViewGroup.LayoutParams.WRAP_CONTENT
                : (Integer) animation.getAnimatedValue();
        // Changing the layout params alone does not resize the view; requestLayout applies the new
        // height.
        view.requestLayout();
    }


    /**
     * Opens the card without animation and leaves collapsedHeight untouched, so a later click
     * still measures it.
     */
    void showExpandedState() {
        loginForm.setVisibility(View.VISIBLE);
        loginForm.setEnabled(true);
        itemExpanded.setChecked(true);
        itemView.requestLayout();

    }

    /**
     * Starts at 0 and only grows: once an error has raised it to 3, later calls keep 3 even after
     * the errors clear.
     */
    private double expandRatio;

    private double getExpandRatio(View v) {
        double baseline = 1.8;
        // Example: a visible second field with an error on either field gives 3; otherwise the
        // result is the larger of the previous value and 1.8, so the first call returns 1.8.
        if (v.getVisibility() == View.VISIBLE && (layoutOne.getError() != null || layoutTwo.getError() != null)) {
            expandRatio = 3;
        } else {
            expandRatio = expandRatio > baseline ? expandRatio : baseline;
        }
        return expandRatio;
    }
}
