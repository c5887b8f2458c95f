/*
 * Builds a header bar in code from styled attributes: a left slot, a centered title and a right
 * slot, all added as children of this RelativeLayout. Each side slot holds a TextView and an
 * ImageView placed with the same layout params, and init leaves one of the two visible depending
 * on whether an image attribute was given. Clicks on either view of a side go to the one listener
 * stored by setTextButtonClickerListener. The public setters swap which view of a side is shown
 * and return this so calls can be chained.
 */
package drarolor.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class TextHeader extends RelativeLayout {
    String text_left;
    String text_middle;
    String text_right;
    int text_padding_left;
    int text_padding_right;
    int text_padding_top;
    int text_padding_bottom;
    int text_margin_left;
    int text_margin_top;
    int text_margin_right;
    int text_margin_bottom;
    int color_left;
    int color_middle;
    int color_right;
    int size_left;
    int size_middle;
    int size_right;
    int header_background;
    int header_height;
    ImageView img_left;
    ImageView img_right;
    public TextView left;
    TextView middle;
    TextView right;
    TextButtonClickerListener listener;
    public TextHeader(Context context) {
        this(context, null);
    }

    public TextHeader(Context context, AttributeSet attrs) {
        // Routing through the wolf_header_style theme attribute lets a theme restyle every header;
        // th_Default_Style, passed in the next constructor, applies only where that attribute
        // resolves to nothing.
        this(context, attrs, R.attr.wolf_header_style);
    }

    public TextHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, R.style.th_Default_Style);
    }

    /**
     * On API 21 and later, the caller's defStyleRes replaces the fixed th_Default_Style fallback.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TextHeader(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Values resolve from the XML attributes first, then the theme style, then defStyleRes,
        // and only then the literal defaults below.
        TypedArray typedArray = context.getTheme()
                .obtainStyledAttributes(attrs, R.styleable.drarolor_header, defStyleAttr, defStyleRes);
        text_left = typedArray.getString(R.styleable.drarolor_header_text_left);
        text_right = typedArray.getString(R.styleable.drarolor_header_text_right);
        text_middle = typedArray.getString(R.styleable.drarolor_header_text_middle);
        color_left = typedArray.getColor(R.styleable.drarolor_header_color_left, Color.BLACK);
        color_right = typedArray.getColor(R.styleable.drarolor_header_color_right, Color.BLACK);
        color_middle = typedArray.getColor(R.styleable.drarolor_header_color_middle, Color.BLACK);
        // These fallback sizes are raw pixels, not sp or dp, so 16 stays 16px on every screen
        // density.
        size_left = typedArray.getDimensionPixelSize(R.styleable.drarolor_header_size_left, 16);
        size_right = typedArray.getDimensionPixelSize(R.styleable.drarolor_header_size_right, 16);
        size_middle = typedArray.getDimensionPixelSize(R.styleable.drarolor_header_size_middle, 22);
        text_padding_right = typedArray.getDimensionPixelSize(R.styleable.drarolor_header_text_padding_right, 5);
        text_padding_top = typedArray.getDimensionPixelSize(R.styleable.drarolor_header_text_padding_top, 0);
        text_padding_bottom = typedArray.getDimensionPixelSize(R.styleable.drarolor_header_text_padding_bottom, 0);
        text_padding_left = typedArray.getDimensionPixelSize(R.styleable.drarolor_header_text_padding_left, 5);
        text_margin_right = typedArray.getDimensionPixelSize(R.styleable.drarolor_header_text_margin_right, 0);
        text_margin_top = typedArray.getDimensionPixelSize(R.styleable.drarolor_header_text_margin_top, 0);
        text_margin_bottom = typedArray.getDimensionPixelSize(R.styleable.drarolor_header_text_margin_bottom, 0);
        text_margin_left = typedArray.getDimensionPixelSize(R.styleable.drarolor_header_text_margin_left, 0);
        Drawable header_background = typedArray.getDrawable(R.styleable.drarolor_header_header_background);
        header_height = typedArray.getDimensionPixelSize(R.styleable.drarolor_header_header_height, 0);
        Drawable drawable_left = typedArray.getDrawable(R.styleable.drarolor_header_img_left);
        Drawable drawable_right = typedArray.getDrawable(R.styleable.drarolor_header_img_right);
        // Recycling must come after the last read; the drawables were already pulled out into
        // locals.
        typedArray.recycle();
        // With no header_background attribute the drawable is null and the header gets no
        // background.
        setBackgroundDrawable(header_background);
        // The text and image views of the left side share these params, so both sit at the
        // parent's left edge with identical margins and overlap; visibility decides which one is
        // seen.
        RelativeLayout.LayoutParams left_param = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        left_param.setMargins(text_margin_left, text_margin_top, text_margin_right, text_margin_bottom);
        left_param.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        left = new TextView(context);
        left.setBackgroundColor(Color.TRANSPARENT);
        left.setText(text_left);
        left.setTextColor(color_left);
        // COMPLEX_UNIT_PX because size_left is already in pixels; the one-argument setTextSize
        // would treat it as sp and scale it again.
        left.setTextSize(TypedValue.COMPLEX_UNIT_PX, size_left);
        left.setGravity(Gravity.CENTER);
        left.setPadding(text_padding_left, text_padding_top, text_padding_right, text_padding_bottom);
        addView(left, left_param);
        // The listener field is read at click time, so it may be set after construction; while it
        // is null, clicks do nothing.
        left.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onLeftClick(v);
            }
        });
        img_left = new ImageView(context);
        img_left.setImageDrawable(drawable_left);
        img_left.setPadding(text_padding_left, text_padding_top, text_padding_right, text_padding_bottom);
        addView(img_left, left_param);
        img_left.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)

                    listener.onLeftClick(v);
            }
        });
        // An image wins over text: if img_left is set, the text view is hidden even when text_left
        // was also given.
        if (drawable_left == null)
            img_left.setVisibility(GONE);
        else
            left.setVisibility(GONE);
        // Mirrors the left side, pinned to the right edge, and its clicks report onRightClick.
        RelativeLayout.LayoutParams right_param = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        right_param.setMargins(text_margin_left, text_margin_top, text_margin_right, text_margin_bottom);
        right_param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        right = new TextView(context);

        right.setBackgroundColor(Color.TRANSPARENT);

        right.setText(text_right);
        right.setTextColor(color_right);
        right.setTextSize(TypedValue.COMPLEX_UNIT_PX, size_right);
        right.setGravity(Gravity.CENTER);
        right.setPadding(text_padding_left, text_padding_top, text_padding_right, text_padding_bottom);
        addView(right, right_param);
        right.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onRightClick(v);
            }
        });
        img_right = new ImageView(context);
        img_right.setImageDrawable(drawable_right);
        img_right.setPadding(text_padding_left, text_padding_top, text_padding_right, text_padding_bottom);
        addView(img_right, right_param);
        img_right.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onRightClick(v);
            }
        });
        // Same precedence as the left side: a right drawable hides the right text.
        if (drawable_right == null)
            img_right.setVisibility(GONE);
        else
            right.setVisibility(GONE);
        // The title is added last, so where it overlaps a side view it is drawn on top.
        middle = new TextView(context);

        middle.setBackgroundColor(Color.TRANSPARENT);

        middle.setText(text_middle);
        middle.setTextColor(color_middle);
        middle.setTextSize(TypedValue.COMPLEX_UNIT_PX, size_middle);
        middle.setGravity(Gravity.CENTER);
        middle.setPadding(text_padding_left, text_padding_top, text_padding_right, text_padding_bottom);
        RelativeLayout.LayoutParams middle_param = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        middle_param.setMargins(text_margin_left, text_margin_top, text_margin_right, text_margin_bottom);
        // CENTER_HORIZONTAL centers on the whole header, not on the gap between the side views, so
        // a wide side label can run under the title.
        middle_param.addRule(RelativeLayout.CENTER_HORIZONTAL);
        addView(middle, middle_param);
    }

    public void setTextButtonClickerListener(TextButtonClickerListener listener) {
        this.listener = listener;
    }

    /**
     * Each callback receives whichever view was tapped, the TextView or the ImageView of that
     * side.
     */
    public interface TextButtonClickerListener {
        void onLeftClick(View v);

        void onRightClick(View v);
    }

    /**
     * Forces the image view of the left slot visible even if it was built with text.
     */
    public TextHeader setImg_left(int res) {
        left.setVisibility(GONE);
        img_left.setVisibility(VISIBLE);
        // A resource id of 0 clears the image but keeps the ImageView visible, leaving an empty
        // slot that still takes its padding width and stays clickable.
        if (res == 0)
            img_left.setImageDrawable(null);
        else
            img_left.setImageResource(res);
        return this;
    }

    public TextHeader setImg_right(int res) {
        right.setVisibility(GONE);
        img_right.setVisibility(VISIBLE);
        if (res == 0)
            img_right.setImageDrawable(null);
        else
            img_right.setImageResource(res);
        return this;
    }

    /**
     * The title has no image alternative, so only its text changes and no visibility is touched.
     */
    public TextHeader setText_middle(String text_middle) {
        this.text_middle = text_middle;
        middle.setText(text_middle);
        return this;
    }

    /**
     * Switching to text hides the right image even when the new text is null or empty.
     */
    public TextHeader setText_right(String text_right) {
        img_right.setVisibility(GONE);
        right.setVisibility(VISIBLE);
        this.text_right = text_right;
        right.setText(text_right);
        return this;
    }

    /**
     * The field is kept in step with the shown text so text_left always holds the last value set.
     */
    public TextHeader setText_left(String text_left) {
        img_left.setVisibility(GONE);
        left.setVisibility(VISIBLE);
        this.text_left = text_left;
        left.setText(text_left);
        return this;
    }
}
