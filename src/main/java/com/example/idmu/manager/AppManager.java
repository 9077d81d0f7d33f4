/*
 * Keeps every registered activity on one static stack shared by the whole process; close buttons
 * finish its top entry, and finishAllActivity empties it.
 */
package com.example.idmu.manager;

import android.app.Activity;
import android.content.Context;

import java.util.Stack;

/**
 * The stack of the app's open activities, the newest on top.
 */
public final class AppManager {
	private static final Stack<Activity> activityStack = new Stack<Activity>();
	private static final AppManager instance = new AppManager();

	public static AppManager getInstance() {
		return instance;
	}

	public final void addActivity(Activity activity) {
		// Stack.add appends at the end, which lastElement and pop treat as the top; adding the
		// same activity twice leaves two entries.
		activityStack.add(activity);
	}

	public final void removeActivity(Activity activity) {
		activityStack.remove(activity);
	}

	// The top of the stack, or null when none is open.
	public static Activity currentActivity() {
		return activityStack.isEmpty() ? null : activityStack.lastElement();
	}

	public final Context getContext() {
		Activity activity = currentActivity();
		return activity == null ? null : activity.getApplicationContext();
	}

	// Finishes the top screen.
	public static void finishActivity() {
		Activity activity = currentActivity();
		if (activity != null) {
			instance.finishActivity(activity);
		}
	}

	public final void finishActivity(Activity activity) {
		// Removing the activity before calling finish keeps a finishing activity off the stack; a
		// later removeActivity for it finds nothing and changes nothing.
		activityStack.remove(activity);
		activity.finish();
	}

	public final void finishAllActivity() {
		while (!activityStack.isEmpty()) {
			activityStack.pop().finish();
		}
	}

	// Closes every screen; the process itself is left to the system.
	public final void appExit(Context context) {
		finishAllActivity();
	}
}
