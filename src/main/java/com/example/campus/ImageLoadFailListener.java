/*
 * Reports image-loading failures from Universal Image Loader as a short Toast over Main, with a
 * message chosen by failure type. The start and completion callbacks are overridden to do nothing.
 */
package com.example.campus;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.FailReason.FailType;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class ImageLoadFailListener extends SimpleImageLoadingListener{
	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		
	}
	
	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		String s=null;
		FailType f=failReason.getType();
		// Each FailType maps to one fixed message string, set before the single Toast below.
		switch(f){
		case DECODING_ERROR:
			s="无法解码图片！";
			break;
		case IO_ERROR:
			s="存取图片失败！";
			break;
		case NETWORK_DENIED:
			s="网络出错！";
			break;
		case OUT_OF_MEMORY:
			s="内存错误！";
			break;
		case UNKNOWN:
			s="未知错误！";
			break;
		}
		// Main is the Toast's context, so the message shows over that activity whichever view
		// failed to load.
		Toast.makeText(mainActivity, s, Toast.LENGTH_SHORT).show();
	}
	
	@Override
	public void onLoadingStarted(String imageUri, View view) {
		
	}

	final Main mainActivity;
	ImageLoadFailListener(Main mainActivity){
		this.mainActivity=mainActivity;
	}
}
