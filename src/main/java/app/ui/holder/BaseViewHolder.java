/*
 * Common base for the RecyclerView row holders below; its constructor passes the item view up and
 * then rejects a null view through Kotlin's not-null check.
 */
package app.ui.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(final View view) {
        super(view);
        Intrinsics.checkNotNull(view, "view");
    }
}
