/*
 * Shows a modal dialog with an optional title, one length-limited text field and a row of buttons
 * drawn by AlertUiButtonLayout. The constructor inflates the layout, wires the buttons back to
 * this dialog and schedules the soft keyboard to open. Pressing the button at position 1 hands the
 * typed text to the SureListener, unless the text is empty and empty input is not allowed; then
 * the hint is shown as a toast and the dialog stays open. Any other button only dismisses, and
 * dismiss always hides the keyboard first.
 */
package com.melvonex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.melvonex.LibUtil;
import com.melvonex.R;

/**
 * ================================================
 *
 * 实现仿iOS弹出窗口, 一个输入框+底部有两个按钮的提示框
 *
 * ================================================
 */
public class AlertEditUiDialog extends Dialog implements AlertUiButtonLayout.OnItemClickListener {

    //按钮回调接口
    public interface SureListener {
        void onSure(String text);
    }

    private TextView mTitle;
    private EditText mMessage;
    private View mTitleGroup;
    private AlertUiButtonLayout mButtonLayout;
    private SureListener mListener;
    private String mHint;
    /**
     * When false, confirming with empty text is refused: the hint appears as a toast and the
     * dialog stays open.
     */
    private boolean isEmpty;

    public AlertEditUiDialog(Context context, boolean isClickCancel, String title, String content, String hintString, int count, boolean isEmpty,
                             String... button) {
        super(context, R.style.alert_ui_dialog_style);
        setContentView(R.layout.alert_edit_ui_dialog_layout);
        mTitleGroup = findViewById(R.id.title_group);
        mTitle = (TextView) findViewById(R.id.title);
        mMessage = (EditText) findViewById(R.id.message);
        // The filters are set before setText, so TextView also cuts the initial content down to
        // count characters.
        mMessage.setFilters(new InputFilter[]{new InputFilter.LengthFilter(count)});//限制输入长度
        this.isEmpty = isEmpty;
        mMessage.setText(content);
        mButtonLayout = (AlertUiButtonLayout) findViewById(R.id.button_layout);

        setCancelable(isClickCancel);
        setCanceledOnTouchOutside(isClickCancel);
        mHint = hintString;

        // The title row is hidden when the title is null or empty.
        mTitleGroup.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        mTitle.setText(title);
        mMessage.setHint(hintString);

        mButtonLayout.setButton(button);
        mButtonLayout.setListener(this);

        findViewById(R.id.bg).setBackgroundDrawable(mButtonLayout.getWhitShape(5, Color.WHITE, true, true, true, true));

        openInputManager();
    }

    /**
     * 延时500毫秒
     * 弹出键盘
     */
    private void openInputManager() {
        // The Handler uses the looper of the thread that builds the dialog, and the focus and
        // keyboard request runs 500 ms later.
        new Handler().postDelayed(() -> {
            if (getContext() != null) {
                mMessage.setFocusable(true);
                mMessage.setFocusableInTouchMode(true);
                mMessage.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(mMessage, 0);
            }
        }, 500);
    }


    public static AlertEditUiDialog showDialog(Context mContext, boolean isClickCancel, String title, String content, String hintString, int count, boolean isEmpty) {
        // With these two labels, position 0 is cancel and position 1 is confirm, which is what
        // onItemClick checks.
        AlertEditUiDialog dialog = new AlertEditUiDialog(mContext, isClickCancel, title, content, hintString, count, isEmpty, "取消", "确定");
        dialog.show();
        return dialog;
    }

    /**
     * 回调接口设置
     */
    public void setListener(SureListener listener) {
        mListener = listener;
    }

    /**
     * 按钮点击事件
     */
    @Override
    public void onItemClick(int position) {
        //确定按钮
        if (position == 1) {
            // With no listener set, confirm simply dismisses, whatever the text is.
            if (mListener != null) {
                String message = mMessage.getText().toString();
                if (!TextUtils.isEmpty(message)) {
                    mListener.onSure(mMessage.getText().toString());
                } else {
                    if (!isEmpty) {
                        // Returning here skips dismiss so the user can keep typing; the hint text
                        // doubles as the toast message.
                        Toast.makeText(getContext(), mHint, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    mListener.onSure(mMessage.getText().toString());
                }
            }
        }
        // Reached by cancel, by any other position and by an accepted confirm.
        dismiss();
    }

    /**
     * 隐藏键盘
     */
    @Override
    public void dismiss() {
        // The keyboard is closed while the window and the EditText are still attached.
        LibUtil.closeInput(getContext(), mMessage);
        super.dismiss();
    }
}
