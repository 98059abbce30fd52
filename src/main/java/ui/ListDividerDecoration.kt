/*
 * Paints a divider drawable between the visible rows of a RecyclerView, inset at each side by
 * dimension resources.
 */
package ui

import android.graphics.Canvas
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.renralix.R

class ListDividerDecoration : RecyclerView.ItemDecoration() {

  val divider: Int = R.drawable.base_divider

  val insetStart: Int = R.dimen.zero

  val insetEnd: Int = R.dimen.zero

  override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
    val drawable = ContextCompat.getDrawable(parent.context, divider)

    // Every child except the last one gets a divider below it
    val childCount = parent.childCount
    val heightAdjust = 0
    for (i in 0 until childCount - heightAdjust) {
      if (i == parent.childCount - 1) {
        break
      }
      val child = parent.getChildAt(i)
      val lp = child.layoutParams as RecyclerView.LayoutParams

      // The divider starts just under the child's bottom margin and is as tall as the drawable's
      // intrinsic height. For example, a child bottom of 200 px, a margin of 8 and a height of 2
      // give y from 208 to 210.
      drawable?.setBounds(
        parent.resources.getDimensionPixelSize(insetStart),
        child.bottom + lp.bottomMargin,
        parent.width - parent.resources.getDimensionPixelSize(insetEnd),
        child.bottom + lp.bottomMargin + drawable.intrinsicHeight
      )

      drawable?.draw(canvas)
    }
  }
}
