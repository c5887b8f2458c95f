/*
 * Builds a bottom-anchored choice dialog with two visible rows, camera and album, and reports taps
 * to a CameraListener. A caller constructs it with that listener, calls getCameraDialog to
 * inflate, size, position and show the dialog, and later calls dismissDialog. Row taps only notify
 * the listener and leave the dialog open. The static sizing and placement helpers work on any
 * Dialog and run after setContentView.
 */
package com.quadatro.quadatro.utils.custom;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.quadatro.quadatro.R;
import com.quadatro.quadatro.utils.ToolsHelper;

public class CustomDialog {
	private Context mContext;
	private Dialog dialog;

	private CameraListener mCameraListener;
	private DialogListener dialogListener;
	
	public CustomDialog(Context mContext,DialogListener dialogListener){
		this.mContext=mContext;
		this.dialogListener=dialogListener;
	}
	
	/**
	 * getCameraDialog calls mCameraListener on every tap, so use this constructor before showing
	 * it; the other constructor leaves that field null.
	 */
	public CustomDialog(Context mContext,CameraListener mCameraListener){
		this.mContext=mContext;
		this.mCameraListener=mCameraListener;
	}

	/**
	 * Each call builds a new Dialog and replaces the field, so dismissDialog reaches only the most
	 * recent one.
	 */
	public void getCameraDialog(){
		dialog=new Dialog(mContext,R.style.custom_dialog);
		View view = View.inflate(mContext, R.layout.view_upload_header, null);
		TextView tv_type_match= (TextView) view.findViewById(R.id.tv_type_match);
		TextView tv_type_activity= (TextView) view.findViewById(R.id.tv_type_activity);
		TextView tv_type_exhibition= (TextView) view.findViewById(R.id.tv_type_exhibition);
		TextView tv_type_train= (TextView) view.findViewById(R.id.tv_type_train);
		TextView tv_cancle= (TextView) view.findViewById(R.id.tv_cancle);
		
		tv_type_match.setText("相机");
		tv_type_train.setText("相册");
		
		// The inflated layout has five rows; only the two relabelled ones stay visible.
		tv_type_activity.setVisibility(View.GONE);
		tv_type_exhibition.setVisibility(View.GONE);
		tv_cancle.setVisibility(View.GONE);
				
		tv_type_match.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mCameraListener.onCameraClick();
			}
		});
		tv_type_train.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mCameraListener.onPhotoClick();
			}
		});
		
		dialog.setCanceledOnTouchOutside(true);
		dialog.setContentView(view);
		setDialogWidth(dialog,mContext,10);
		setDialogLocation(dialog,Gravity.BOTTOM,R.style.dialogWindowAnim);
		dialog.show();
	}
	
	/***
	 * 设置dialog的大小
	 */
	public static void setDialogWidth(Dialog dialog,Context mContext,int marginValues){
		Window dialogWindow = dialog.getWindow();
		   // With a null context the window keeps its default size.
		   if(mContext!=null){
		WindowManager wm =(WindowManager)mContext.getSystemService(Context.WINDOW_SERVICE);
		int width = wm.getDefaultDisplay().getWidth(); // 获取屏幕宽度
		WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
		// Both side margins are subtracted at once: with marginValues 10, the width is the screen
		// width minus dip2px of 20.
		lp.width = width-ToolsHelper.dip2px(mContext, marginValues*2);
		lp.height =  WindowManager.LayoutParams.WRAP_CONTENT;
		dialogWindow.setAttributes(lp);
		}
	}
	
	
	/** 
	 * 设置dialog的位置
	 */
	public static void setDialogLocation(Dialog dialog,int location,int animation){
		Window dialogWindow = dialog.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
	    lp.gravity = location;
	    dialogWindow.setBackgroundDrawableResource(R.color.transparent);
	    dialogWindow.setWindowAnimations(animation);
	    dialogWindow.setAttributes(lp);
	    
	}
	
	public interface DialogListener{
		void onConfirmClick();
		void onCancleClick();
	}
	
	public interface CameraListener {
		void onCameraClick();
		void onPhotoClick();
	}
	
	/**
	 * Throws NullPointerException if getCameraDialog was never called, because dialog is only
	 * assigned there.
	 */
	public void dismissDialog(){
		dialog.dismiss();
	}
}
