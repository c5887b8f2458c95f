/*
 * Settings screen that shows the app's version name and offers a logout action. onCreate sets the
 * layout, binds the views and fills in the title and version. A tap on tv_exit clears the saved
 * token and login flag through the UserManager singleton, asks the main screen to reset if
 * MainActivity1 returns an instance, and then closes this screen.
 */
package com.quadatro.quadatro.acticity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quadatro.quadatro.MainActivity1;
import com.quadatro.quadatro.R;
import com.quadatro.quadatro.acticity.base.BaseActivity;
import com.quadatro.quadatro.acticity.base.UserManager;
import com.quadatro.quadatro.utils.ToolsHelper;
import com.quadatro.quadatro.utils.custom.MyTitleBar;

public class SeetingActivity extends BaseActivity {

    @Bind(R.id.menu_titlebar)
    MyTitleBar menuTitlebar;//标题栏
    @Bind(R.id.tv_version)
    TextView tvVersion;//版本

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_activity);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        menuTitlebar.setTitleText(R.string.setting);
        menuTitlebar.setLeftText("", R.mipmap.back);
        // The version label and the name from ToolsHelper are joined with no separator, so any
        // spacing must be part of the label resource.
        tvVersion.setText(getResources().getString(R.string.version) + ToolsHelper.getVersionName(SeetingActivity.this));
    }


    @OnClick(R.id.tv_exit)
    public void onClickMessage(View view) {
        switch (view.getId()) {
            case R.id.tv_exit:
                // Token and login flag are cleared before the main screen, if one is open, is
                // reset, so the reset runs with the user already logged out.
                UserManager.getInstance().saveToken("");
                UserManager.getInstance().saveLogin(false);
                if (MainActivity1.getInstance() != null) {
                    MainActivity1.getInstance().resetActivity();
                }
                finish();
                break;
        }
    }
}
