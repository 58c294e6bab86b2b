// Stand-in for it.sephiroth BottomNavigation (the served 2.0.2 is built on the old support library): a plain view.
package it.sephiroth.android.library.bottomnavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

/**
 * A row of equal-width items (icon over title) from the menu resource named by the layout attribute
 * app:bbn_entries. One item is selected (full opacity, the others half); a tap selects it and tells
 * the listener, a tap on the selected item reports a reselect. setSelectedIndex selects without
 * telling the listener.
 */
public class BottomNavigation extends LinearLayout {
    public interface OnMenuItemSelectionListener {
        void onMenuItemSelect(int itemId, int position, boolean fromUser);

        void onMenuItemReselect(int itemId, int position, boolean fromUser);
    }

    private int selectedIndex;
    private OnMenuItemSelectionListener listener;

    public BottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("bbn_entries".equals(attrs.getAttributeName(i))) setMenu(attrs.getAttributeResourceValue(i, 0));
            }
        }
    }

    /** Shows the items of a menu resource; the first one starts selected. */
    private void setMenu(int menuRes) {
        removeAllViews();
        Menu menu = new PopupMenu(getContext(), this).getMenu();
        if (menuRes != 0) new MenuInflater(getContext()).inflate(menuRes, menu);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            LinearLayout cell = new LinearLayout(getContext());
            cell.setOrientation(VERTICAL);
            cell.setGravity(Gravity.CENTER);
            cell.setPadding(0, padding, 0, padding);
            ImageView icon = new ImageView(getContext());
            icon.setImageDrawable(item.getIcon());
            cell.addView(icon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            TextView title = new TextView(getContext());
            title.setText(item.getTitle());
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            title.setGravity(Gravity.CENTER);
            cell.addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            int position = i;
            cell.setOnClickListener(v -> {
                boolean reselect = position == selectedIndex;
                setSelectedIndex(position, true);
                if (listener == null) return;
                if (reselect) listener.onMenuItemReselect(item.getItemId(), position, true);
                else listener.onMenuItemSelect(item.getItemId(), position, true);
            });
            addView(cell, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        setSelectedIndex(0, false);
    }

    public void setOnMenuItemClickListener(OnMenuItemSelectionListener listener) {
        this.listener = listener;
    }

    /** animate is accepted for the callers' sake; the change is immediate. */
    public void setSelectedIndex(int index, boolean animate) {
        if (index < 0 || index >= getChildCount()) return;
        selectedIndex = index;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setAlpha(i == index ? 1f : 0.5f);
            getChildAt(i).setSelected(i == index);
        }
    }
}
