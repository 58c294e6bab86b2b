/*
 * Maps rows of the ActiveAndroid table "sortConditions" to sort options with a numeric id and a
 * name, shows them as SearchChild entries, and lets them pass between components as a Parcel. Both
 * title methods return the plain name, and no icon is shown. Neither column is unique, so the same
 * id can be stored more than once.
 */
package com.evnenix.data.db.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "sortConditions")
public class SortCondition extends Model implements Parcelable, SearchChild {

    @Column(name = Columns.SORT_CONDITION_NAME)
    public String sortConditionName;

    @Column(name = Columns.SORT_CONDITION_ID)
    public int sortConditionId;

    public static class Columns {
        public static final String SORT_CONDITION_NAME = "sortConditionName";
        public static final String SORT_CONDITION_ID = "sortConditionId";
    }

    public SortCondition() {
        super();
    }

    /**
     * Converts the numeric id to text, for example 12 gives "12"; an unset id gives "0".
     */
    public String getConditionId() {
        return String.valueOf(sortConditionId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String getTitle() {
        return sortConditionName;
    }

    @Override
    public String getTitleWithCount() {
        return sortConditionName;
    }

    @Override
    public boolean isIconVisible() {
        return false;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The id is written before the name and the Parcel constructor reads them in the same
        // order, because a Parcel keeps no field names.
        dest.writeInt(this.sortConditionId);
        dest.writeString(this.sortConditionName);
    }

    protected SortCondition(Parcel in) {
        this.sortConditionId = in.readInt();
        this.sortConditionName = in.readString();
    }

    public static final Parcelable.Creator<SortCondition> CREATOR = new Parcelable.Creator<SortCondition>() {
        public SortCondition createFromParcel(Parcel source) {
            return new SortCondition(source);
        }

        public SortCondition[] newArray(int size) {
            return new SortCondition[size];
        }
    };
}
