/*
 * Lays out text tags left to right, wrapping onto a limited number of lines, and reports a click
 * on a tag by its index. onMeasure measures every child at its natural size. layoutChildS and
 * layoutChild then write each child's position as an "x-y" string into its plain view tag.
 * onLayout reads those tags back to place or hide each child, so the plain tag is the state shared
 * between the two passes and measuring must come first. setHot rebuilds the children only when the
 * text differs. Each child carries its index under CLICK_TAG_KEY for the click listener.
 */
package com.melvonex;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签View
 */
public class TagView extends ViewGroup {
    private List<String> mItems;
    //标签的显示行数
    private int mLineCount = 2;
    private static final int CLICK_TAG_KEY = R.id.move_tag;
    //垂直间隔
    private int mVSpace = 0;
    //水平间隔
    private int mHSpace = 0;
    //当前放置子view的行数
    private int mCurtLine = 0;
    //当前位置
    private int mCurtPositionW = 0;
    /**
     * Bottom edge of the last placed line; grown by layoutChild during a measure pass and zeroed
     * before and after it.
     */
    private int mMeasureHeight = 0;
    /**
     * Width taken from the width spec; every line must fit within it.
     */
    private int mMeasureWidth = 0;

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = getResources().obtainAttributes(attrs, R.styleable.TagView);
        // Missing attributes give 5 lines and spacings of 10 pixels.
        mLineCount = a.getInteger(R.styleable.TagView_numLine, 5);
        mVSpace = (int) a.getDimension(R.styleable.TagView_vSpance, 10);
        mHSpace = (int) a.getDimension(R.styleable.TagView_hSpance, 10);
        a.recycle();
        mItems = new ArrayList<>();
        mItems.add("测事故1");
        mItems.add("测事故1222");
        mItems.add("测事故13333");
        mItems.add("测事故14444");
        mItems.add("测事故14");
        mItems.add("测事故11141414141");
        mItems.add("测事故114141");
        mItems.add("测事故1414111");
        mItems.add("测事故11414");
        mItems.add("测事故1411");
    }

    /**
     * 设置热词条目;
     */
    public void setHot(List<String> items) {
        // A null or empty current list always counts as changed, so a null or empty new list still
        // clears the old views.
        if (isChange(items)) {
            // Keeps a copy, so a later setHot with the same list, changed, is seen as a change.
            mItems = items == null ? null : new ArrayList<>(items);
            removeAllViews();
            if (items != null && items.size() != 0) {
                for (int i = 0; i < items.size(); i++) {
                    TextView tv = makeTextView();
                    tv.setText(items.get(i));
                    // The index sits under its own key because the plain tag is overwritten with
                    // the "x-y" position during measure.
                    tv.setTag(CLICK_TAG_KEY, i);
                    tv.setOnClickListener(mHotClickListener);
                    addView(tv);
                }
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener litener) {
        this.mItemClickListener = litener;
    }

    private OnItemClickListener mItemClickListener;

    /**
     * 判断热词集合是否有变动
     */
    public boolean isChange(List<String> newItems) {
        if (mItems == null || mItems.size() == 0) {
            return true;
        }
        // Both lists are joined with dashes, e.g. ["x","y"] gives "x-y-", and a null new list
        // gives "".
        return !toStringList(mItems).equals(toStringList(newItems));
    }

    /**
     * 将热词集合转换成字符串
     */
    private String toStringList(List<String> newItems) {
        if (null == newItems) {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        for (String keyword : newItems) {
            sb.append(keyword).append("-");
        }
        return sb.toString();
    }

    /**
     * 创建热词条目的TextView并进行适当设置
     */
    private TextView makeTextView() {
        return (TextView) inflate(getContext(), R.layout.tag_view_item_layout, null);
    }

    /**
     * 热词点击响应
     */
    private OnClickListener mHotClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mItemClickListener != null) {
                Object tag = v.getTag(CLICK_TAG_KEY);
                if (tag != null) {
                    try {
                        // This is the index set in setHot; a tag of any other type ends in the
                        // empty catch and no callback is made.
                        int pos = (Integer) tag;
                        mItemClickListener.onItemClick(pos, v);
                    } catch (Exception ex) {
                    }
                }
            }
        }
    };

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            if (childView != null) {
                // This is the "x-y" string written in the last measure pass; an empty string marks
                // a tag that did not fit on the last allowed line.
                String childTag = (String) childView.getTag();
                if (TextUtils.isEmpty(childTag)) {//隐藏文字;
                    childView.setVisibility(GONE);
                } else {
                    // For example, "120-45" places the child at left 120 and top 45 at its
                    // measured size.
                    String[] spl = childTag.split("-");
                    if (spl.length < 2) {//隐藏文字;
                        childView.setVisibility(GONE);
                    } else {
                        try {
                            int currW = Integer.parseInt(spl[0]);
                            int currH = Integer.parseInt(spl[1]);
                            // A tag hidden on a narrower pass shows again once it fits.
                            childView.setVisibility(VISIBLE);
                            childView.layout(currW, currH, currW + childView.getMeasuredWidth(), currH + childView.getMeasuredHeight());
                        } catch (Exception e) {
                        }
                    }
                }
            }
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mMeasureWidth = MeasureSpec.getSize(widthMeasureSpec);

        // Reset so the height reflects only the children placed in this pass; with no children the
        // view measures 0 high.
        mMeasureHeight = 0;

        // The height spec is not consulted; the height comes only from the lines that were filled.
        layoutChildS();

        setMeasuredDimension(mMeasureWidth, mMeasureHeight);
        mMeasureHeight = 0;
    }

    /**
     * 给子view分配位置坐标
     */
    private void layoutChildS() {
        int childCount = getChildCount();
        mCurtLine = 0;
        mCurtPositionW = 0;
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            // An unspecified spec lets each tag take its natural width, so a tag wider than the
            // view never fits on any line.
            childView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            layoutChild(childView);
        }
    }

    /**
     * 给子view分配位置坐标
     */
    private void layoutChild(View childView) {

        // Example with width 300, hSpace 10 and tags 100, 150 and 80 wide: the first goes at x 0
        // (cursor 110), the second at x 110 (cursor 270), and the third fails because 270+80 >
        // 300.
        if (mCurtPositionW + childView.getMeasuredWidth() <= mMeasureWidth) {//未超过当前行最大宽度
            mMeasureHeight = mCurtLine * (childView.getMeasuredHeight() + mVSpace) + childView.getMeasuredHeight();
            childView.setTag(mCurtPositionW + "-" + mCurtLine * (childView.getMeasuredHeight() + mVSpace));
            mCurtPositionW += childView.getMeasuredWidth() + mHSpace;

        } else if (mCurtLine == mLineCount - 1) {//最后一行不能完整放下
            // The cursor is left unchanged, so a later, narrower tag can still fit on the last
            // line.
            childView.setTag("");
        } else {//超过当前行最大宽度俺另启一行
            // Retries on a fresh line. A tag wider than the whole view keeps moving down until it
            // reaches the last line, where it is hidden.
            mCurtLine += 1;
            mCurtPositionW = 0;

            layoutChild(childView);
        }

    }

    /**
     * 热词项点击事件回调接口
     */
    public interface OnItemClickListener {
        void onItemClick(int item, View view);
    }

}
