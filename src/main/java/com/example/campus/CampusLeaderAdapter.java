/*
 * Backs Campus_leader's list, where each item is a Map. Its name, jobname and job entries fill
 * three text views. Its piclink is loaded into the image by the activity's imageLoader, with
 * displayOptions and an ImageLoadErrorListener. Row views are recycled through an ItemViewHolder
 * kept in each view's tag.
 */
package com.example.campus;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

final class CampusLeaderAdapter extends BaseAdapter {

    public final int getCount() {
        // A null list counts as empty, so no rows are shown; getItem and getView still assume a
        // non-null list.
        return items == null ? 0 : items.size();
    }

    public final Object getItem(int i) {
        return items.get(i);
    }

    public final long getItemId(int i) {
        return i;
    }

    public final View getView(int i, View view, ViewGroup viewgroup) {
        ItemViewHolder holder;
        // A row is inflated only when no recycled view is passed in, and the holder avoids
        // repeating the findViewById lookups on reuse.
        if (view == null) {
            holder = new ItemViewHolder();
            view   = campusLeader.getLayoutInflater().inflate(R.layout.list_leader_item, null);
            holder.titleText    = (TextView)view.findViewById(R.id.mleadername);
            holder.subtitleText = (TextView)view.findViewById(R.id.mleadein);
            holder.extraText    = (TextView)view.findViewById(R.id.mleadejob);
            holder.pictureView  = (ImageView)view.findViewById(R.id.mleaderimage);
            view.setTag(holder);
        } else {
            holder = (ItemViewHolder)view.getTag();
        }
        // Each item must hold non-null name, jobname and job values, since toString is called on
        // them directly.
        holder.titleText.setText(((Map)items.get(i)).get("name").toString());
        holder.subtitleText.setText(((Map)items.get(i)).get("jobname").toString());
        holder.extraText.setText(((Map)items.get(i)).get("job").toString().trim());
        campusLeader.imageLoader.displayImage((String)((Map)items.get(i)).get("piclink"),
                holder.pictureView, campusLeader.displayOptions, new ImageLoadErrorListener(this));
        return view;
    }

    public CampusLeaderAdapter(Campus_leader obj, List list) {
        super();
        items = list;
        campusLeader = obj;
    }

    List items;
    final Campus_leader campusLeader;
}
