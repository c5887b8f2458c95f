/*
 * Keeps the user's login flag, token and user id in the private "user_manager" SharedPreferences
 * file, behind one lazily created instance. The login flag is read once in the constructor, and
 * after that saveLogin keeps the in-memory value and the stored value in step. Token and user id
 * are read from preferences on every call and default to an empty string.
 */
package com.quadatro.quadatro.acticity.base;

import android.content.Context;
import android.content.SharedPreferences;

import com.quadatro.quadatro.QuadatroApplication;

/**
 * 用于保存用户信息
 */
public class UserManager {
    private SharedPreferences mSp;

    private UserManager() {
        mSp = QuadatroApplication.getContext().getSharedPreferences("user_manager", Context.MODE_PRIVATE);
        isLogin = mSp.getBoolean("is_login", false);
    }

    private static UserManager mManager;
    private static Context mContext;
    private String token;
    private boolean isLogin = false;

    public static UserManager getInstance() {
        if (mManager == null) {
            mManager = new UserManager();
        }
        return mManager;
    }


    public void saveLogin(boolean value) {
        isLogin = value;
        // apply updates the in-memory preferences at once and writes to disk in the background.
        mSp.edit().putBoolean("is_login", value).apply();
    }

    public String getToken() {
        return mSp.getString("token", "");
    }

    public void saveToken(String token) {
        mSp.edit().putString("token", token).apply();
    }

    public String getUserId() {
        return mSp.getString("userId", "");
    }

    public void saveUserId(String userId) {
        mSp.edit().putString("userId", userId).apply();
    }

    public boolean isLogin() {
        return isLogin;
    }
}
