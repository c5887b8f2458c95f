/*
 * Hosts the main screen, whose four bottom tabs each show one fragment inside R.id.content.
 * switchPage is the path for changing tabs. It hides the other fragments, adds the chosen one on
 * first use or shows it again later, commits, then marks only the matching tab view as selected.
 * The cart and person tabs first pass through checkLogin. When the user is logged out, it shows a
 * dialog leading to LoginActivity, and any result from that screen returns the user to home. A
 * static field exposes the live instance, and two back presses within two seconds end the process.
 */
package com.quadatro.quadatro;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quadatro.quadatro.acticity.LoginActivity;
import com.quadatro.quadatro.acticity.base.BaseActivity;
import com.quadatro.quadatro.acticity.base.UserManager;
import com.quadatro.quadatro.fragment.CategoryFragment;
import com.quadatro.quadatro.fragment.HomeFragment;
import com.quadatro.quadatro.fragment.PersonFragment;
import com.quadatro.quadatro.fragment.ShoppingCartFragment;
import com.melvonex.ToastUtil;

public class MainActivity1 extends BaseActivity {

    /**
     * Filled by the view binder in the order home, category, cart, person. switchPage walks this
     * array to set the selected state.
     */
    @Bind({R.id.ll_home, R.id.ll_category, R.id.ll_cart, R.id.ll_person})
    View[] mViews;

    /**
     * Each fragment field stays null until its tab is first opened. switchPage creates the
     * fragments lazily, and resetActivity nulls every one except home.
     */
    HomeFragment mHomeFragment;
    CategoryFragment mCategoryFragment;
    ShoppingCartFragment mShoppingCartFragment;
    PersonFragment mPersonFragment;
    /**
     * Request code for the login screen started from checkLogin's dialog; onActivityResult matches
     * on it.
     */
    int loginRequest = 1000;
    static MainActivity1 mMainActivity1;
    /** The live main screen, or null when none exists. */
    public static MainActivity1 getInstance() {
        return mMainActivity1;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field is cleared only if it still points to this instance. A newer activity's
        // reference is therefore not wiped when an older one is destroyed.
        if (mMainActivity1 == this) {
            mMainActivity1 = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity_layout);
        ButterKnife.bind(this);

        // switchPage reads mViews, so it must run after ButterKnife.bind. On first launch this
        // call creates and adds the home fragment.
        switchPage(R.id.ll_home);
        mMainActivity1 = this;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so both a successful login and a cancelled one return to the
        // home tab.
        if(requestCode == loginRequest){
            switchPage(R.id.ll_home);
        }
    }

    /**
     * Drops the category, cart and person fragments so that each is rebuilt on its next use. It
     * keeps home, switches to it, and then shows the exit_succeed toast.
     */
    public void resetActivity() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mCategoryFragment != null) {
            transaction.remove(mCategoryFragment);
        }
        if (mShoppingCartFragment != null) {
            transaction.remove(mShoppingCartFragment);
        }
        if (mPersonFragment != null) {
            transaction.remove(mPersonFragment);
        }
        // commitAllowingStateLoss lets the commit go ahead even after state has been saved. The
        // cost is that the change is lost if the activity is later restored.
        transaction.commitAllowingStateLoss();
        mCategoryFragment = null;
        mShoppingCartFragment = null;
        mPersonFragment = null;
        // The fields are nulled before this call, so later visits to those tabs take the add
        // branch and create fresh fragments.
        switchPage(R.id.ll_home);
        ToastUtil.showToast(this, getResources().getString(R.string.exit_succeed));
    }

    @Override
    public boolean checkLogin() {
        // Returns false at once while the dialog is still showing. The caller does not wait for
        // the user's choice.
        if (!UserManager.getInstance().isLogin()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(getResources().getString(R.string.please_login));
            builder.setTitle(getResources().getString(R.string.hint));
            builder.setPositiveButton(getResources().getString(R.string.tv_ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // The result of the login screen comes back to onActivityResult under
                    // loginRequest.
                    startActivityForResult(new Intent(MainActivity1.this, LoginActivity.class), loginRequest);
                }
            });
            builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    switchPage(R.id.ll_home);
                    ToastUtil.showToast(getApplicationContext(), getResources().getString(R.string.cancel));
                }
            });
            builder.create().show();
            return false;
        }
        return true;
    }

    /**
     * Example: tapping cart while logged in, with home and category already created, hides both of
     * them. On the first visit it adds ShoppingCartFragment; on later visits it shows the fragment
     * and calls getShoppingCart. It then marks only the cart tab as selected.
     */
    public void switchPage(int resId) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        switch (resId) {
            case R.id.ll_home:
                if (mCategoryFragment != null) {
                    transaction.hide(mCategoryFragment);
                }
                if (mShoppingCartFragment != null) {
                    transaction.hide(mShoppingCartFragment);
                }
                if (mPersonFragment != null) {
                    transaction.hide(mPersonFragment);
                }
                if (mHomeFragment == null) {
                    mHomeFragment = new HomeFragment();
                    transaction.add(R.id.content, mHomeFragment);
                } else {
                    transaction.show(mHomeFragment);
                }
                break;
            case R.id.ll_category:
                if (mHomeFragment != null) {
                    transaction.hide(mHomeFragment);
                }
                if (mShoppingCartFragment != null) {
                    transaction.hide(mShoppingCartFragment);
                }
                if (mPersonFragment != null) {
                    transaction.hide(mPersonFragment);
                }
                if (mCategoryFragment == null) {
                    mCategoryFragment = new CategoryFragment();
                    transaction.add(R.id.content, mCategoryFragment);
                } else {
                    transaction.show(mCategoryFragment);
                }
                break;
            case R.id.ll_cart:
                // When checkLogin returns false, nothing is hidden or shown, and the empty
                // transaction is still committed below.
                if (checkLogin()) {
                    if (mHomeFragment != null) {
                        transaction.hide(mHomeFragment);
                    }
                    if (mCategoryFragment != null) {
                        transaction.hide(mCategoryFragment);
                    }
                    if (mPersonFragment != null) {
                        transaction.hide(mPersonFragment);
                    }
                    if (mShoppingCartFragment == null) {
                        mShoppingCartFragment = new ShoppingCartFragment();
                        transaction.add(R.id.content, mShoppingCartFragment);
                    } else {
                        transaction.show(mShoppingCartFragment);
                        // Only revisits call getShoppingCart here; the first visit just adds the
                        // fragment.
                        mShoppingCartFragment.getShoppingCart();
                    }
                }
                break;
            case R.id.ll_person:
                if (checkLogin()) {
                    if (mHomeFragment != null) {
                        transaction.hide(mHomeFragment);
                    }
                    if (mCategoryFragment != null) {
                        transaction.hide(mCategoryFragment);
                    }
                    if (mShoppingCartFragment != null) {
                        transaction.hide(mShoppingCartFragment);
                    }
                    if (mPersonFragment == null) {
                        mPersonFragment = new PersonFragment();
                        transaction.add(R.id.content, mPersonFragment);
                    } else {
                        transaction.show(mPersonFragment);
                    }
                }
                break;
        }
        transaction.commitAllowingStateLoss();
        // The selected state follows resId whichever branch ran above.
        for (View view : mViews) {
            view.setSelected(view.getId() == resId);
        }
    }

    @OnClick({R.id.ll_home, R.id.ll_category, R.id.ll_cart, R.id.ll_person})
    public void onClickBottom(View view) {
        switchPage(view.getId());
    }

    /**
     * Time of the last back press that showed the exit toast. It starts at zero, so the first
     * press always just shows the toast.
     */
    private long backPressTime;

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the first down event of a back press is handled here. Repeats and all other keys go
        // to the default dispatch.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN
                && event.getRepeatCount() == 0) {
            long currentTime = System.currentTimeMillis();
            // Example: presses at 10000 ms and 11500 ms are 1500 ms apart, so the second press
            // exits. A second press at 12500 ms would instead reset the time and show the toast
            // again.
            if ((currentTime - backPressTime) > 2000L) {
                backPressTime = currentTime;
                ToastUtil.showToast(this, getResources().getString(R.string.exit_app));
            } else {
                finish();
                // finish is followed by System.exit and killProcess, so the whole process ends
                // rather than staying in the background.
                System.exit(0);
                android.os.Process.killProcess(android.os.Process.myPid());
            }
            // The back press is consumed in both branches.
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
