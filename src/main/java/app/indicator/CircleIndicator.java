/*
 * A LinearLayout that shows a row or column of small views, one per page, with one marked as
 * selected. The constructor resolves sizes, drawables, orientation, gravity and animators from
 * styled attributes, falling back to 5dp sizes and built-in resources. updateIndicators then grows
 * or trims the children to the requested count, gives each its selected or unselected background,
 * snaps the matching zero-duration animator to its end state on it and reports it to the optional
 * listener. When no reverse animator resource is given, a copy of the selected animator with
 * ReverseInterpolator plays it backwards.
 */
package app.indicator;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

import vallabex.world.com.R;

public class CircleIndicator extends LinearLayout {

    public int unselectedDrawable;
    public int selectedDrawable;
    public int indicatorWidth = -1;
    public int indicatorHeight = -1;
    public int margin = -1;

    public int currentPosition = -1;

    public Animator scaleAnimator;
    public Animator selectedAnimator;
    public Animator unselectedAnimator;
    public Animator reverseAnimator;

    public IndicatorCreatedListener listener;

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);

        int orientation = HORIZONTAL;
        int gravity = Gravity.CENTER;
        int selectedAnimatorId = R.animator.scale_with_alpha;
        int selectedDrawableId = R.drawable.white_radius;
        int unselectedDrawableId = 0;
        int reverseAnimatorId = 0;

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BaseCircleIndicator);
            indicatorWidth = typedArray.getDimensionPixelSize(
                    R.styleable.BaseCircleIndicator_ci_width, -1);
            indicatorHeight = typedArray.getDimensionPixelSize(
                    R.styleable.BaseCircleIndicator_ci_height, -1);
            margin = typedArray.getDimensionPixelSize(
                    R.styleable.BaseCircleIndicator_ci_margin, -1);

            selectedAnimatorId = typedArray.getResourceId(
                    R.styleable.BaseCircleIndicator_ci_animator,
                    R.animator.scale_with_alpha);

            reverseAnimatorId = typedArray.getResourceId(
                    R.styleable.BaseCircleIndicator_ci_animator_reverse, 0);

            selectedDrawableId = typedArray.getResourceId(
                    R.styleable.BaseCircleIndicator_ci_drawable, R.drawable.white_radius);

            unselectedDrawableId = typedArray.getResourceId(
                    R.styleable.BaseCircleIndicator_ci_drawable_unselected,
                    selectedDrawableId);


            // With attributes present, a missing orientation or gravity reads as -1; the two lines
            // at the end of the constructor turn that into HORIZONTAL and CENTER.
            orientation = typedArray.getInt(R.styleable.BaseCircleIndicator_ci_orientation, -1);
            gravity = typedArray.getInt(R.styleable.BaseCircleIndicator_ci_gravity, -1);


            typedArray.recycle();
        }

        // Negative means unset; for example at density 2.0 the 5dp default becomes 2.0*5+0.5 =
        // 10.5, truncated to 10 pixels.
        indicatorWidth = (indicatorWidth < 0) ? dip2px(5) : indicatorWidth;
        indicatorHeight = (indicatorHeight < 0) ? dip2px(5) : indicatorHeight;
        margin = (margin < 0) ? dip2px(5) : margin;


        scaleAnimator = AnimatorInflater.loadAnimator(getContext(), selectedAnimatorId);

        selectedAnimator = AnimatorInflater.loadAnimator(getContext(), selectedAnimatorId);
        // Zero duration makes the start then end pair in updateIndicators apply the final animated
        // values at once.
        selectedAnimator.setDuration(0);

        reverseAnimator = (reverseAnimatorId != 0) ? AnimatorInflater.loadAnimator(getContext(), reverseAnimatorId) :
                createReverseAnimator(selectedAnimatorId);

        // Loaded or built as a separate instance, so setting its duration to zero below leaves
        // reverseAnimator's timing untouched.
        unselectedAnimator = (reverseAnimatorId != 0) ? AnimatorInflater.loadAnimator(getContext(), reverseAnimatorId) :
                createReverseAnimator(selectedAnimatorId);
        unselectedAnimator.setDuration(0);


        selectedDrawable = (selectedDrawableId == 0) ? R.drawable.white_radius : selectedDrawableId;
        // When no unselected drawable is resolved, unselected children reuse the selected drawable
        // id.
        unselectedDrawable = (unselectedDrawableId == 0) ? selectedDrawableId : unselectedDrawableId;

        setOrientation(orientation == VERTICAL ? VERTICAL : HORIZONTAL);
        setGravity(gravity >= 0 ? gravity : Gravity.CENTER);
    }

    public void updateIndicators(int count, int position) {

        // A running animator is stopped here so it no longer drives the view it was animating
        // before it is given a new target below.
        if (selectedAnimator.isRunning()) {
            selectedAnimator.end();
            selectedAnimator.cancel();
        }

        if (unselectedAnimator.isRunning()) {
            unselectedAnimator.end();
            unselectedAnimator.cancel();
        }


        int childCount = getChildCount();

        // For example 5 children and count 3 remove the last 2 starting at index 3; 3 children and
        // count 5 append 2 new views.
        if (count < childCount) {
            removeViews(count, childCount - count);
        } else if (count > childCount) {
            int addCount = count - childCount;
            int orientation = getOrientation();

            for (int i = 0; i < addCount; i++) {
                createIndicator(orientation);
            }
        }

        // Each child is restyled on every call; a position outside 0 to count-1 leaves all of them
        // unselected, yet is still stored in currentPosition.
        for (int i = 0; i < count; i++) {
            if (position == i) {
                View child = getChildAt(i);
                child.setBackgroundResource(selectedDrawable);
                selectedAnimator.setTarget(child);
                selectedAnimator.start();
                selectedAnimator.end();

                // The listener fires for every child on each update, including ones that already
                // existed, not only newly created ones.
                if (listener != null) {
                    listener.onIndicatorCreated(child, i);
                }

            } else {
                View child = getChildAt(i);
                child.setBackgroundResource(unselectedDrawable);
                unselectedAnimator.setTarget(child);
                unselectedAnimator.start();
                unselectedAnimator.end();
                if (listener != null) {
                    listener.onIndicatorCreated(child, i);
                }
            }

        }

        currentPosition = position;
    }

    public void setIndicatorCreatedListener(IndicatorCreatedListener listener) {
        this.listener = listener;
    }

    private void createIndicator(int orientation) {

        View indicator = new View(getContext());
        LinearLayout.LayoutParams params = generateDefaultLayoutParams();
        params.width = indicatorWidth;
        params.height = indicatorHeight;

        // Margins go on both sides along the layout axis, so adjacent indicators are separated by
        // twice the margin, 10dp with the defaults.
        if (orientation == HORIZONTAL) {
            params.leftMargin = margin;
            params.rightMargin = margin;
        } else {
            params.topMargin = margin;
            params.bottomMargin = margin;
        }

        addView(indicator, params);
    }

    private Animator createReverseAnimator(int selectedAnimatorId) {
        // A fresh copy of the selected animator is inflated so swapping its interpolator does not
        // affect selectedAnimator.
        Animator reverseAnimator =
                AnimatorInflater.loadAnimator(getContext(), selectedAnimatorId);
        reverseAnimator.setInterpolator(new ReverseInterpolator());
        return reverseAnimator;
    }

    private int dip2px(float dip) {
        return (int) (getResources().getDisplayMetrics().density * dip + 0.5f);
    }

    // Runs an animation backwards by mirroring its progress
    public class ReverseInterpolator implements Interpolator {
        @Override
        public float getInterpolation(float value) {
            // For example progress 0 maps to 1, 0.25 to 0.75 and 1 to 0.
            return Math.abs(1.0f - value);
        }
    }

    public interface IndicatorCreatedListener {
        void onIndicatorCreated(View indicator, int position);
    }
}
