/*
 * Scrapes the university's current-leaders page with Jsoup on a background thread and turns it
 * into rows for the Campus_leader screen. onPreExecute flips the screen's view switcher forward,
 * and onPostExecute flips it back. Between them, doInBackground adds one map per leader to the
 * activity's shared items list. The list is then wrapped in a new CampusLeaderAdapter. A network
 * or parsing failure becomes a toast, but the list is still shown.
 */
package com.example.campus;

import android.os.AsyncTask;

import com.example.campusapp.util.ToastHelper;

import java.util.HashMap;
import java.util.Map;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public final class LeaderLoadTask extends AsyncTask {
	final Campus_leader activity;

	public LeaderLoadTask(Campus_leader leader) {
		this.activity = leader;
	}

	// Returns null on success, otherwise an error message
	@Override
	protected final Object doInBackground(Object[] params) {
		try {
			Document document = Jsoup
					.connect("http://www.dlmu.edu.cn/html/hdgk/xrld/").get();
			// Each matching table is one leader block. The first row carries the photo link, the
			// name and the job title. The fourth row, at index 3, carries the duties text.
			Elements elements = document.select("table[cellspacing=3]");
			for (int index = 0; index < elements.size(); index++) {
				Map leaderItem = new HashMap();
				String link = elements.get(index).select("tr").get(0)
						.select("td").get(0).select("a").attr("href");
				String piclink = elements.get(index).select("tr").get(0)
						.select("td").get(0).select("img").attr("abs:src");
				String name = elements.get(index).select("tr").get(0)
						.select("td").get(1).text();
				String jobname = elements.get(index).select("tr").get(0)
						.select("td").get(2).text();
				String job = elements.get(index).select("tr").get(3)
						.select("td").text();

				leaderItem.put("link", link);
				leaderItem.put("piclink", piclink);
				leaderItem.put("name", name);
				leaderItem.put("jobname", jobname);
				leaderItem.put("job", job);
				// Rows go straight into the activity's list from the worker thread. Any rows added
				// before an exception are kept and shown.
				activity.items.add(leaderItem);
			}
			return null;
		} catch (Exception e) {
			e.printStackTrace();
			// The error text comes from the activity's resources. onPostExecute tells success from
			// failure by whether this value is non-null.
			return activity.getString(R.string.netexception);
		}
	}

	@Override
	protected final void onPostExecute(Object o) {
		if (o != null) {
			// The toast shows for 1000 ms. The screen below is updated whatever the outcome.
			ToastHelper.showToast((String) o, 1000, false, false);
		}
		activity.titleView.setText(R.string.prev_leader);
		// Undoes the showNext from onPreExecute, so the switcher returns to its first child.
		activity.viewSwitcher.showPrevious();
		CampusLeaderAdapter adapter = new CampusLeaderAdapter(activity,
				activity.items);
		activity.listView.setAdapter(adapter);
	}

	@Override
	protected final void onPreExecute() {
		activity.viewSwitcher.showNext();
	}

}
