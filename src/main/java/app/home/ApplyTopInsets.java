/*
 * Stateless three-argument callback that moves a view down by the top system inset, added to the
 * view's initial top margin.
 */
package app.home;

import android.graphics.Rect;
import android.view.View;

import kotlin.jvm.functions.Function3;

import app.insets.InsetsHelper;

import kotlin.jvm.internal.Lambda;

import app.view.ViewExtensions;

import androidx.core.view.WindowInsetsCompat;

public final class ApplyTopInsets extends Lambda implements Function3
{
	public static final ApplyTopInsets INSTANCE = new ApplyTopInsets();

	public ApplyTopInsets()
	{
		super(3);
	}

	@Override
	public final Object invoke(Object p1, Object p2, Object p3)
	{
		View view = (View) p1;
		WindowInsetsCompat insets = (WindowInsetsCompat) p2;
		Rect initialMargin = (Rect) p3;
		// Top margin is the inset top plus the initial top, e.g. a 24 px inset with an 8 px
		// initial margin gives 32 px.
		ViewExtensions.setMargins$default(view, InsetsHelper.checkAndGetInsets(view, "view", insets, "insets", initialMargin, "initialMargin", 1).top + initialMargin.top, 0, 13);
		// Hands back the same insets object it received.
		return insets;
	}
}
