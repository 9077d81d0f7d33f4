/*
 * Routes taps on Two's campus shortcuts by view id. Several open RssActivity, one opens Jop_News,
 * and the rest open Net_content or StudentLoginWeb with a fixed url and a title from string
 * resources. A single new Intent is built per click, and an id without a case starts nothing.
 */
package com.example.campus;

import android.content.Intent;
import android.view.View;

final class TwoCampusClickListener implements android.view.View.OnClickListener {

    final Two two;

    public final void onClick(View view) {
    	Intent intent = new Intent();
    	switch (view.getId()) {
    	case R.id.campus_hdm:
    		// Passing the view id as campus_position lets RssActivity tell which shortcut opened
    		// it; the grouped cases below do the same with view.getId().
    		two.startActivity(intent.setClass(two, RssActivity.class).putExtra("campus_position", R.id.campus_hdm));
    		break;
    	case R.id.campus_zph:
    		two.startActivity(intent.setClass(two, Jop_News.class));
    		break;
		case R.id.campus_shj:
			two.startActivity(intent.setClass(two, Net_content.class).putExtra("url", "http://202.118.89.183/iask/?/home/explore/category-6").putExtra("title", two.getString(R.string.campus_shijin)));
			break;	
		case R.id.campus_lib:
			two.startActivity(intent.setClass(two, Net_content.class).putExtra("url", "http://202.118.84.159:8080/sms/opac/search/showSearch.action?pageSize=&xc=5").putExtra("title", two.getString(R.string.campus_tushu)));
    	    break;
		case R.id.campus_clr:
			two.startActivity(intent.setClass(two, StudentLoginWeb.class).putExtra("url", "http://i.dlmu.edu.cn/i/logout.do").putExtra("title", two.getString(R.string.xueshengmenhu)));
    	    break;
    	case R.id.campus_hds:
    	case R.id.campus_wxs:
		case R.id.campus_jz:
		case R.id.campus_xyh:
			two.startActivity(intent.setClass(two, RssActivity.class).putExtra("campus_position", view.getId()));
		break;
    	}
    }

    TwoCampusClickListener(Two obj) {
        super();
        two = obj;
    }
}
