/*
 * Turns an image-loading failure into a short toast for the campus leader list. Only the failure
 * callback does anything: it maps each FailReason type to its own Chinese message and shows it
 * through the owning adapter's campusLeader context.
 */
package com.example.campus;

import android.view.View;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class ImageLoadErrorListener extends SimpleImageLoadingListener {
	final CampusLeaderAdapter owner;
	
	ImageLoadErrorListener(CampusLeaderAdapter adapter) {
		this.owner = adapter;
	}
	
	@Override
	public void onLoadingStarted(String imageUri, View view) {
	}
	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		String message = null;
        // The message is chosen by the failure type alone. The image URI and the view are not
        // used.
        switch (failReason.getType()) {
            case IO_ERROR:
                message = "存取图片失败！";
                break;
            case DECODING_ERROR:
                message = "无法解码图片！";
                break;
            case NETWORK_DENIED:
                message = "网络出错！";
                break;
            case OUT_OF_MEMORY:
                message = "内存错误！";
                break;
            case UNKNOWN:
                message = "未知错误！";
                break;
        }
        // The toast needs a Context, which comes from the adapter's campusLeader field, not from
        // the failed view.
        Toast.makeText(owner.campusLeader, message, Toast.LENGTH_SHORT).show();

	}
	
}
