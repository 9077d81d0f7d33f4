/*
 * Acts on the choice picked in a joke item's action dialog, using the list position captured when
 * the dialog was built. Choice 0 shares through rennClient only when it reports a login, and
 * otherwise shows a toast. Choice 1 shares the text, and any other index is ignored.
 */
package com.example.campus;

import android.content.DialogInterface;

import com.example.campusapp.util.ToastHelper;

final class ItemActionDialogListener implements DialogInterface.OnClickListener {
    final JokeItemLongClickListener joke;
    /**
     * The list row the dialog refers to, fixed at construction.
     */
    private final int position;

    ItemActionDialogListener(JokeItemLongClickListener longClickListener, int i) {
        this.joke = longClickListener;
        this.position = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (i) {
            case 0:
                if (AppWelcome.rennClient.isLogin()) {
                    this.joke.activity.shareJoke(this.position);
                    return;
                }
                ToastHelper.showToast(this.joke.activity.getString(R.string.onlyrenrenuse), 2000, false, false);
                return;
            case 1:
                this.joke.activity.shareJokeText(this.position);
                return;
            default:
                return;
        }
    }
}
