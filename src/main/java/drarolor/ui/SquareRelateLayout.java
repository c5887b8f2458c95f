package drarolor.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareRelateLayout extends RelativeLayout {
    public SquareRelateLayout(Context context) {
        super(context);
    }

    public SquareRelateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareRelateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    private int w=5;
    private int h=5;
    private boolean isBig=true;

    // The height follows the measured width as h:w, square until zoom(false) makes it 5:3.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Resolve this view's own width from the incoming spec first, so the square's side length
        // can be read back from getMeasuredWidth().
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        int childWidthSize = getMeasuredWidth();
        int childHeightSize =childWidthSize * h / w;
        // Both specs are EXACTLY, so the layout and its children take that shape; a 300px-wide
        // spec gives 300x300, or 300x180 zoomed out, whatever height was offered.
        super.onMeasure(MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(childHeightSize, MeasureSpec.EXACTLY));
    }
    public void zoom(boolean big){
        // Calls that repeat the current state change nothing and skip the new layout.
        if (isBig!=big){
            if (big){
                w=5;
                h=5;
            }else {
                w=5;
                h=3;
            }
            isBig=big;
            requestLayout();
        }

    }

}
