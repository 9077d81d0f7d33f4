/*
 * Shows a list inside a ViewSwitcher, with the list layout at index 0 and the progress page at
 * index 1, and configures the shared ImageLoader for pictures. When the network is up and offline
 * mode is off, it starts LeaderLoadTask. That task is given this activity, so it can reach the
 * package-private items, listView and displayOptions fields. Row clicks go to
 * CampusLeaderItemClick.
 */
package com.example.campus;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.example.campusapp.util.OfflineMode;
import com.example.campusapp.util.NetworkUtil;
import com.example.campusapp.util.ToastHelper;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;

public class Campus_leader extends BaseActivity {

	ListView listView;
	TextView titleView;
	// 实例化图片类
	ImageLoader imageLoader = ImageLoader.getInstance();
	// 配置图片参数
	DisplayImageOptions displayOptions;
	// 新建一個items對象，用來綁定數據源
	List items = new ArrayList();
	private Button backButton;
	ViewSwitcher viewSwitcher;

	@Override
	public final void initViews() {
		setContentView(R.layout.campus_leader);
		viewSwitcher = (ViewSwitcher) findViewById(R.id.campus_leader_viewSwitcher);
		titleView = (TextView) findViewById(R.id.mleadtitle);
		// ImageLoader.getInstance returns a process-wide singleton, and init has to run before any
		// image is displayed; the library ignores a repeated init on a loader that is already
		// configured.
		imageLoader.init(ImageLoaderConfiguration.createDefault(this));
		// A missing URI and a failed load both show ic_launcher. Images are cached in memory and
		// on disk, decoded as RGB_565 (2 bytes per pixel instead of 4 for ARGB_8888), scaled to
		// the target size and faded in over 300 ms.
		displayOptions = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.ic_launcher)
				.showImageOnFail(R.drawable.ic_launcher).resetViewBeforeLoading(true)
				.cacheOnDisk(true).cacheInMemory(true)
				.imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565)
				.considerExifParams(true)
				.displayer(new FadeInBitmapDisplayer(300)).build();
		backButton = (Button) findViewById(R.id.leader_back_btn);
		backButton.setOnClickListener(new CampusLeaderCloseClick(
				Campus_leader.this));
		// 初始化listview
		View contentView = getLayoutInflater().inflate(R.layout.leadlist, null);
		// The list is looked up in the inflated layout, not through the activity, because it only
		// becomes part of the screen once it is added to the switcher.
		listView = (ListView) contentView.findViewById(R.id.mcampus_leader);
		viewSwitcher.addView(contentView);
		viewSwitcher.addView(getLayoutInflater().inflate(
				R.layout.layout_progress_page, null));
		// Network up with OfflineMode.enabled false starts the load; every other case shows the
		// toast.
		if (NetworkUtil.isNetworkAvailable(this) && OfflineMode.enabled == false) {
			new LeaderLoadTask(this).execute();
		} else if (NetworkUtil.isNetworkAvailable(this) == false || OfflineMode.enabled == true) {
			ToastHelper.showToast(getString(R.string.nonetoast),
					1000, false, false);
		}
		listView.setOnItemClickListener(new CampusLeaderItemClick(
				Campus_leader.this));
	}

}
