/*
 * Opens JobContent for a tapped job row, passing the row map's jop_link and jop_title as extras.
 * The clicked position is also used as the request code for startActivityForResult.
 */
package com.example.campus;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

final class JobItemClickListener implements AdapterView.OnItemClickListener {
    final JobNewsFragment fragment;

    JobItemClickListener(JobNewsFragment jobNewsFragment) {
        this.fragment = jobNewsFragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        Intent intent = new Intent(this.fragment.getActivity(), JobContent.class);
        // Footer views sit after the items, so position i indexes items directly.
        intent.putExtra("job_content_url", ((Map) this.fragment.items.get(i)).get("jop_link").toString());
        intent.putExtra("title_job", ((Map) this.fragment.items.get(i)).get("jop_title").toString());
        this.fragment.getActivity().startActivityForResult(intent, i);
    }
}
