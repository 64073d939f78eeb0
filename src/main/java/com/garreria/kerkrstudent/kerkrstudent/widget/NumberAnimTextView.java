/*
 * A TextView that runs a value animator from 0 to a given number and writes each animated value as
 * its text.
 */
package com.garreria.kerkrstudent.kerkrstudent.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Shows a number by counting up to it.
 */
public class NumberAnimTextView extends TextView {

    public NumberAnimTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Counts up from 0 to number over a second.
     */
    public void setNumber(int number) {
        // ofInt also takes a negative target, and then counts down from 0.
        ValueAnimator animator = ValueAnimator.ofInt(0, number);
        animator.setDuration(1000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The animated value is an Integer, so the text is always a whole number such as
                // "60", never a decimal.
                setText(String.valueOf(animation.getAnimatedValue()));
            }
        });
        animator.start();
    }
}
