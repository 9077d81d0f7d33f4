package com.example.campus;

import android.widget.Toast;

import com.baidu.mapapi.MKGeneralListener;

final class MapNetworkListener implements MKGeneralListener {
    final Campus_map activity;

    MapNetworkListener(Campus_map campus_map) {
        activity = campus_map;
    }

    /**
     * Only network state 2 shows the network error toast. Other states are ignored.
     */
    public final void onGetNetworkState(int state) {
        if (state == 2)
            Toast.makeText(activity.getApplication(), activity.getString(R.string.netexception), Toast.LENGTH_LONG).show();
    }

    /**
     * Only permission state 300 shows the key error message.
     */
    public final void onGetPermissionState(int state) {
        if (state == 300)
            Campus_map.showToast(activity, "API KEY错误");
    }
}
