package com.hanks.htextview.scale;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Stand-in for HTextView's ScaleTextView (the library is not served): a TextView whose
 * animateText shows the new text growing in from half size.
 */
public class ScaleTextView extends TextView {
    public ScaleTextView(Context context) {
        super(context);
    }

    public ScaleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void animateText(CharSequence text) {
        setText(text);
        setScaleX(0.5f);
        setScaleY(0.5f);
        setAlpha(0f);
        animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(600).start();
    }
}
