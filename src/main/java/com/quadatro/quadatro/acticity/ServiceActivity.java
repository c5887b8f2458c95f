/*
 * Contact screen where a long press on either contact text view opens a popup anchored below it.
 * The popup's button copies that view's text to the clipboard. onCreate binds the views before
 * initView installs the listeners. showPopupWindow builds a fresh popup for each press and
 * captures the text to copy.
 */
package com.quadatro.quadatro.acticity;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quadatro.quadatro.R;
import com.quadatro.quadatro.acticity.base.BaseActivity;
import com.quadatro.quadatro.utils.custom.MyTitleBar;
import com.melvonex.ToastUtil;

/**
 * 联系客服
 */
public class ServiceActivity extends BaseActivity {

    @Bind(R.id.menu_titlebar)
    MyTitleBar menuTitlebar;
    @Bind(R.id.tv_email)
    TextView tvEmail;
    @Bind(R.id.tv_weixin)
    TextView tvWeixin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.service_activity);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        menuTitlebar.setTitleText(R.string.service);
        menuTitlebar.setLeftText("", R.mipmap.back);
        tvEmail.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The text is read and trimmed at the moment of the press, so the current contents
                // of the view are what get copied.
                showPopupWindow(v, tvEmail.getText().toString().trim());
                return false;
            }
        });

        tvWeixin.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showPopupWindow(v, tvWeixin.getText().toString().trim());
                return false;
            }
        });

    }


    /**
     * Each call inflates item_popwindow anew, so one press produces one independent popup tied to
     * the text passed in.
     */
    private void showPopupWindow(View view, final String content) {
        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.item_popwindow, null);
        // The final true makes the popup focusable, which lets Back reach and dismiss it.
        final PopupWindow popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 设置按钮的点击事件
        Button button = (Button) contentView.findViewById(R.id.copy_button);
        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // This is the android.text ClipboardManager; its setText replaces any text already
                // on the clipboard.
                ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setText(content);
                ToastUtil.showToast(ServiceActivity.this, getResources().getString(R.string.copy_succeed));
                // Dismissing here closes the popup once the toast has confirmed the copy.
                popupWindow.dismiss();
            }
        });

        // Touch stays enabled so the copy button receives taps.
        popupWindow.setTouchable(true);

        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
                return false;
            }
        });

        // 如果不设置PopupWindow的背景，有些版本就会出现一个问题：无论是点击外部还是Back键都无法dismiss弹框
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        // 设置好参数之后再show
        popupWindow.showAsDropDown(view);
    }

}
