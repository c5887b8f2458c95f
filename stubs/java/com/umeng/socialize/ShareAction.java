// Stand-in for the Umeng share service (not served by the registries here). open() shows the share board listing
// the platforms and added buttons; a tap goes to the board listener, or shares to that platform.
// With no platform apps here, share() reports its start and then its result to the callback.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShareAction {
    private final Activity activity;
    private final List<Object> media = new ArrayList<>();
    private final List<SHARE_MEDIA> displayList = new ArrayList<>();
    private final List<SnsPlatform> buttons = new ArrayList<>();
    private UMShareListener callback;
    private ShareBoardlistener boardListener;
    private SHARE_MEDIA platform;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMImage image) {
        media.add(image);
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        media.add(web);
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        displayList.addAll(Arrays.asList(platforms));
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    /** A button of the caller's: its word and icon are resource names, its keyword comes back on a tap. */
    public ShareAction addButton(String showword, String keyword, String icon, String grayIcon) {
        SnsPlatform button = new SnsPlatform();
        int id = activity.getResources().getIdentifier(showword, "string", activity.getPackageName());
        button.mShowWord = id == 0 ? showword : activity.getString(id);
        button.mKeyword = keyword;
        buttons.add(button);
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        boardListener = listener;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public void open() {
        String[] names = new String[displayList.size() + buttons.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = i < displayList.size() ? displayList.get(i).name() : buttons.get(i - displayList.size()).mShowWord;
        }
        new AlertDialog.Builder(activity).setItems(names, (dialog, which) -> {
            SHARE_MEDIA chosen = which < displayList.size() ? displayList.get(which) : null;
            SnsPlatform entry = chosen == null ? buttons.get(which - displayList.size()) : new SnsPlatform();
            if (chosen != null) {
                entry.mKeyword = chosen.name();
                entry.mShowWord = chosen.name();
            }
            if (boardListener != null) {
                boardListener.onclick(entry, chosen);
            } else if (chosen != null) {
                setPlatform(chosen).share();
            }
        }).show();
    }

    public void share() {
        if (callback != null) {
            callback.onStart(platform);
            callback.onResult(platform);
        }
    }
}
