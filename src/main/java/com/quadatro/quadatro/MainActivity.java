package com.quadatro.quadatro;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.quadatro.quadatro.acticity.base.BaseActivity;
import com.quadatro.quadatro.acticity.base.UserManager;
import com.quadatro.quadatro.fragment.CartFragment;
import com.quadatro.quadatro.fragment.FragmentCategory;
import com.quadatro.quadatro.fragment.FragmentHome;
import com.quadatro.quadatro.fragment.FragmentMe;
import com.quadatro.quadatro.fragment.PersonFragmentCopy;

/**
 * The web shell: the same four tabs as MainActivity1, each a web page (the cart and, once logged
 * in, the person tab choose between the web page and the native screen themselves). Tab fragments
 * are made on first visit and then hidden and shown.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
    private final int[] tabs = {R.id.ll_home, R.id.ll_category, R.id.ll_cart, R.id.ll_person};
    private final Fragment[] fragments = new Fragment[4];

    /**
     * Brings the shell to the front from any screen, closing those above it.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity_layout);
        for (int id : tabs) {
            findViewById(id).setOnClickListener(this);
        }
        switchPage(R.id.ll_home);
    }

    @Override
    public void onClick(View v) {
        switchPage(v.getId());
    }

    public void switchPage(int resId) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < tabs.length; i++) {
            findViewById(tabs[i]).setSelected(tabs[i] == resId);
            if (tabs[i] != resId) {
                if (fragments[i] != null) {
                    transaction.hide(fragments[i]);
                }
            } else if (fragments[i] == null) {
                fragments[i] = create(i);
                transaction.add(R.id.content, fragments[i]);
            } else {
                transaction.show(fragments[i]);
            }
        }
        transaction.commitAllowingStateLoss();
    }

    private Fragment create(int tab) {
        switch (tab) {
            case 0:
                return new FragmentHome();
            case 1:
                return new FragmentCategory();
            case 2:
                return new CartFragment();
            default:
                return UserManager.getInstance().isLogin() ? new PersonFragmentCopy() : new FragmentMe();
        }
    }
}
