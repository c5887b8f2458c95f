// Replacement for the picker library (not served by the registries here): a dialog that picks one
// entry of one option list, with a title, cancel and confirm, and hands the pick to its listener.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * Shows a bottom dialog with one wheel over the given list, plus a title bar with cancel and
 * confirm, and passes the chosen index to the listener on confirm. The labels, the second and
 * third levels and the centre-text, divider and text-size settings of the library's picker are not
 * reproduced here.
 */
public class OptionsPickerView {
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    private final Builder builder;
    private List<?> options = java.util.Collections.emptyList();
    private Dialog dialog;
    private NumberPicker wheel;

    private OptionsPickerView(Builder builder) {
        this.builder = builder;
    }

    public static class Builder {
        final Context context;
        final OnOptionsSelectListener listener;
        String title = "";
        int selected, textSize = 16, titleSize = 16;
        int bgColor = 0xffffffff, titleBgColor = 0xffeeeeee, titleColor = 0xff000000, cancelColor = 0xff000000,
                submitColor = 0xff000000, centerColor = 0xff000000, dividerColor, backgroundId = 0x66000000;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitleText(String title) {
            this.title = title;
            return this;
        }

        public Builder setContentTextSize(int size) {
            textSize = size;
            return this;
        }

        public Builder setDividerColor(int color) {
            dividerColor = color;
            return this;
        }

        public Builder setSelectOptions(int option) {
            selected = option;
            return this;
        }

        public Builder setBgColor(int color) {
            bgColor = color;
            return this;
        }

        public Builder setTitleBgColor(int color) {
            titleBgColor = color;
            return this;
        }

        public Builder setTitleColor(int color) {
            titleColor = color;
            return this;
        }

        public Builder setCancelColor(int color) {
            cancelColor = color;
            return this;
        }

        public Builder setSubmitColor(int color) {
            submitColor = color;
            return this;
        }

        public Builder setTextColorCenter(int color) {
            centerColor = color;
            return this;
        }

        /**
         * Ignores its argument and only returns the builder, while the library uses it to decide
         * whether labels show only on the centre item.
         */
        public Builder isCenterLabel(boolean centerLabel) {
            return this;
        }

        /**
         * Ignores all three labels, which the library shows beside each wheel's entries.
         */
        public Builder setLabels(String label1, String label2, String label3) {
            return this;
        }

        public Builder setTitleSize(int size) {
            titleSize = size;
            return this;
        }

        public Builder setBackgroundId(int color) {
            backgroundId = color;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }

    public void setPicker(List<?> options) {
        this.options = options;
    }

    public void show() {
        Context c = builder.context;
        String[] texts = new String[Math.max(options.size(), 1)];
        for (int i = 0; i < options.size(); i++) {
            Object o = options.get(i);
            texts[i] = o instanceof IPickerViewData ? ((IPickerViewData) o).getPickerViewText() : String.valueOf(o);
        }
        wheel = new NumberPicker(c);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(Math.max(0, Math.min(builder.selected, texts.length - 1)));
        wheel.setBackgroundColor(builder.bgColor);

        LinearLayout bar = new LinearLayout(c);
        bar.setBackgroundColor(builder.titleBgColor);
        TextView cancel = button(c, android.R.string.cancel, builder.cancelColor);
        TextView title = new TextView(c);
        title.setText(builder.title);
        title.setTextColor(builder.titleColor);
        title.setTextSize(builder.titleSize);
        title.setGravity(Gravity.CENTER);
        TextView submit = button(c, android.R.string.ok, builder.submitColor);
        submit.setId(android.R.id.button1);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);

        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(bar);
        root.addView(wheel);
        dialog = new Dialog(c);
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(builder.backgroundId));
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        cancel.setOnClickListener(v -> dialog.dismiss());
        submit.setOnClickListener(v -> {
            dialog.dismiss();
            if (!options.isEmpty()) {
                // The second and third indexes are always 0 here, because only one wheel exists,
                // while the library reports the pick of each of its linked wheels.
                builder.listener.onOptionsSelect(wheel.getValue(), 0, 0, v);
            }
        });
        dialog.show();
    }

    private static TextView button(Context c, int text, int color) {
        TextView view = new TextView(c);
        view.setText(text);
        view.setTextColor(color);
        int pad = (int) (12 * c.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }
}
