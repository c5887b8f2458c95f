/*
 * A ListView whose height can be capped by a maxHeight layout attribute. When the attribute is
 * set, measuring uses an AT_MOST spec of that height in place of the one the parent passed; when
 * it is absent, the list measures as a plain ListView.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ListView;

import com.melvonex.R;

/**
 * 可设置ListView最大高度
 */
public class MaxHeightListView extends ListView {

    private int mMaxHeight;

    public MaxHeightListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightListView);
        // A missing attribute gives -1, which turns the cap off. getDimension returns pixels as a
        // float, and the cast truncates them to whole pixels.
        mMaxHeight = (int) typedArray.getDimension(R.styleable.MaxHeightListView_maxHeight, -1);
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: with maxHeight at 200px and the parent offering 800px, the list measures at
        // most 200px tall. The parent's height spec is discarded whenever the cap is set.
        super.onMeasure(widthMeasureSpec, mMaxHeight > -1 ? MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST) : heightMeasureSpec);
    }
}
