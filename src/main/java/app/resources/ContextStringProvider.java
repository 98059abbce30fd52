/*
 * Resolves string resource ids through the held Android context, failing if the lookup yields
 * null.
 */
package app.resources;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class ContextStringProvider implements StringProvider
{
	public final Context context;

	public ContextStringProvider(Context context)
	{
		this.context = context;
	}

	@Override
	public final String getString(int id)
	{
		// An unknown id makes Context.getString throw Resources.NotFoundException.
		String string = this.context.getString(id);
		Intrinsics.checkNotNullExpressionValue(string, "appContext.getString(id)");
		return string;
	}
}
