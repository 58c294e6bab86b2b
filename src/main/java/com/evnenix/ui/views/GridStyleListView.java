/*
 * Lays out one list of entries as a two-column grid inside the rows that the layout already
 * contains under grid_parent. Each set method creates a StyleItemView per entry and binds it. The
 * matching add method then places the view into the card at row index/2, column index%2, makes
 * that row and card visible, and attaches a click handler to the card. Click handlers capture the
 * entry and call one of six optional listener fields, which are read at tap time, so listeners can
 * be set before or after the data. setStyles and the two staff setters cap the input at six
 * entries, which is three rows.
 */
package com.evnenix.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnenix.R;
import com.evnenix.data.api.responses.StaffCoordRecommendItem;
import com.evnenix.data.api.responses.StaffRecommend;
import com.evnenix.data.api.responses.Style;
import com.evnenix.data.api.responses.StyleItem;
import com.evnenix.data.db.model.CoordCheck;
import com.evnenix.data.db.model.ItemCheck;

import java.util.List;

public class GridStyleListView extends LinearLayout {

    /**
     * Must hold LinearLayout rows whose children are RelativeLayout cards, since the add methods
     * and setItemFavorite cast to these types.
     */
    @BindView(R.id.grid_parent)
    LinearLayout parent;

    private LayoutInflater layoutInflater;

    /**
     * Each listener may be null; the click handlers then skip the callback.
     */
    private GridStyleListener styleListener;
    private GridItemListener itemListener;
    private GridItemCheckListener itemCheckListener;
    private GridCoordCheckListener coordCheckListener;
    private GridStaffListener staffListener;
    private GridStaffCoordCheckListener staffCoordCheckListener;

    public GridStyleListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        layoutInflater = LayoutInflater.from(context);
        initView();
    }

    /**
     * Example: position 3 gives row 1, column 1, the right card of the second row. The position
     * must address an existing row and card, otherwise getChildAt returns null and the visibility
     * calls that follow throw.
     */
    private void addCoordCheckView(int position, CoordCheck coordCheck, StyleItemView child) {
        int row = position / 2;
        int col = position % 2;
        LinearLayout rowLayout = (LinearLayout) parent.getChildAt(row);
        rowLayout.setVisibility(View.VISIBLE);

        RelativeLayout cardLayout = (RelativeLayout) rowLayout.getChildAt(col);
        cardLayout.setVisibility(View.VISIBLE);
        // The child is appended, not swapped. Calling a set method again stacks a second
        // StyleItemView in the card, and setItemFavorite reads only the first child.
        cardLayout.addView(child);
        // The handler goes on the card rather than on the child, so a tap anywhere in the cell
        // dispatches the captured entry.
        cardLayout.setOnClickListener(view -> onCoordCheckClicked(coordCheck, view));
    }

    private void addStyleView(int position, Style style, StyleItemView child) {
        int row = position / 2; // two items per row
        int col = position % 2;
        LinearLayout rowLayout = (LinearLayout) parent.getChildAt(row);
        rowLayout.setVisibility(View.VISIBLE);

        RelativeLayout cardLayout = (RelativeLayout) rowLayout.getChildAt(col);
        cardLayout.setVisibility(View.VISIBLE);
        cardLayout.addView(child);
        // Style cards report to styleListener, which setListener assigns.
        cardLayout.setOnClickListener(view -> onStyleClicked(style, view));
    }

    private void addItemView(int position, StyleItem styleItem, StyleItemView child) {
        int row = position / 2; // two items per row
        int col = position % 2;
        LinearLayout rowLayout = (LinearLayout) parent.getChildAt(row);
        rowLayout.setVisibility(View.VISIBLE);

        RelativeLayout cardLayout = (RelativeLayout) rowLayout.getChildAt(col);
        cardLayout.setVisibility(View.VISIBLE);
        cardLayout.addView(child);
        cardLayout.setOnClickListener(view -> onItemClicked(styleItem, view));
    }

    private void addItemCheckView(int position, ItemCheck itemCheck, StyleItemView child) {
        int row = position / 2; // two items per row
        int col = position % 2;
        LinearLayout rowLayout = (LinearLayout) parent.getChildAt(row);
        rowLayout.setVisibility(View.VISIBLE);

        RelativeLayout cardLayout = (RelativeLayout) rowLayout.getChildAt(col);
        cardLayout.setVisibility(View.VISIBLE);
        cardLayout.addView(child);
        cardLayout.setOnClickListener(view -> onItemCheckClicked(itemCheck, view));
    }

    private void addStaffCoordView(int position, StaffCoordRecommendItem item, StyleItemView child) {
        int row = position / 2; // two items per row
        int col = position % 2;
        LinearLayout rowLayout = (LinearLayout) parent.getChildAt(row);
        rowLayout.setVisibility(View.VISIBLE);

        RelativeLayout cardLayout = (RelativeLayout) rowLayout.getChildAt(col);
        cardLayout.setVisibility(View.VISIBLE);
        cardLayout.addView(child);
        // Staff coordinate cards report to staffCoordCheckListener, which setStaffCoordListener
        // assigns.
        cardLayout.setOnClickListener(view -> onStaffCoordClicked(item, view));
    }

    private void addStaffView(int position, StaffRecommend staffRecommend, StyleItemView child) {
        int row = position / 2; // two items per row
        int col = position % 2;
        LinearLayout rowLayout = (LinearLayout) parent.getChildAt(row);
        rowLayout.setVisibility(View.VISIBLE);

        RelativeLayout cardLayout = (RelativeLayout) rowLayout.getChildAt(col);
        cardLayout.setVisibility(View.VISIBLE);
        cardLayout.addView(child);
        cardLayout.setOnClickListener(view -> onStaffClicked(staffRecommend, view));
    }

    private void onCoordCheckClicked(CoordCheck coordCheck, View view) {
        if (coordCheckListener != null) {
            coordCheckListener.onCoordChecked(coordCheck);
        }
    }

    private void onStyleClicked(Style style, View view) {
        if (styleListener != null) {
            styleListener.onStyleSelected(style);
        }
    }

    private void onItemClicked(StyleItem styleItem, View view) {
        if (itemListener != null) {
            itemListener.onItemSelected(styleItem);
        }
    }

    private void onItemCheckClicked(ItemCheck itemCheck, View view) {
        if (itemCheckListener != null) {
            itemCheckListener.onItemChecked(itemCheck);
        }
    }

    private void onStaffCoordClicked(StaffCoordRecommendItem staffCoord, View view) {
        if (staffCoordCheckListener != null) {
            staffCoordCheckListener.onStaffCoordChecked(staffCoord);
        }
    }

    private void onStaffClicked(StaffRecommend staffRecommend, View view) {
        if (staffListener != null) {
            staffListener.onStaffChecked(staffRecommend);
        }
    }

    /**
     * Visibility depends only on emptiness: an empty list hides the whole grid and adds nothing.
     * Only the rows and cards that receive an entry are made visible here.
     */
    public void setCoordChecks(List<CoordCheck> coordChecks) {
        parent.setVisibility(coordChecks.size() > 0 ? VISIBLE : GONE);
        for (int i = 0; i < coordChecks.size(); ++i) {
            CoordCheck coordCheck = coordChecks.get(i);
            StyleItemView gridStyleItemView = new StyleItemView(getContext());
            gridStyleItemView.bindCoordCheck(coordCheck);
            addCoordCheckView(i, coordCheck, gridStyleItemView);
        }
    }

    /**
     * No cap is applied, so the item count must fit within the number of cards in the layout.
     */
    public void setItems(List<StyleItem> items) {
        parent.setVisibility(items.size() > 0 ? VISIBLE : GONE);
        for (int i = 0; i < items.size(); ++i) {
            StyleItem item = items.get(i);
            StyleItemView gridStyleItemView = new StyleItemView(getContext());
            gridStyleItemView.bindStyleItem(item);
            addItemView(i, item, gridStyleItemView);
        }
    }

    /**
     * subList gives a view over the first six styles with the same indexes as the caller's list.
     * Index i therefore passes to bindStyleWithFlag as a position that maps back to the original
     * list. For example, 8 styles fill cards 0–5, and entries 6 and 7 are not shown.
     */
    public void setStyles(List<Style> styles, StyleItemView.OnStyleItemFavoriteClickListener listener, boolean hotStyle) {
        // Limit max item row to 3
        List<Style> newStyles = styles.size() > 6 ? styles.subList(0, 6) : styles;
        parent.setVisibility(newStyles.size() > 0 ? VISIBLE : GONE);
        for (int i = 0; i < newStyles.size(); ++i) {
            Style style = newStyles.get(i);
            StyleItemView gridStyleItemView = new StyleItemView(getContext());
            // hotStyle is forwarded to every item's bind unchanged.
            gridStyleItemView.bindStyleWithFlag(style, i, listener, hotStyle);

            addStyleView(i, style, gridStyleItemView);
        }
    }

    public void setItemChecks(List<ItemCheck> itemChecks) {
        parent.setVisibility(itemChecks.size() > 0 ? VISIBLE : GONE);
        parent.setVisibility(VISIBLE);
        for (int i = 0; i < itemChecks.size(); ++i) {
            ItemCheck itemCheck = itemChecks.get(i);
            StyleItemView gridStyleItemView = new StyleItemView(getContext());
            // Item checks are bound without a favorite listener, so taps on them reach the caller
            // only through the card's handler.
            gridStyleItemView.bindItemCheck(itemCheck);
            addItemCheckView(i, itemCheck, gridStyleItemView);
        }
    }

    /**
     * Like setStyles, this keeps at most six entries. The visibility test reads the uncapped list,
     * which gives the same result because both lists are either empty or non-empty.
     */
    public void setStaffRecommends(List<StaffRecommend> staffRecommends, StyleItemView.OnStyleItemFavoriteClickListener listener) {
        // Limit max item row to 3
        List<StaffRecommend> newStaffRecommends = staffRecommends.size() > 6 ? staffRecommends.subList(0, 6) : staffRecommends;
        parent.setVisibility(staffRecommends.size() > 0 ? VISIBLE : GONE);
        for (int i = 0; i < newStaffRecommends.size(); ++i) {
            StaffRecommend staffRecommend = newStaffRecommends.get(i);
            StyleItemView gridStyleItemView = new StyleItemView(getContext());
            gridStyleItemView.bindStaffRecommend(staffRecommend, i, listener);
            addStaffView(i, staffRecommend, gridStyleItemView);
        }
    }

    public void setStaffCoordRecommends(List<StaffCoordRecommendItem> staffCoordRecommends, StyleItemView.OnStyleItemFavoriteClickListener listener){
        // Same six-entry cap, so a larger list still fills only rows 0 to 2.
        List<StaffCoordRecommendItem> newStaffCoordRecommends = staffCoordRecommends.size() > 6 ? staffCoordRecommends.subList(0, 6) : staffCoordRecommends;
        parent.setVisibility(staffCoordRecommends.size() > 0 ? VISIBLE : GONE);
        for (int i = 0; i < newStaffCoordRecommends.size(); ++i) {
            StaffCoordRecommendItem staffCoordRecommend = newStaffCoordRecommends.get(i);
            StyleItemView gridStyleItemView = new StyleItemView(getContext());
            gridStyleItemView.bindStaffCoordRecommendItem(staffCoordRecommend, i, listener);
            addStaffCoordView(i, staffCoordRecommend, gridStyleItemView);
        }
    }

    /**
     * The inflate must come before ButterKnife.bind so that grid_parent exists when it is looked
     * up.
     */
    public void initView() {
        layoutInflater.inflate(R.layout.view_grid_style_list, this, true);
        ButterKnife.bind(this);
    }

    /**
     * These setters only store the listener. Handlers read the field at tap time, so replacing a
     * listener also affects cards already added.
     */
    public void setCoordCheckListener(GridCoordCheckListener listener) {
        coordCheckListener = listener;
    }

    public void setItemCheckListener(GridItemCheckListener listener) {
        itemCheckListener = listener;
    }

    public void setItemListener(GridItemListener listener) {
        itemListener = listener;
    }

    public void setListener(GridStyleListener listener) {
        styleListener = listener;
    }

    public void setStaffCoordListener(GridStaffCoordCheckListener listener) {
        staffCoordCheckListener = listener;
    }

    public void setStaffListener(GridStaffListener listener) {
        staffListener = listener;
    }

    /**
     * Maps the index to the same cell as the add methods (for example, index 4 gives row 2, column
     * 0) and updates the first StyleItemView in that card. It has to follow a set call that filled
     * that cell, because an empty card returns null from getChildAt(0).
     */
    public void setItemFavorite(int index, boolean favorite) {
        // two items per row
        int row = index / 2;
        int col = index % 2;

        LinearLayout rowLayout = (LinearLayout) parent.getChildAt(row);
        rowLayout.setVisibility(View.VISIBLE);

        RelativeLayout cardLayout = (RelativeLayout) rowLayout.getChildAt(col);
        StyleItemView itemView = (StyleItemView) cardLayout.getChildAt(0);
        itemView.setFavorite(favorite);
    }

    /**
     * Each callback receives the entry object that was captured when its card was added.
     */
    public interface GridCoordCheckListener {
        void onCoordChecked(CoordCheck coordCheck);
    }

    public interface GridItemCheckListener {
        void onItemChecked(ItemCheck itemCheck);
    }

    public interface GridItemListener {
        void onItemSelected(StyleItem styleItem);
    }

    public interface GridStaffListener {
        void onStaffChecked(StaffRecommend staffRecommend);
    }

    public interface GridStyleListener {
        void onStyleSelected(Style style);
    }

    public interface GridStaffCoordCheckListener {
        void onStaffCoordChecked(StaffCoordRecommendItem staffCoordRecommendItem);
    }
}
