/*
 * A plain AppCompatEditText subclass with no added behaviour; its two constructors let it be built
 * in code or inflated from XML.
 */
package com.syvolin.twoplayer.bluetooth.utility;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The app's text field, inflated from its layouts.
 */
public class CustomEdit extends AppCompatEditText {
    public CustomEdit(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this attribute-set constructor.
     */
    public CustomEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
