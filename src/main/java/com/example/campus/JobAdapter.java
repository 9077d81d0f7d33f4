/*
 * Renders the job fragment's items list, where each entry is a map filled by JobListFetchThread
 * with the keys jop_title and jop_des. getCount reads the shared list directly, so after the
 * handler appends a page the adapter only needs notifyDataSetChanged.
 */
package com.example.campus;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.Map;

final class JobAdapter extends BaseAdapter {
    final JobNewsFragment fragment;

    JobAdapter(JobNewsFragment jobNewsFragment) {
        this.fragment = jobNewsFragment;
    }

    @Override
    public final int getCount() {
        return this.fragment.items.size();
    }

    @Override
    public final Object getItem(int i) {
        // Callers that need row data read fragment.items by position, since getItem returns null
        // and getItemId returns 0.
        return null;
    }

    @Override
    public final long getItemId(int i) {
        return 0;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        JobViewHolder jobViewHolder;
        // Rows are recycled: a view is inflated and its holder stored as the tag only when no view
        // is passed in.
        if (view == null) {
            jobViewHolder = new JobViewHolder();
            view = this.fragment.getActivity().getLayoutInflater().inflate(R.layout.layout_jop_top_item, null);
            jobViewHolder.titleView = (TextView) view.findViewById(R.id.tv_name_jop_top_item);
            jobViewHolder.descView = (TextView) view.findViewById(R.id.tv_des_jop_top_item);
            view.setTag(jobViewHolder);
        } else {
            jobViewHolder = (JobViewHolder) view.getTag();
        }
        jobViewHolder.titleView.setText(((Map) this.fragment.items.get(i)).get("jop_title").toString());
        // The description always gets three dots appended, so "Apply now" is shown as "Apply
        // now...".
        jobViewHolder.descView.setText(((Map) this.fragment.items.get(i)).get("jop_des").toString() + "...");
        return view;
    }
}
