/*
 * Fills a spinner with prefecture names read from the local database and reports the chosen
 * prefecture to a listener. One of the two load methods must run before setPrefecture, since they
 * create the adapter it searches. loadPrefectures preselects a fixed prefecture, while
 * loadPrefecturesWithSelection appends a hint entry that is selected but hidden from the dropdown.
 * Both keep adapter positions equal to indexes in the queried list, which the selection callbacks
 * use to map back to Prefecture objects. Both keep the view in an error state until a selection
 * callback accepts a position.
 */
package com.evnenix.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.activeandroid.query.Select;
import com.evnenix.R;
import com.evnenix.data.db.dto.PrefectureDto;
import com.evnenix.data.db.model.Prefecture;

import java.util.List;

public class PrefectureSpinner extends SpinnerItemView {

    public interface PrefectureSpinnerListener {
        void onPrefectureSelected(Prefecture prefecture);
    }

    ArrayAdapter<String> adapter;
    /**
     * True from the start of a load until onItemSelected accepts a position; hasError reports it
     * directly.
     */
    boolean initializing;
    PrefectureSpinnerListener listener;

    public PrefectureSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Builds an adapter whose last entry acts as a placeholder: getCount hides it from the
     * dropdown, and getView shows it as hint text on the closed spinner.
     */
    private ArrayAdapter<String> createAdapter(Context context, final String hint) {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.item_spinner) {

            @Override
            public int getCount() {
                // not display placeholder area in dropdown list
                return super.getCount() - 1;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                // Because getCount is one less than the stored entries, position == getCount() is
                // exactly the placeholder; with 47 names plus the hint, that is position 47.
                if (position == getCount()) {
                    ((TextView) view.findViewById(android.R.id.text1)).setText("");
                    ((TextView) view.findViewById(android.R.id.text1)).setHint(hint);
                }
                return view;
            }
        };
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        return adapter;
    }

    private void addAndSelect(ArrayAdapter<String> adapter, String hint) {
        adapter.add(hint);
        spinner.setAdapter(adapter);
        // spinner.getCount() reflects the shortened count, so this selects the hint just added: 47
        // names plus the hint give a count of 47 and select index 47.
        spinner.setSelection(spinner.getCount());
    }

    private List<Prefecture> getPrefectures() {
        return new Select().from(Prefecture.class).execute();
    }

    @Override
    public boolean hasError() {
        return initializing;
    }

    public void loadPrefectures(Context context) {
        final List<Prefecture> prefectures = getPrefectures();

        this.adapter = new ArrayAdapter<>(context, R.layout.item_spinner);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        initializing = true;
        // Stays 0 when no name matches, which selects the first prefecture; reading getCount
        // before add gives the index the matching name is about to take.
        int selectIndex = 0;
        for (Prefecture p : prefectures) {
            if (p.name.equals("東京都")) {
                selectIndex = adapter.getCount();
            }
            adapter.add(p.name);
        }
        spinner.setAdapter(adapter);
        spinner.setSelection(selectIndex);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    listener.onPrefectureSelected(prefectures.get(position));
                }
                initializing = false;
                refreshError();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    public void loadPrefecturesWithSelection(Context context, String selection) {
        final List<Prefecture> prefectures = getPrefectures();

        this.adapter = createAdapter(context, selection);

        initializing = true;
        for (Prefecture p : prefectures) {
            adapter.add(p.name);
        }

        addAndSelect(adapter, selection);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Skips the hint position, so selecting the placeholder neither calls the listener
                // nor clears the error state.
                if(position < prefectures.size()) {
                    if (listener != null) {
                        listener.onPrefectureSelected(prefectures.get(position));
                    }
                    initializing = false;
                    refreshError();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    public String getError() {
        return getContext().getString(R.string.error_address_prefecture_empty);
    }

    public Prefecture getPrefecture() {
        // Looks the prefecture up by the displayed name, so the result depends on names being
        // unique; while the hint is selected, the hint text itself is passed.
        return PrefectureDto.findByName((String) spinner.getSelectedItem());
    }

    public void setListener(PrefectureSpinnerListener listener) {
        this.listener = listener;
    }

    public void setPrefecture(Prefecture prefecture) {
        if (prefecture == null) return;
        int index = adapter.getPosition(prefecture.name);
        spinner.setSelection(index);
    }
}
