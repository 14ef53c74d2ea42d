package com.norbevel.faceslim.perfect.body.shape.Utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class SquareImageView extends AppCompatImageView {
    public SquareImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    // Forces the height to match the measured width so the view stays square.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // This must run after super.onMeasure, which sets the width read here. The height spec
        // passed in is ignored.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
