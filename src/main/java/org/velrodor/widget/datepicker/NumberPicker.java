/*
 * Draws a vertical strip of integers from a start to an end value, centred on the current one,
 * with its neighbours above and below faded and an optional flag string beside the middle number.
 * The constructor reads the range, row count, sizes and colours from attributes. onMeasure sizes
 * the view from the end value's width and the row count, and onDraw paints one line per row.
 * Vertical drags in onTouchEvent become whole-row steps that go through setCurrentNumber, so each
 * step is clamped to the range, and only a real change plays the click and calls the listener.
 */
package org.velrodor.widget.datepicker;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A column of numbers from a start to an end number; the current one sits in the middle row with
 * its flag text beside it. Dragging up or down moves the current number by whole rows and tells
 * the listener.
 */
public class NumberPicker extends View {
    public interface OnValueChangeListener {
        void onValueChange(NumberPicker picker, int oldVal, int newVal);
    }

    /**
     * mRowNumber is how many rows onMeasure reserves height for; setCurrentNumber keeps
     * mCurrentNumber inside start..end.
     */
    private int mStartNumber, mEndNumber, mCurrentNumber, mRowNumber;
    private float mVerticalSpacing, mTextSize, mFlagTextSize;
    private String mFlagText;
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFlagPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnValueChangeListener mListener;
    private Sound mSound;
    private float mLastY;

    public NumberPicker(Context context) {
        this(context, null);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The defaults below are in scaled pixels, so they follow the font-size setting: at
        // scaledDensity 2 the default text size of 18 becomes 36 px.
        float density = getResources().getDisplayMetrics().scaledDensity;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NumberPicker);
        mStartNumber = a.getInt(R.styleable.NumberPicker_startNumber, 0);
        mEndNumber = a.getInt(R.styleable.NumberPicker_endNumber, 0);
        // Without a currentNumber attribute the picker starts at the start number.
        mCurrentNumber = a.getInt(R.styleable.NumberPicker_currentNumber, mStartNumber);
        mRowNumber = a.getInt(R.styleable.NumberPicker_rowNumber, 3);
        mVerticalSpacing = a.getDimension(R.styleable.NumberPicker_verticalSpacing, 8 * density);
        mTextSize = a.getDimension(R.styleable.NumberPicker_textSize, 18 * density);
        mFlagTextSize = a.getDimension(R.styleable.NumberPicker_flagTextSize, 14 * density);
        mFlagText = a.getString(R.styleable.NumberPicker_flagText);
        mTextPaint.setColor(a.getColor(R.styleable.NumberPicker_textColor, getResources().getColor(R.color.def_text)));
        mFlagPaint.setColor(a.getColor(R.styleable.NumberPicker_flagTextColor, getResources().getColor(R.color.def_text)));
        setBackgroundColor(a.getColor(R.styleable.NumberPicker_backgroundColor, getResources().getColor(R.color.def_bgColor)));
        a.recycle();
        // Centre alignment makes the x given to drawText the middle of each number, which onDraw
        // relies on when it passes the view's horizontal centre.
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnValueChangeListener(OnValueChangeListener listener) {
        mListener = listener;
    }

    public int getCurrentNumber() {
        return mCurrentNumber;
    }

    public void setCurrentNumber(int number) {
        // Clamps into start..end: with start 1 and end 12, 15 becomes 12 and -3 becomes 1.
        mCurrentNumber = Math.max(mStartNumber, Math.min(number, mEndNumber));
        invalidate();
    }

    /** A current number past the new end moves back to it. */
    public void setEndNumber(int number) {
        mEndNumber = number;
        setCurrentNumber(mCurrentNumber);
    }

    public void setRowNumber(int rowNumber) {
        mRowNumber = rowNumber;
        requestLayout();
    }

    public void setTextSize(float textSize) {
        mTextSize = textSize;
        requestLayout();
    }

    public void setFlagTextSize(float textSize) {
        mFlagTextSize = textSize;
        invalidate();
    }

    public void setTextColor(int color) {
        mTextPaint.setColor(color);
        invalidate();
    }

    public void setFlagTextColor(int color) {
        mFlagPaint.setColor(color);
        invalidate();
    }

    public void setBackground(int color) {
        setBackgroundColor(color);
    }

    public void setSoundEffect(Sound sound) {
        mSound = sound;
    }

    /**
     * Distance between row baselines: with the 18 and 8 defaults at density 1 it is 26 px.
     */
    private float rowHeight() {
        return mTextSize + mVerticalSpacing;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // measureText depends on the paint's size, so the size is set here before measuring.
        mTextPaint.setTextSize(mTextSize);
        // The width holds the end number plus three flag text sizes; the height is one rowHeight
        // per row, so 3 rows of 26 px give 78 px plus padding. resolveSize then fits both values
        // to the parent's constraints.
        int width = (int) (mTextPaint.measureText(String.valueOf(mEndNumber)) + mFlagTextSize * 3) + getPaddingLeft() + getPaddingRight();
        int height = (int) (rowHeight() * mRowNumber) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mTextPaint.setTextSize(mTextSize);
        mFlagPaint.setTextSize(mFlagTextSize);
        // Adding a third of the text size pushes the baseline down, so the glyphs look centred on
        // the view's middle.
        float centerX = getWidth() / 2f, centerY = getHeight() / 2f + mTextSize / 3;
        // Rows run from -(mRowNumber / 2) to mRowNumber / 2: a count of 3 gives -1, 0, 1, and an
        // even count such as 4 gives -2 to 2.
        for (int row = -(mRowNumber / 2); row <= mRowNumber / 2; row++) {
            int number = mCurrentNumber + row;
            // Numbers outside the range leave their row blank instead of wrapping around.
            if (number < mStartNumber || number > mEndNumber) {
                continue;
            }
            // Alpha is set again for every row, so the faded value never carries over to the
            // middle number.
            mTextPaint.setAlpha(row == 0 ? 255 : 100);
            canvas.drawText(String.valueOf(number), centerX, centerY + row * rowHeight(), mTextPaint);
        }
        if (mFlagText != null) {
            // The flag starts 4 px right of the current number's right edge (half that number's
            // width past the centre) on the middle row's baseline.
            canvas.drawText(mFlagText, centerX + mTextPaint.measureText(String.valueOf(mCurrentNumber)) / 2 + 4, centerY, mFlagPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                // Keeps scrolling parents from taking over the gesture; returning true claims the
                // move events that follow.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // The cast truncates toward zero, so only whole rows count, and dragging up (y
                // falling) gives a positive count and a larger number. With rowHeight 26, mLastY
                // 100 and y 40, the count is 60 / 26, which truncates to 2.
                int rows = (int) ((mLastY - event.getY()) / rowHeight());
                if (rows != 0) {
                    // The anchor moves by the rows used, not to the finger, so the remainder
                    // carries over: in the example mLastY becomes 48 and the 8 px left over still
                    // count toward the next row.
                    mLastY -= rows * rowHeight();
                    int old = mCurrentNumber;
                    setCurrentNumber(mCurrentNumber + rows);
                    // At either end the clamp leaves the number as it was, so no click plays and
                    // no callback fires.
                    if (old != mCurrentNumber) {
                        // The click also obeys the view's own sound-effects flag.
                        if (mSound != null && isSoundEffectsEnabled()) {
                            mSound.playSoundEffect();
                        }
                        if (mListener != null) {
                            mListener.onValueChange(this, old, mCurrentNumber);
                        }
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
