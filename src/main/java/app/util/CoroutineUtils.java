package app.util;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.navigation.factory.ViewModelDependencies;

import com.renralix.RenralixApp;
import com.renralix.base.presentation.navigation.BaseNavigator;

import functions.AppComponent;
import android.content.Context;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.renralix.R;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function0;

public final class CoroutineUtils {

    private CoroutineUtils() {
    }

    /**
     * The navigator of the given class that a host above the given one owns: the parent fragments
     * are asked first, nearest first, then the activity. Throws IllegalStateException when none
     * of them has one.
     */
    public static <T extends BaseNavigator> T createNavigator(ViewModelDependencies host, Class<T> navigatorClass) {
        Object owner = host;
        while (owner != null) {
            if (owner != host && owner instanceof ViewModelDependencies) {
                BaseNavigator navigator = ((ViewModelDependencies) owner).getNavigator();
                if (navigatorClass.isInstance(navigator)) {
                    return navigatorClass.cast(navigator);
                }
            }
            if (owner instanceof Fragment) {
                Fragment fragment = (Fragment) owner;
                owner = fragment.getParentFragment() != null ? fragment.getParentFragment() : fragment.getActivity();
            } else {
                owner = null;
            }
        }
        if (host instanceof FragmentActivity && navigatorClass.isInstance(host.getNavigator())) {
            return navigatorClass.cast(host.getNavigator());
        }
        throw new IllegalStateException("No " + navigatorClass.getSimpleName() + " above " + host);
    }

    /**
     * The app component of the application the fragment is attached to; RenralixApp builds it on
     * first use.
     */
    public static AppComponent getAppComponent(Fragment fragment) {
        return ((RenralixApp) fragment.requireContext().getApplicationContext()).getComponentLazy().getValue();
    }

    /**
     * Throws the failure a suspend lambda was resumed with; a plain value passes.
     */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /**
     * A dialog asking to confirm title: OK runs action, Cancel only closes the dialog.
     */
    public static void showConfirmDialog(Context context, String title, Function0<?> action) {
        new MaterialAlertDialogBuilder(context)
                .setTitle(title)
                .setPositiveButton(R.string.ok, (dialog, which) -> action.invoke())
                .setNegativeButton(R.string.cancel, null)
                .show();
    }
}
