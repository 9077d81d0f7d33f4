/*
 * Opens Leader_detail for the tapped leader, passing the item's name as leader_title and its link
 * as leader_detail_url. The click position indexes Campus_leader.items directly, so items must be
 * in the same order as the rows shown.
 */
package com.example.campus;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

final class CampusLeaderItemClick
        implements android.widget.AdapterView.OnItemClickListener
{

    public final void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        Intent intent = new Intent(campusLeader, Leader_detail.class);
        intent.putExtra("leader_title", (String)((Map)campusLeader.items.get(i)).get("name"));
        intent.putExtra("leader_detail_url", (String)((Map)campusLeader.items.get(i)).get("link"));
        campusLeader.startActivity(intent);
    }

    CampusLeaderItemClick(Campus_leader obj)
    {
        super();
        campusLeader = obj;
    }

    final Campus_leader campusLeader;
}
