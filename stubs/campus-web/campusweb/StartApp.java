/* The start command (README): runs the app under Robolectric as its launcher would, with the campus websites'
 * stand-in serving sample-content.txt and GreenMail as the SMTP server. Not part of the test run. */
package campusweb;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.GridView;
import android.widget.TextView;

import com.example.campus.AppWelcome;
import com.example.campus.Main;
import com.example.campus.MainActivity;
import com.example.campus.R;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import java.nio.file.Paths;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void run() throws Exception {
		CampusWeb.start(Integer.getInteger("socksProxyPort"));
		CampusWeb.loadSample(Paths.get("stubs/campus-web/sample-content.txt"));
		GreenMail mail = new GreenMail(new ServerSetup(Integer.getInteger("mail.smtp.port"), "127.0.0.1", "smtp"));
		mail.start();
		AppWelcome welcome = Robolectric.buildActivity(AppWelcome.class).setup().get();
		// "Do not bind", then "remind me later".
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Intent next = null;
		for (int i = 0; i < 500 && next == null; i++) {
			idle();
			next = shadowOf(welcome).getNextStartedActivity();
			Thread.sleep(20);
		}
		System.out.println("Welcome opened " + next.getComponent().getShortClassName());
		MainActivity tabs = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		System.out.println("Current tab: " + tabs.getTabHost().getCurrentTabTag());
		// Robolectric's TabHost starts no tab activity: the home tab is built as the tab would start it.
		Main home = Robolectric.buildActivity(Main.class).setup().get();
		ViewPager pager = (ViewPager) home.findViewById(R.id.mainviewpager);
		TextView title = (TextView) home.findViewById(R.id.mainImageTitle);
		for (int i = 0; i < pager.getAdapter().getCount(); i++) {
			pager.setCurrentItem(i);
			System.out.println("Banner " + (i + 1) + ": " + title.getText());
		}
		GridView grid = (GridView) home.findViewById(R.id.main_grid);
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			System.out.println("Grid " + (i + 1) + ": " + ((Map) grid.getAdapter().getItem(i)).get("mcampustv"));
		}
		mail.stop();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
}
