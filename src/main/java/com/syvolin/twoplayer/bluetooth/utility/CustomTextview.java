/*
 * A plain AppCompatTextView subclass with no added behaviour; its two constructors let it be built
 * in code or inflated from XML.
 */
package com.syvolin.twoplayer.bluetooth.utility;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The app's text view, inflated from its layouts.
 */
public class CustomTextview extends AppCompatTextView {
    public CustomTextview(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this attribute-set constructor.
     */
    public CustomTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
