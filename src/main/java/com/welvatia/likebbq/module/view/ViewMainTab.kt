/*
 * config must come before addItem, since cells are sized when they are built. addItem appends one
 * vertical cell per TabItem to the row and records the item in items. selectPosItem then styles
 * every cell against its item. It pairs items[i] with row child i, so it relies on the row holding
 * exactly the added cells, in order. A cell click selects that cell and then reports its view,
 * index and item to the listener set by setItemClickListener.
 */
package com.welvatia.likebbq.module.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.welvatia.likebbq.databinding.ViewMainTableBinding

/**
 * Bottom tab bar: one icon over text per TabItem, in the row of view_main_table. The selected item
 * shows its selected icon and colour, the others their normal ones.
 */
class ViewMainTab(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    class TabItem(
        val text: String,
        val normalColor: Int,
        val selectedColor: Int,
        val selectedIcon: Int,
        val normalIcon: Int
    )

    /**
     * Attaching to this view puts view_main_table inside it. Its root is the row that receives the
     * cells.
     */
    private val row = ViewMainTableBinding.inflate(LayoutInflater.from(context), this, true).root
    private val items = ArrayList<TabItem>()
    private var itemClickListener: ((View, Int, TabItem) -> Unit)? = null
    /**
     * Defaults until config: 24dp icons, 12sp text, 2dp between icon and text.
     */
    private var iconWidth = 24
    private var iconHeight = 24
    private var textSize = 12f
    private var iconTextSpace = 2

    /**
     * Icon width, icon height and the space between icon and text in dp, text size in sp. Applies
     * to the items added after it.
     */
    fun config(iconWidth: Int, iconHeight: Int, textSize: Float, iconTextSpace: Int) {
        this.iconWidth = iconWidth
        this.iconHeight = iconHeight
        this.textSize = textSize
        this.iconTextSpace = iconTextSpace
    }

    fun addItem(selectedIndex: Int, vararg tabItems: TabItem) {
        for (item in tabItems) {
            // Each cell's listener captures its own index. With two items already added, the next
            // one gets 2.
            val index = items.size
            items.add(item)
            val cell = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER
                // The icon is child 0 and the text is child 1; selectPosItem casts by that order.
                addView(ImageView(context), LinearLayout.LayoutParams(dp(iconWidth), dp(iconHeight)))
                addView(TextView(context).apply {
                    text = item.text
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
                }, LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply { topMargin = dp(iconTextSpace) })
                setOnClickListener {
                    // The selection is restyled before the listener hears of the click.
                    selectPosItem(index)
                    itemClickListener?.invoke(it, index, item)
                }
            }
            // Width 0 with weight 1 shares the row evenly: three items in a 360dp row get 120dp
            // each.
            row.addView(cell, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
        // selectedIndex counts all items added so far, not only this call's. An index outside that
        // range leaves every cell in its normal look.
        selectPosItem(selectedIndex)
    }

    fun selectPosItem(index: Int) {
        items.forEachIndexed { i, item ->
            val cell = row.getChildAt(i) as LinearLayout
            val selected = i == index
            cell.isSelected = selected
            (cell.getChildAt(0) as ImageView).setImageResource(if (selected) item.selectedIcon else item.normalIcon)
            (cell.getChildAt(1) as TextView).setTextColor(if (selected) item.selectedColor else item.normalColor)
        }
    }

    fun setItemClickListener(listener: (View, Int, TabItem) -> Unit) {
        itemClickListener = listener
    }

    /**
     * Converts dp to pixels and truncates the result: at density 2.0, 24 becomes 48.
     */
    private fun dp(value: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).toInt()
}
