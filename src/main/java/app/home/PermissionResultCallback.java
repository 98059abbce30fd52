/*
 * Callback that receives a permission result and casts it to Boolean; a non-Boolean result throws
 * ClassCastException.
 */
package app.home;

import androidx.activity.result.b_2;

public final class PermissionResultCallback implements b_2
{
	@Override
	public final void a(Object result)
	{
		Boolean granted = (Boolean) result;
		int initTrigger = HomeFragment.INIT_TRIGGER;
	}
}
