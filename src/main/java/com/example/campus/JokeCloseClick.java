/*
 * Close-button handler built for the Joke screen; a tap finishes AppManager's top activity, or
 * does nothing if none is registered.
 */
package com.example.campus;

import android.view.View;

import com.example.idmu.manager.AppManager;

final class JokeCloseClick implements View.OnClickListener {
	JokeCloseClick(Joke paramJoke) {
		this.activity = paramJoke;
	}

	public final void onClick(View paramView) {
		// Finishes AppManager's current activity, not the stored Joke reference.
		AppManager.finishActivity();
	}
	
	final Joke activity;
}
