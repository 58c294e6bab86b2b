/*
 * Gender picker built on SpinnerItemView's spinner. setGenderOptions loads every Gender row
 * through ActiveAndroid, appends a no-response entry with an empty code, and adds the names to a
 * string adapter. Last, it appends the hint and selects it. The adapter hides its last entry from
 * the count, so the hint is never offered in the drop-down. hintShown, which hasError reports,
 * stays true until a real entry is selected. setGenderOptions must run before setGender, since it
 * creates the adapter.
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
import com.evnenix.data.db.dto.GenderDto;
import com.evnenix.data.db.model.Gender;

import java.util.List;

public class GenderSpinner extends SpinnerItemView {
    GenderSpinnerListener listener;
    ArrayAdapter<String> adapter;
    boolean hintShown;

    public GenderSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGenderOptions(Context context, String hint) {
        final List<Gender> genders = getGenders();
        adapter = createAdapter(context, hint);
        hintShown = true;

        Gender gender = new Gender();
        gender.code = "";
        gender.name = context.getString(R.string.registration_gender_no_response);

        genders.add(gender);

        for (Gender g : genders) {
            adapter.add(g.name);
        }
        setAdapterWithHint(adapter, hint);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Positions below genders.size() are real entries, and the hint sits at
                // genders.size(). With two stored genders plus no response, position 3 is skipped
                // and the error stays.
                if (position < genders.size()) {
                    if (listener != null) {
                        listener.onGenderSelected(genders.get(position));
                    }
                    hintShown = false;
                    refreshError();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                // do nothing
            }
        });
    }

    private ArrayAdapter<String> createAdapter(Context context, String hint) {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.item_spinner) {
            @Override
            public int getCount() {
                // Hides the hint that setAdapterWithHint adds last. getView then finds it at
                // position getCount() and shows it as empty text with a hint.
                return super.getCount() - 1;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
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

    private void setAdapterWithHint(ArrayAdapter<String> adapter, String hint) {
        adapter.add(hint);
        spinner.setAdapter(adapter);
        spinner.setSelection(spinner.getCount());
    }

    private List<Gender> getGenders() {
        return new Select().from(Gender.class).execute();
    }

    @Override
    public String getError() {
        return getContext().getString(R.string.error_gender_empty);
    }

    @Override
    public boolean hasError() {
        return hintShown;
    }

    public String getGenderCode() {
        // Looks up the Gender by its displayed name, so it relies on names being distinct. It
        // returns null when no Gender matches that name.
        final Gender gender = GenderDto.findByName((String) spinner.getSelectedItem());
        if (gender == null) {
            return null;
        }
        return gender.code;
    }

    public void setGender(Gender gender) {
        if (gender == null) {
            return;
        }

        // hintShown is not changed here; only the selection callback clears it.
        final int position = adapter.getPosition(gender.name);
        spinner.setSelection(position);
    }

    public void setListener(GenderSpinnerListener listener) {
        this.listener = listener;
    }

    public interface GenderSpinnerListener {
        void onGenderSelected(Gender gender);
    }
}
