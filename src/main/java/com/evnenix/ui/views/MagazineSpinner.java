/*
 * Spinner of mail magazines loaded from the local ActiveAndroid table. populate fills an adapter
 * with magazine names in query order, and the spinner reports a validation error until a selection
 * event arrives. The selection callback maps the spinner position back to the loaded MailMagazine
 * list, while getMailMagazine and setMailMagazine work through the name instead. populate must run
 * before setMailMagazine, which uses the adapter that populate creates.
 */
package com.evnenix.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.activeandroid.query.Select;
import com.evnenix.R;
import com.evnenix.data.db.dto.MailMagazineDto;
import com.evnenix.data.db.model.MailMagazine;

import java.util.List;

public class MagazineSpinner extends SpinnerItemView {

    ArrayAdapter<String> adapter;

    /**
     * True from populate until the first onItemSelected. hasError returns it, so the field counts
     * as invalid until then.
     */
    boolean selectionPending;

    MagazineSpinnerListener listener;

    public MagazineSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private List<MailMagazine> getMagazines() {
        return new Select().from(MailMagazine.class).execute();
    }

    @Override
    public String getError() {
        return getContext().getString(R.string.error_magazine_empty);
    }

    /**
     * Looks the magazine up by its displayed name through MailMagazineDto, not by index.
     */
    public MailMagazine getMailMagazine() {
        String name = (String) spinner.getSelectedItem();
        return MailMagazineDto.findByName(name);
    }

    @Override
    public boolean hasError() {
        return selectionPending;
    }

    public void populate(Context context) {
        List<MailMagazine> magazines = getMagazines();
        adapter = new ArrayAdapter<>(context, R.layout.item_spinner);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        selectionPending = true;
        // Names are added in the same order as the magazines list, so adapter position i matches
        // magazines.get(i) in the selection callback.
        for (MailMagazine country : magazines) {
            adapter.add(country.name);
        }

        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    // magazines is captured from this populate call, so it stays paired with the
                    // adapter built alongside it.
                    listener.onMagazineSelected(magazines.get(position));
                }
                selectionPending = false;
                refreshError();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    public void setListener(MagazineSpinnerListener listener) {
        this.listener = listener;
    }

    public void setMailMagazine(MailMagazine magazine) {
        if(magazine == null) {
            return;
        }
        // ArrayAdapter.getPosition returns -1 when the name is not in the adapter.
        int position = adapter.getPosition(magazine.name);
        spinner.setSelection(position);
    }

    public interface MagazineSpinnerListener {
        void onMagazineSelected(MailMagazine magazine);
    }
}
