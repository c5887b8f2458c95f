package com.melvonex.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.melvonex.R;

import java.util.List;

/**
 * The tabs: one radio button a title, equally wide; a tap selects it and tells the listener.
 */
public class TabSwitchRadioGroup extends RadioGroup {
    public interface OnRadioItemClickListener {
        void onRadioItem(int position);
    }

    private OnRadioItemClickListener mListener;

    public TabSwitchRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setOnRadioListener(OnRadioItemClickListener listener) {
        mListener = listener;
    }

    public void addData(List<String> data) {
        // The group keeps the checked id of removed buttons; cleared, new tabs are checked afresh.
        clearCheck();
        removeAllViews();
        if (data == null) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            RadioButton button = (RadioButton) inflate(getContext(), R.layout.tab_switch_item_layout, null);
            button.setId(i + 1);
            button.setText(data.get(i));
            final int position = i;
            // The tap has checked the button already, so the listener is told here.
            button.setOnClickListener(v -> {
                setSelect(position);
                if (mListener != null) {
                    mListener.onRadioItem(position);
                }
            });
            addView(button, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    /**
     * Checks the tab at the position, kept within the tabs, and returns the one checked. A change
     * of tab, as a swipe makes, is told to the listener; the first check of new tabs is no change.
     */
    public int setSelect(int position) {
        if (getChildCount() == 0) {
            return 0;
        }
        int p = Math.max(0, Math.min(position, getChildCount() - 1));
        int checked = getCheckedRadioButtonId();
        if (checked != getChildAt(p).getId()) {
            check(getChildAt(p).getId());
            if (mListener != null && checked != NO_ID) {
                mListener.onRadioItem(p);
            }
        }
        return p;
    }
}
