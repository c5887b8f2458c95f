/*
 * Wraps the Umeng share SDK for one screen. getInstance hands back a helper bound to the given
 * Activity, reusing the cached one only for that same Activity. Each share method builds an image
 * and a web link, then opens the share board with this helper as the result listener. onResult
 * shows a success toast and calls the optional ShareBack, and onError logs the cause and shows a
 * failure toast. The host Activity must pass its onActivityResult to this helper so the SDK can
 * deliver platform results.
 */
package com.calnevia.share;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.lang.ref.WeakReference;
import java.util.Map;

public class ShareHelper implements UMAuthListener, UMShareListener
{

	/**
	 * Base address; the share and invitation methods append their own paths and query strings to
	 * it.
	 */
	public final static String SHARE_URL = "http://api.share.example/";// 分享的主地址
	public final static int SHARE_QQ = 10000;
	public final static int SHARE_QZONE = 10001;
	public final static int SHARE_SINA = 10002;
	public final static int SHARE_WEIXIN = 10004;

	/**
	 * Held weakly, so a closed screen is not kept alive by it; a share in progress holds the
	 * helper through its callback.
	 */
	private static WeakReference<ShareHelper> mShare = new WeakReference<>(null);
	/**
	 * Used for toasts and for forwarding activity results, and compared by identity in getInstance
	 * to decide whether the cached helper can be reused.
	 */
	private Activity mActivity = null;

	public interface ShareBack
	{
		void onShareBack();
	}

	/**
	 * Optional; it stays null when the helper is built through the one-argument getInstance, and
	 * onResult then skips it.
	 */
	private ShareBack mShareBack = null;

	private ShareHelper(Activity ac, ShareBack shareBack)
	{
		mActivity = ac;
		mShareBack = shareBack;
	}

	/**
	 * Creates a config that requires authorization before user info is fetched, then applies it to
	 * the SDK instance for this context and returns that instance; each call sets the config
	 * again.
	 */
	public static UMShareAPI getShareAPI(Context context)
	{
		UMShareConfig config = new UMShareConfig();
		config.isNeedAuthOnGetUserInfo(true);

		UMShareAPI mShareAPI = UMShareAPI.get(context);
		mShareAPI.setShareConfig(config);

		return mShareAPI;
	}

	/**
	 * A new helper is made when the cached one is gone or belongs to another Activity. When the
	 * cached one is reused, sb is ignored and the helper keeps the ShareBack it was first given.
	 */
	public static ShareHelper getInstance(Activity ac, ShareBack sb)
	{
		ShareHelper share = mShare.get();
		if (share == null)
		{
			share = new ShareHelper(ac, sb);
		} else if (share.mActivity != ac)
		{
			share = new ShareHelper(ac, sb);
		}
		// The cache is re-wrapped so it always points at the helper just returned.
		mShare = new WeakReference<>(share);
		return share;
	}

	/**
	 * Same reuse rule as the two-argument form, but a new helper gets no ShareBack; a reused one
	 * keeps whatever ShareBack it already had.
	 */
	public static ShareHelper getInstance(Activity ac)
	{
		ShareHelper share = mShare.get();
		if (share == null)
		{
			share = new ShareHelper(ac, null);
		} else if (share.mActivity != ac)
		{
			share = new ShareHelper(ac, null);
		}
		mShare = new WeakReference<>(share);
		return share;
	}

	/**
	 * 转发第三方平台的回调结果
	 * 
	 * @param requestCode
	 * @param resultCode
	 * @param data
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// A helper built with a null Activity passes nothing on to the SDK.
		if (mActivity != null)
		{
			UMShareAPI.get(mActivity).onActivityResult(requestCode, resultCode, data);
		}

	}

	/**
	 * 授权回调
	 * 
	 * @param share_media
	 *            授权平台
	 */
	@Override
	public void onStart(SHARE_MEDIA share_media)
	{

	}

	/**
	 * 授权回调
	 * 
	 * @param share_media
	 *            授权平台
	 * @param i
	 * @param map
	 *            授权返回的信息
	 */
	@Override
	public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map)
	{
	}

	@Override
	public void onError(SHARE_MEDIA share_media, int i, Throwable throwable)
	{

	}

	@Override
	public void onCancel(SHARE_MEDIA share_media, int i)
	{

	}

	@Override
	public void onResult(SHARE_MEDIA share_media)
	{
		Toast.makeText(mActivity, "分享成功", Toast.LENGTH_SHORT).show();
		if (mShareBack != null)
		{
			mShareBack.onShareBack();
		}
	}

	@Override
	public void onError(SHARE_MEDIA share_media, Throwable throwable)
	{
		Log.i("home", "失败原因：" + throwable.toString());
		Toast.makeText(mActivity, "分享失败", Toast.LENGTH_SHORT).show();

	}

	@Override
	public void onCancel(SHARE_MEDIA share_media)
	{

	}

	/**
	 * 分享体验
	 * 
	 * @param context
	 * @param type
	 *            内容类型
	 * @param contentId
	 *            对应的类型id
	 * @param imgUrl
	 *            缩略图
	 * @param title
	 *            标题
	 */
	public void shareExperience(final Activity context, int contentId, int type, String title, String imgUrl)
	{
		UMImage image;
		UMImage thumb;
		// A null or empty imgUrl falls back to the launcher icon for both the image and its
		// thumbnail.
		if (!TextUtils.isEmpty(imgUrl))
		{
			image = new UMImage(context, imgUrl);
			thumb = new UMImage(context, imgUrl);// 缩略图
		} else
		{
			image = new UMImage(context, R.drawable.ic_launcher11);
			thumb = new UMImage(context, R.drawable.ic_launcher11);
		}
		image.setThumb(thumb);
		// With type 2 and contentId 15 the link ends in "mobile/share.do?type=2&id=15"; note that
		// contentId comes first in the parameter list.
		String url = SHARE_URL + "mobile/share.do?type=" + type + "&id=" + contentId;
		UMWeb web = new UMWeb(url);
		web.setTitle(title);
		web.setThumb(thumb); // 缩略图
		web.setDescription("来自示例应用的分享...");

		// The SDK reports the outcome to this helper's onResult, onError or onCancel.
		new ShareAction(context).withMedia(image).withMedia(web)
				.setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.SINA)
				.setCallback(this).open();

	}

	/**
	 * 邀请好友
	 */
	public void inviteFreiend(final Activity context, String title, String mInvitationCode)
	{
		UMImage image = new UMImage(context, R.drawable.ic_launcher11);
		UMImage thumb = new UMImage(context, R.drawable.ic_launcher11);
		image.setThumb(thumb);
		// The code is appended as given; for "AB12" the link ends in
		// "mobile/shareRegister.do?invate_code=AB12".
		String url = SHARE_URL + "mobile/shareRegister.do?invate_code=" + mInvitationCode;
		final UMWeb web = new UMWeb(url);
		web.setTitle(title);
		web.setThumb(thumb);
		web.setDescription("在这里你总会找到自己的圈子和志同道合的改装好友");
		new ShareAction(context).withMedia(image).withMedia(web)
				.setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.SINA)
				.setCallback(this).open();

	}

	/**
	 * 分享活动报名 清单
	 */
	public void shareApplyList(Activity context, final String listUrl)
	{
		UMImage image = new UMImage(context, R.drawable.ic_launcher11);
		UMImage thumb = new UMImage(context, R.drawable.ic_launcher11);
		image.setThumb(thumb);
		final UMWeb web = new UMWeb(listUrl);
		web.setTitle("示例应用");
		web.setThumb(thumb);
		web.setDescription("活动报名清单");
		// This board adds a custom copy-link button, and its clicks go to the listener below
		// instead of straight to a share.
		new ShareAction(context).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QQ, SHARE_MEDIA.SMS)
				.addButton("umeng_sharebutton_copyurl", "umeng_sharebutton_copyurl", "umeng_socialize_share_web", "umeng_socialize_share_web")
				.setShareboardclickCallback(new ShareBoardlistener()
				{

					@Override
					public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media)
					{
						// Custom buttons arrive with a null platform, so the keyword set in
						// addButton tells which button was pressed.
						if (share_media == null)
						{// 点击的是复制链接
							if (snsPlatform.mKeyword.equals("umeng_sharebutton_copyurl"))
							{
								Log.i("home", "复制链接");
								ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
								cmb.setText(listUrl);
								Toast.makeText(mActivity, "复制成功", Toast.LENGTH_SHORT).show();
							}
						} else
						{
							// For a real platform, a second ShareAction sends the same image and
							// link directly, with this helper as callback so the usual toasts
							// apply. It is built on mActivity, not on the context argument.
							new ShareAction(mActivity).setPlatform(share_media).setCallback(ShareHelper.this).withMedia(image)
									.withMedia(web).share();
						}

					}
				}).setCallback(this).open();

	}

}
