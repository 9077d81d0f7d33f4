/*
 * Shows one category of job news as a list that pages in more rows as it scrolls. onCreateView
 * builds a ViewSwitcher holding the list and a progress page, picks the list URL from the jobType
 * argument and calls loadData. JobListFetchThread then fetches in the background, and
 * JobNewsHandler appends the results on the UI thread. JobPageScrollListener raises page and loads
 * more when the last row shows, with canLoadMore allowing only one pending request. page, items
 * and canLoadMore are the state these classes share.
 */
package com.example.campus;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ViewSwitcher;

import com.example.campusapp.util.OfflineMode;
import com.example.campusapp.util.NetworkUtil;
import com.example.campusapp.util.ToastHelper;

import java.util.ArrayList;
import java.util.List;

public final class JobNewsFragment extends Fragment {
    /**
     * Created by the handler when the first page arrives, so it is null before that.
     */
    JobAdapter adapter;
    /**
     * False from a scroll-triggered request until the handler or loadData sets it back to true.
     */
    boolean canLoadMore;
    View footerView;
    Handler handler;
    List items;
    ListView listView;
    private int jobType;
    /**
     * 1-based: page 1 is the initial load, with the progress page showing and no adapter yet.
     */
    int page;
    Button retryButton;
    ViewSwitcher viewSwitcher;
    String url;
    /**
     * The number of rows found on the last fetched page.
     */
    int itemCount;

    public JobNewsFragment() {
        this.page = 1;
        this.canLoadMore = true;
        this.items = new ArrayList();
        this.handler = new JobNewsHandler(this);
    }

    /**
     * The type goes into the arguments bundle so onCreate can read it back, including after the
     * fragment is recreated.
     */
    public static JobNewsFragment newInstance(int i) {
        JobNewsFragment jobNewsFragment = new JobNewsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("job_fragment", i);
        jobNewsFragment.setArguments(bundle);
        return jobNewsFragment;
    }

    void loadData(String str) {
        // The else branch is the exact negation of this test, so one of the two branches always
        // runs.
        if (NetworkUtil.isNetworkAvailable(getActivity()) && !OfflineMode.enabled) {
            fetchList(str);
        } else if (!NetworkUtil.isNetworkAvailable(getActivity()) || OfflineMode.enabled) {
            // On the first page there is no list to keep, so the progress page gives way to the
            // retry button.
            if (this.page == 1) {
                this.viewSwitcher.showPrevious();
                this.viewSwitcher.setVisibility(View.GONE);
                this.retryButton.setVisibility(View.VISIBLE);
                return;
            }
            // For later pages, the scroll listener has already raised page and added the footer,
            // and this undoes both. For example, a failed page 3 sets page back to 2, and the next
            // scroll to the bottom asks for page 3 again.
            this.adapter.notifyDataSetChanged();
            if (this.listView.getFooterViewsCount() > 0) {
                this.listView.removeFooterView(this.footerView);
            }
            this.page--;
            this.canLoadMore = true;
            ToastHelper.showToast(getString(R.string.nonetoast), 1000, false, false);
        }
    }

    final void fetchList(String listURL) {
        new JobListFetchThread(this, listURL).start();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        // Missing arguments default to type 0.
        this.jobType = arguments != null ? arguments.getInt("job_fragment") : 0;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        View view = inflater.inflate(R.layout.news_main, viewGroup, false);
        this.retryButton = (Button) view.findViewById(R.id.getagain);
        this.viewSwitcher = (ViewSwitcher) view.findViewById(R.id.viewswitcher_news);
        this.footerView = getActivity().getLayoutInflater().inflate(R.layout.listviewfooter, null);
        this.listView = new ListView(getActivity());
        this.listView.setCacheColorHint(Color.argb(0, 0, 0, 0));
        this.viewSwitcher.addView(this.listView);
        // Child order matters: index 0 is the list and index 1 is the progress page, so showNext
        // reveals progress and showPrevious returns to the list.
        this.viewSwitcher.addView(getActivity().getLayoutInflater().inflate(R.layout.layout_progress_page, null));
        if (this.page == 1) {
            this.viewSwitcher.showNext();
        }
        // A type other than 0, 1 or 2 leaves url as it was.
        switch (this.jobType) {
            case 0:
                this.url = "http://jobs.campus.example/newslist.php?newsid=36";
                break;
            case 1:
                this.url = "http://jobs.campus.example/newslist.php?newsid=37";
                break;
            case 2:
                this.url = "http://jobs.campus.example/newslist.php?newsid=48";
                break;
            default:
                break;
        }
        loadData(this.url);
        this.listView.setOnItemClickListener(new JobItemClickListener(this));
        this.listView.setOnScrollListener(new JobPageScrollListener(this));
        this.retryButton.setOnClickListener(new JobRetryClickListener(this));
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeAllViewsInLayout();
        }
        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Resets paging so a recreated view starts again from page 1 with an empty list.
        this.page = 1;
        this.items.clear();
    }
}
