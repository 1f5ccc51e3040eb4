/*
 * An abstract clickable span that sends every click to onSpanClick, so a subclass writes only that
 * method and keeps ClickableSpan's link behaviour.
 */
package com.gallefen.jni;

import android.text.style.ClickableSpan;
import android.view.View;

// Its colours are taken but not drawn: nothing here shows such a span.
public abstract class QMUITouchableSpan extends ClickableSpan {

	public QMUITouchableSpan(int normalTextColor, int pressedTextColor, int normalBackgroundColor,
			int pressedBackgroundColor) {
	}

	public abstract void onSpanClick(View widget);

	@Override
	public void onClick(View widget) {
		onSpanClick(widget);
	}
}
