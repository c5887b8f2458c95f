/*
 * A tab strip built from a radio group and a sliding indicator that is sized to one tab's width.
 * Titles arrive through addData, onMeasure splits the width evenly, and the indicator sits under
 * the selected tab. It jumps into place on first layout and animates after that. Clicks on the
 * radio group are forwarded to the outer listener before the indicator slides.
 */
package com.melvonex.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.nineoldandroids.view.ViewHelper;
import com.melvonex.R;

import java.util.List;

public class TabSwitchLayout extends LinearLayout implements TabSwitchRadioGroup.OnRadioItemClickListener {
    int mWidth = 0;
    int mTagWidth;
    private TabSwitchRadioGroup.OnRadioItemClickListener mListener;
    private TabSwitchRadioGroup mRadioGroup;
    private View mMoveTag;

    public TabSwitchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.tab_switch_layout, this);
        mRadioGroup = (TabSwitchRadioGroup) findViewById(R.id.order_nav);
        mMoveTag = findViewById(R.id.move_tag);
        mRadioGroup.setOnRadioListener(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mWidth = getMeasuredWidth();
        if (mData != null && !mData.isEmpty()) {
            // Integer division gives each tab an equal share; e.g. 1080 px across 4 tabs gives 270
            // px, and tab 2 then starts at 540 px.
            mTagWidth = mWidth / mData.size();
            mMoveTag.getLayoutParams().width = mTagWidth;
            // The first placement jumps without animation and is retried until a non-zero width
            // has been measured, since a zero width would put every tab at 0.
            if (isFirstMove) {
                ViewHelper.setTranslationX(mMoveTag,
                        mStartPosition * mTagWidth);
                if (mWidth != 0) {
                    isFirstMove = false;
                }
            }
            mMoveTag.requestLayout();
            // The indicator was measured at its old width; measured again, it is drawn one tab wide.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setSelect(int position) {
        // The indicator moves to the index that the radio group returns, while mStartPosition
        // keeps the requested one.
        final int p = mRadioGroup.setSelect(position);
        mStartPosition = position;
        // Posted, so the animation reads mTagWidth when it runs rather than now.
        mMoveTag.post(new Runnable() {
            @Override
            public void run() {
                mMoveTag.animate()
                        .translationX(mTagWidth * p)
                        .setDuration(200)
                        .start();
            }
        });
    }

    private int mStartPosition = 0;
    private boolean isFirstMove = true;
    private List<String> mData;

    public void addData(List<String> data) {
        addData(data, 0);
    }

    public void addData(List<String> data, int mStartPosition) {
        this.mStartPosition = mStartPosition;
        mData = data;
        mRadioGroup.addData(data);
        if (data != null && !data.isEmpty()) {
            mMoveTag.setVisibility(VISIBLE);
            // mWidth is 0 before the first measure, which gives a zero-width indicator until
            // onMeasure recomputes it.
            mTagWidth = mWidth / mData.size();
            mMoveTag.getLayoutParams().width = mTagWidth;
            if (isFirstMove) {
                ViewHelper.setTranslationX(mMoveTag,
                        mStartPosition * mTagWidth);
                if (mWidth != 0) {
                    isFirstMove = false;
                }
            }
            mRadioGroup.setSelect(mStartPosition);
            mMoveTag.requestLayout();
        } else {
            mMoveTag.setVisibility(GONE);
        }
    }

    @Override
    public void onRadioItem(int position) {
        // Stored so that an initial placement still pending in onMeasure uses the clicked tab.
        mStartPosition = position;
        if (mListener != null)
            mListener.onRadioItem(position);
        mMoveTag.animate()
                .translationX(mTagWidth * position)
                .setDuration(200)
                .start();
    }

    public void setOnRadioListener(TabSwitchRadioGroup.OnRadioItemClickListener radioListener) {
        mListener = radioListener;
    }
}
