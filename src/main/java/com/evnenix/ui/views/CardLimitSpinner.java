/*
 * A Spinner that shows a hint until the user picks a real item. populate builds an adapter holding
 * the items plus the hint as a last entry, hides that entry from the dropdown by reporting one
 * fewer item, and selects it so the hint shows first. A selection listener clears hintShowing and
 * notifies the CardLimitSelectedListener when a real item is picked. populate must run before
 * getSelected or setSelection(String), which read items.
 */
package com.evnenix.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.List;

public class CardLimitSpinner extends Spinner {

    /**
     * True from populate until a position inside items is selected.
     */
    boolean hintShowing;

    public interface CardLimitSelectedListener {
        void onSelected();
    }

    List<String> items;
    CardLimitSelectedListener selectedListener;

    public CardLimitSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private ArrayAdapter<String> createAdapter(Context context, String hint) {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                context, android.R.layout.simple_spinner_item) {
            // the last entry is the hint and is left out of the list
            @Override
            public int getCount() {
                // Example: three items plus the hint give a super count of 4, reported as 3.
                // Positions 0 to 2 appear in the dropdown, and position 3 holds the hint.
                return super.getCount() - 1;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                // getCount() here is the reduced count, so this matches only the hint position.
                // Its text is emptied and set as a hint so it shows in the hint style.
                if(position == getCount()) {
                    ((TextView)v.findViewById(android.R.id.text1)).setText("");
                    ((TextView)v.findViewById(android.R.id.text1)).setHint(hint);
                }
                return v;
            }
        };
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        return adapter;
    }

    private void setupAdapter(ArrayAdapter<String> adapter, String hint) {
        hintShowing = true;
        // The hint is added after the items, so it becomes the last entry.
        adapter.add(hint);
        setAdapter(adapter);
        // The spinner's count comes from the adapter's reduced count, which equals the hint's
        // index, so this selects the hint.
        setSelection(getCount());
        setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Only indexes into items count as a choice; selecting the hint position leaves
                // the flag set and notifies no one.
                if (position < items.size()) {
                    hintShowing = false;
                    if (selectedListener != null) selectedListener.onSelected();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    public void populate(Context context, List<String> items, String hint) {
        ArrayAdapter<String> adapter = createAdapter(context, hint);
        // Stored here because the selection listener and the lookup methods index into this list.
        this.items = items;
        adapter.addAll(items);
        setupAdapter(adapter, hint);
    }

    public boolean isHintShowing() { return hintShowing; }

    public String getSelected() {
        // Positions map straight onto items because the hint sits after them.
        return items.get(getSelectedItemPosition());
    }

    public void setListener(CardLimitSelectedListener selectedListener) {
        this.selectedListener = selectedListener;
    }

    /**
     * A null value or one not in items leaves the selection unchanged. A match selects that index,
     * which reaches the listener and clears hintShowing.
     */
    public void setSelection(String value) {
        if (value != null) {
            int index = items.indexOf(value);
            if (index >= 0) setSelection(index);
        }
    }
}
