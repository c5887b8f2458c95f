package com.melvonex.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvonex.R;

/**
 * The row of buttons at the bottom of the iOS-style dialogs: one item a button, split by lines; a
 * tap reports the button's position.
 */
public class AlertUiButtonLayout extends LinearLayout {
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private OnItemClickListener mListener;

    public AlertUiButtonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setButton(String... buttons) {
        removeAllViews();
        for (int i = 0; i < buttons.length; i++) {
            // Inflated against this group, so the item keeps its own height.
            View item = LayoutInflater.from(getContext()).inflate(R.layout.alert_ui_dialog_button_item_layout, this, false);
            ((TextView) item.findViewById(R.id.txt)).setText(buttons[i]);
            item.findViewById(R.id.line).setVisibility(i == 0 ? GONE : VISIBLE);
            final int position = i;
            item.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onItemClick(position);
                }
            });
            addView(item, new LayoutParams(0, item.getLayoutParams().height, 1));
        }
    }

    public void setListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * A filled shape of the colour with the given corners (top left, top right, bottom right,
     * bottom left) rounded by the radius in dp.
     */
    public Drawable getWhitShape(int radius, int color, boolean topLeft, boolean topRight, boolean bottomRight, boolean bottomLeft) {
        float r = radius * getResources().getDisplayMetrics().density;
        float tl = topLeft ? r : 0, tr = topRight ? r : 0, br = bottomRight ? r : 0, bl = bottomLeft ? r : 0;
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(color);
        shape.setCornerRadii(new float[]{tl, tl, tr, tr, br, br, bl, bl});
        return shape;
    }
}
