/*
 * Base for ad providers that inflate a layout into a container and may later slide it out of view.
 * show inflates getLayoutId only when isAvailable says yes, lets the subclass fill the view
 * through prepareView, and adds it to the container. On small screens it then schedules a
 * half-second slide up or down twenty seconds later. FallbackAdManager sets the manager and active
 * fields when it picks a network. The lifecycle hooks do nothing unless a subclass overrides them.
 */
package com.mivorio.dev298605.app408796;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public abstract class AdNetwork {
	FallbackController manager;
	boolean active = false;
	private boolean started = false;

	protected void onStart(final Activity activity) {
	}

	protected abstract boolean prepareView(final Activity activity, final View view);

	protected abstract boolean isAvailable();

	/**
	 * Returns true only when a view was inflated and added. It returns false for a null activity
	 * or container, an unavailable network or a failed inflate. The result of prepareView does not
	 * change the outcome.
	 */
	public boolean show(final Activity activity, final ViewGroup container, final Direction direction) {
		if (activity == null || container == null) {
			return false;
		}

		final LayoutInflater inflater = activity.getLayoutInflater();
		final int layoutId = getLayoutId();
		View view = null;
		if (isAvailable() && inflater != null) {
			// With a null root, the layout's own root layout attributes are not applied; the
			// container's defaults take effect on addView.
			view = inflater.inflate(layoutId, null);
			if (view != null) {
				prepareView(activity, view);
			}
		}

		if (view != null) {
			container.addView(view);
			// Any direction other than DOWN or UP leaves the view in place.
			switch (direction) {
				case DOWN: {
					if (DisplayUtils.isSmallScreen(activity)) {
						// new Handler() binds to the calling thread's Looper, so show must run on
						// a thread that has one, normally the UI thread.
						final Handler handler = new Handler();
						// Moves from the view's own position to one full view height below it (toY
						// 1.0 relative to self).
						final TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
						animation.setDuration(500L);
						animation.setInterpolator(new AccelerateInterpolator(1.0f));
						animation.setAnimationListener(new ViewVisibilityListener(view));

						// The slide starts 20000 ms after the ad is added, and only if the view is
						// still reachable and not GONE by then.
						handler.postDelayed(new DelayedAnimationStarter(view, animation), 20000L);

					}
					break;
				}
				case UP: {
					if (DisplayUtils.isSmallScreen(activity)) {
						final Handler handler = new Handler();
						// Same as DOWN, except toY is -1.0, so the view moves one height upward.
						final TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f);
						animation.setDuration(500L);
						animation.setInterpolator(new AccelerateInterpolator(1.0f));
						animation.setAnimationListener(new ViewVisibilityListener(view));

						handler.postDelayed(new DelayedAnimationStarter(view, animation), 20000L);

					}
					break;
				}
			}
			return true;
		}

		return false;
	}

	protected abstract int getLayoutId();

	protected void onResume(final Activity activity) {
	}

	protected void onPause(final Activity activity) {
	}
}
