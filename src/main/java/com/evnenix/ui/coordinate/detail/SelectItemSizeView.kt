/*
 * Shows one size row of a style item, with a size and stock label, a check button, a restock label
 * and a favorite heart, and reports taps on them to an OnSelectItemSizeClickListener. bindSize
 * sets the label text, bindSku chooses between the check button and the restock label and wires
 * their clicks, and bindFavorite wires the heart. The restock and favorite flags on the Sku are
 * flipped right after the listener is called, so the listener always receives the value from
 * before the tap. setChecked, setFavorite and setRestockHighlight repaint a row later without
 * binding it again.
 */
package com.evnenix.ui.coordinate.detail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.evnenix.R
import com.evnenix.data.api.responses.Sku
import com.evnenix.data.api.responses.StyleItem
import com.evnenix.data.type.StockType
import com.evnenix.util.FormatUtil

class SelectItemSizeView constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle) {

    @BindView(R.id.favorite_icon)
    lateinit var favoriteIcon: ImageView

    @BindView(R.id.favorite_layout)
    lateinit var favoriteLayout: LinearLayout

    @BindView(R.id.size_stock)
    lateinit var sizeStock: TextView

    @BindView(R.id.restock)
    lateinit var restock: TextView

    @BindView(R.id.item_select_button)
    lateinit var itemSelectButton: ImageView

    @BindView(R.id.item_select_layout)
    lateinit var itemSelectLayout: LinearLayout

    /**
     * Tracks whether check_on is shown and is sent to onSizeSelected on each tap. A tap never
     * changes it, so the caller must call setChecked to move the check.
     */
    private var selected = true

    init {
        // The layout must be inflated before ButterKnife.bind, which looks the lateinit fields up
        // by id in the inflated views; reading a field before bind throws.
        LayoutInflater.from(context).inflate(R.layout.item_select_size, this, true)
        ButterKnife.bind(this)
    }

    /**
     * The index arguments are passed through unchanged, but in a different order of names: bindSku
     * passes colorIndex, positionColor and position, so onSizeSelected receives them as
     * itemPosition, colorPosition and position.
     */
    interface OnSelectItemSizeClickListener {
        fun onSizeSelected(
            styleItem: StyleItem,
            sku: Sku,
            itemPosition: Int,
            colorPosition: Int,
            position: Int,
            selected: Boolean
        )

        fun onItemChecked(
            styleItem: StyleItem,
            sku: Sku,
            colorIndex: Int,
            itemIndex: Int,
            skuIndex: Int)

        fun onRestockClicked(
            id: Long,
            registered: Boolean,
            colorIndex: Int,
            positionColor: Int,
            position: Int)

        fun onFavoriteToggled(
            id: Long,
            favorite: Boolean,
            colorIndex: Int,
            positionColor: Int,
            position: Int)
    }

    /**
     * Pre-sale skus pair the size with the scheduled arrival date, and all others pair it with the
     * stock text. The restock label appears only for NO_STOCK.
     */
    fun bindSize(size: String, stock: StockType, sku: Sku) {
        if (sku.preSales) {
            sizeStock.text = FormatUtil.formatSlashPair(size, sku.scheduledArrivalDate)
        } else {
            sizeStock.text = FormatUtil.formatSlashPair(size, stock.getSearchLimitText(context))
        }
        if (stock == StockType.NO_STOCK) {
            restock.visibility = View.VISIBLE
        } else {
            restock.visibility = View.GONE
        }
    }

    fun bindSku(
        styleItem: StyleItem,
        sku: Sku,
        stock: StockType,
        colorIndex: Int,
        positionColor: Int,
        position: Int,
        skuIsSelected: Boolean,
        onSelectItemSizeClickListener: OnSelectItemSizeClickListener?
    ) {
        // A pre-sale sku hides the check button and leaves the restock label as bindSize set it.
        if (sku.preSales) {
            itemSelectButton.visibility = GONE
        } else {
            if (stock == StockType.NO_STOCK) {
                itemSelectButton.visibility = GONE
                restock.visibility = VISIBLE
                restock.text = context.getString(R.string.parts_detail_rental_add_restock)
                // Pink marks a restock that is already registered, and light black marks one that
                // is not.
                restock.setBackgroundResource(if (sku.restockRegistered) R.color.background_frame_pink else R.color.background_frame_light_black)
                restock.setOnClickListener {
                    onSelectItemSizeClickListener?.onRestockClicked(
                        sku.id, sku.restockRegistered, colorIndex, positionColor, position)
                    // Flipping the flag does not repaint the background; setRestockHighlight does
                    // that.
                    sku.restockRegistered = !sku.restockRegistered
                }
            } else {
                itemSelectButton.visibility = VISIBLE
                restock.visibility = GONE

                // Only the first size of a selected sku starts out checked
                if (skuIsSelected && position == 0) {
                    itemSelectButton.setImageResource(R.drawable.check_on)
                    selected = true
                    // Binding itself reports the first check, so each bind of a selected sku's row
                    // at position 0 calls onItemChecked again.
                    onSelectItemSizeClickListener?.onItemChecked(
                        styleItem, sku, colorIndex, positionColor, position)
                } else {
                    itemSelectButton.setImageResource(R.drawable.check_off)
                    selected = false
                }


                itemSelectLayout.setOnClickListener {
                    onSelectItemSizeClickListener?.onSizeSelected(
                        styleItem, sku, colorIndex, positionColor, position, selected)
                }
            }
        }
    }

    fun setChecked(checked: Boolean) {
        itemSelectButton.setImageResource(if (checked) R.drawable.check_on else R.drawable.check_off)
        selected = checked
    }

    fun bindFavorite(
        sku: Sku,
        colorIndex: Int,
        positionColor: Int,
        position: Int,
        onSelectItemSizeClickListener: OnSelectItemSizeClickListener?
    ) {
        // The heart reflects favoriteFlg at bind time, and a tap sends the old value and then
        // flips the flag without changing the icon; setFavorite repaints it.
        favoriteIcon.setImageResource(if (sku.favoriteFlg) R.drawable.heart_on else R.drawable.heart_off)
        favoriteLayout.setOnClickListener {
            onSelectItemSizeClickListener?.onFavoriteToggled(
                sku.id, sku.favoriteFlg, colorIndex, positionColor, position)
            sku.favoriteFlg = !sku.favoriteFlg
        }
    }

    fun setFavorite(favorite: Boolean) {
        favoriteIcon.setImageResource(if (favorite) R.drawable.heart_on else R.drawable.heart_off)
    }

    /**
     * Uses the same two colors as bindSku, with true giving pink.
     */
    fun setRestockHighlight(highlighted: Boolean) {
        restock.setBackgroundResource(if (highlighted) R.color.background_frame_pink else R.color.background_frame_light_black)
    }
}
