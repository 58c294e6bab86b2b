/*
 * Stores this campaign as a RentalFrame row. save() deletes all RentalFrame rows, copies each
 * field into a new RentalFrame and saves it, all inside one ActiveAndroid transaction.
 */
package com.evnenix.data.api.responses;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Delete;
import com.evnenix.data.db.model.RentalFrame;

public class RentalCampaign {
    public String id;
    public String title;
    public String description;
    public int frameNum;
    public String startDate;
    public String endDate;
    public boolean campaignFlg;

    private void deleteAll() {
        new Delete().from(RentalFrame.class).execute();
    }

    public void save() {
        ActiveAndroid.beginTransaction();
        try {
            // Deleting first leaves only this campaign's row once the save commits. If
            // rentalFrame.save throws, the transaction is never marked successful and the delete
            // is rolled back.
            deleteAll();

            RentalFrame rentalFrame = new RentalFrame();
            rentalFrame.id = id;
            rentalFrame.title = title;
            rentalFrame.description = description;
            rentalFrame.frameNum = frameNum;
            rentalFrame.startDate = startDate;
            rentalFrame.endDate = endDate;
            rentalFrame.campaignFlg = campaignFlg;
            rentalFrame.save();

            ActiveAndroid.setTransactionSuccessful();
        }
        finally {
            ActiveAndroid.endTransaction();
        }
    }
}
