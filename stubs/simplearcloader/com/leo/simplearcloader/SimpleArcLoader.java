/* Stand-in for the SimpleArcLoader library (written from its callers): a view that shows one solid arc and spins it while running. */
package com.leo.simplearcloader;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.ArcShape;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

public class SimpleArcLoader extends View {
	private boolean running;

	public SimpleArcLoader(Context context) {
		super(context);
	}

	/** The loader's drawable is made anew from the configuration. */
	public void refreshArcLoaderDrawable(ArcConfiguration configuration) {
		ShapeDrawable arc = new ShapeDrawable(new ArcShape(0, configuration.sweepAngle));
		arc.getPaint().setColor(configuration.color);
		setBackground(arc);
	}

	public void start() {
		RotateAnimation spin = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		spin.setDuration(1000);
		spin.setRepeatCount(Animation.INFINITE);
		startAnimation(spin);
		running = true;
	}

	public void stop() {
		clearAnimation();
		running = false;
	}

	public boolean isRunning() {
		return running;
	}
}
