/*
 * Shows a date picker inside an alert dialog and reports the chosen date to a listener, wrapped in
 * an Observable. onAttach resolves the listener from the target fragment or else the activity.
 * onCreateDialog inflates the picker, preselects a date, bounds the range and restyles its
 * spinners. The OK button forwards the picker's values to onDateSet, Cancel calls
 * onPickerCancelled, and onDetach drops the listener.
 */
package com.evnenix.ui.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.NumberPicker;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.evnenix.R;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import rx.Observable;

public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {


    /**
     * Set in onAttach and cleared in onDetach, so results only reach a receiver while the fragment
     * is attached.
     */
    private OnDateSetListener listener;
    private DatePicker datePicker;
    /**
     * Reused for each selection; set(year, month, day) keeps the time of day from when the
     * fragment was created.
     */
    private Calendar calendar = Calendar.getInstance();

    /**
     * Finds a view by an id name in the android package, reaching the inner views of the platform
     * DatePicker.
     */
    private View findPickerById(View view, String key) {
        int id = getResources().getIdentifier(key, "id", "android");
        return view.findViewById(id);
    }

    /**
     * A null date leaves the arguments unset, so the picker falls back to 1 January 1990.
     */
    public static DatePickerFragment newInstance(Date date) {
        DatePickerFragment fragment = new DatePickerFragment();
        if (date != null) {
            Bundle arguments = new Bundle();
            arguments.putSerializable("date", date);
            fragment.setArguments(arguments);
        }
        return fragment;
    }

    /**
     * The target fragment then takes priority over the activity as the listener.
     */
    public static DatePickerFragment newInstanceWithTarget(Date date, Fragment target) {
        DatePickerFragment fragment = newInstance(date);
        fragment.setTargetFragment(target, 0);
        return fragment;
    }

    public interface OnDateSetListener {
        void onDateChosen(Observable<Date> date);
        void onPickerCancelled();
    }

    /**
     * Scans NumberPicker's declared fields by reflection for mSelectionDivider and replaces it
     * with this app's divider drawable; if no field has that name, nothing changes.
     */
    private void setDividerDrawable(NumberPicker picker) {
        Field[] fields = NumberPicker.class.getDeclaredFields();
        for (Field f : fields) {
            if (f.getName().equals("mSelectionDivider")) {
                f.setAccessible(true);
                try {
                    f.set(picker, getResources().getDrawable(R.drawable.divider_datepicker));
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Fragment target = getTargetFragment();
        try {
            // A failed cast is rethrown as a ClassCastException whose message starts with the
            // activity's description.
            listener = target != null ? (OnDateSetListener) target : (OnDateSetListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        View dialogview = getActivity().getLayoutInflater().inflate(R.layout.view_birthday_spinner, null);
        datePicker = (DatePicker) dialogview.findViewById(R.id.date_picker);
        // Months are 0-based, so this preselects 1 January 1990 unless a date was given.
        datePicker.updateDate(1990, 0, 1);
        if (getArguments() != null && getArguments().getSerializable("date") != null) {
            Calendar given = Calendar.getInstance();
            given.setTime((Date) getArguments().getSerializable("date"));
            datePicker.updateDate(given.get(Calendar.YEAR), given.get(Calendar.MONTH), given.get(Calendar.DAY_OF_MONTH));
        }

        GregorianCalendar calendar = new GregorianCalendar();
        // Month 0 is January and the time of day stays at the current time, so the earliest
        // selectable moment is that time on 1 January 1937.
        calendar.set(1937, 0, 1);
        datePicker.setMinDate(calendar.getTimeInMillis());
        // The latest selectable date is the moment the dialog is created.
        datePicker.setMaxDate(new Date().getTime());

        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Routes through onDateSet with the picker's current values, since this dialog is
                // a plain AlertDialog rather than a DatePickerDialog.
                onDateSet(datePicker, datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
            }
        }).setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onPickerCancelled();
            }
        }).setView(dialogview).create();

        // Restyles the year, month and day spinners inside the platform picker.
        final String[] keys = {"year", "month", "day"};
        for (String key : keys) {
            NumberPicker numberPicker = (NumberPicker) findPickerById(datePicker, key);
            setDividerDrawable(numberPicker);
        }
        return builder.create();
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        calendar.set(year, month, day);
        // Observable.just emits this single date to whoever subscribes.
        listener.onDateChosen(Observable.just(calendar.getTime()));
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }
}
