/*
 * Wraps a context in a ThemeContextWrapper carrying the overlay resolved from
 * materialThemeOverlay, then applies any declared theme on top of it. Callers pass an attribute
 * set and default style values and use the returned context in place of the original. When no
 * overlay resolves, the original context is returned unchanged.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.renralix.R;

import theming.ThemeContextWrapper;

public final class ThemeOverlayUtils {
   public static final int[] MATERIAL_OVERLAY_ATTRS = new int[]{R.attr.materialThemeOverlay};
   public static final int[] THEME_ATTRS = new int[]{16842752, R.attr.theme};

   // Wraps the context with the material theme overlay unless that overlay is already applied.
   public static Context createThemedContext(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
      TypedArray overlayArray = context.obtainStyledAttributes(attrs, MATERIAL_OVERLAY_ATTRS, defStyleAttr, defStyleRes);
      int overlayResId = overlayArray.getResourceId(0, 0);
      overlayArray.recycle();
      boolean alreadyApplied;
      // If the context is already a wrapper for this same overlay id, no second wrapper is made,
      // so nested calls do not stack the same overlay.
      if (context instanceof ThemeContextWrapper && ((ThemeContextWrapper)context).themeResId == overlayResId) {
         alreadyApplied = true;
      } else {
         alreadyApplied = false;
      }

      if (overlayResId != 0 && !alreadyApplied) {
         ThemeContextWrapper themedContext = new ThemeContextWrapper(context, overlayResId);
         TypedArray themeArray = context.obtainStyledAttributes(attrs, THEME_ATTRS);
         int androidThemeResId = themeArray.getResourceId(0, 0);
         int themeResId = themeArray.getResourceId(1, 0);
         themeArray.recycle();
         // The first attribute in THEME_ATTRS takes precedence over R.attr.theme when both are
         // set. With neither set, the overlay is applied alone.
         if (androidThemeResId != 0) {
            themeResId = androidThemeResId;
         }

         context = themedContext;
         if (themeResId != 0) {
            themedContext.getTheme().applyStyle(themeResId, true);
         }
      }

      return context;
   }
}
