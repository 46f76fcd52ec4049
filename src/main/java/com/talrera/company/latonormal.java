/*
 * A regular-weight TextView whose only constructor takes (Context, AttributeSet), so it can be
 * inflated from layouts but not built from a Context alone.
 */
package com.talrera.company;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView in the regular weight.
 */
public class latonormal extends AppCompatTextView {
    public latonormal(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.DEFAULT);
    }
}
