/*
 * Shows a dialog describing the three modes. It inflates the mode info layout, looks up the eco,
 * high and low items and the OK button by id, and fills each item's label and icon. The lookups
 * are nested, so the first missing view decides the error. show is reached only when all four
 * views were found.
 */
package app.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.listener.DismissClickListener;
import app.ui.binding.ModeSwitchBinding;

import bindings.ViewBindings;

import com.google.android.material.bottomsheet.b_2;
import com.renralix.R;

import functions2.Function0;

import internal.LambdaBase;

import stdlib.Unit;

public final class ShowModeInfoDialog extends LambdaBase implements Function0
{
	public final HomeFragment fragment;

	public ShowModeInfoDialog(HomeFragment fragment)
	{
		super(0);
		this.fragment = fragment;
	}

	@Override
	public final Object invoke()
	{
		Context context = this.fragment.Z();
		// Inflated without a parent, so the root becomes the dialog's whole content.
		View root = LayoutInflater.from(context).inflate(R.layout.dialog_mode_info, null, false);
		b_2 dialog = new b_2(context);
		dialog.setContentView(root);
		// id of the first child view that could not be found
		int missingId = R.id.include_eco_item;
		// Each later lookup runs only after the previous one succeeded.
		View ecoView = ViewBindings.findChildViewById(root, R.id.include_eco_item);
		if (ecoView != null)
		{
			ModeSwitchBinding ecoItem = ModeSwitchBinding.bind(ecoView);
			View highView = ViewBindings.findChildViewById(root, R.id.include_high_item);
			if (highView != null)
			{
				ModeSwitchBinding highItem = ModeSwitchBinding.bind(highView);
				View lowView = ViewBindings.findChildViewById(root, R.id.include_low_item);
				if (lowView != null)
				{
					ModeSwitchBinding lowItem = ModeSwitchBinding.bind(lowView);
					View okButton = (TextView) ViewBindings.findChildViewById(root, R.id.tv_ok);
					if (okButton != null)
					{
						// The cast requires the layout root to be a LinearLayout and throws
						// ClassCastException otherwise.
						LinearLayout layout = (LinearLayout) root;
						ecoItem.tvMode.setText(context.getString(R.string.mode_eco));
						ecoItem.ivMode.setImageResource(R.drawable.ic_mode_eco);
						View ecoMosquito2 = ecoItem.ivMosquito2;
						// 8 is View.GONE: eco hides its second and third mosquito icons, low hides
						// only the third, and high keeps all three as the layout sets them.
						ecoMosquito2.setVisibility(8);
						View ecoMosquito3 = ecoItem.ivMosquito3;
						ecoMosquito3.setVisibility(8);
						lowItem.tvMode.setText(context.getString(R.string.mode_low));
						lowItem.ivMode.setImageResource(R.drawable.ic_mode_low);
						View lowMosquito3 = lowItem.ivMosquito3;
						lowMosquito3.setVisibility(8);
						highItem.tvMode.setText(context.getString(R.string.mode_high));
						highItem.ivMode.setImageResource(R.drawable.ic_mode_high);
						// The OK button gets a listener built from this dialog.
						okButton.setOnClickListener(new DismissClickListener(dialog, 0));
						dialog.show();
						return Unit.INSTANCE;
					}
					missingId = R.id.tv_ok;
				}
				else
				{
					missingId = R.id.include_low_item;
				}
			}
			else
			{
				missingId = R.id.include_high_item;
			}
		}
		// Reached only after a failed lookup; e.g. when just the low item is absent, the message
		// names include_low_item.
		String resourceName = root.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
}
