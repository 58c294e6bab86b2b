/*
 * Replaces locally stored reference tables with the lists held in this object, inside one
 * ActiveAndroid transaction. save() first clears eight model tables through deleteAll, then saves
 * each non-null list in a fixed order, and marks the transaction successful only after every step
 * returns. gmoToken, addressLimit, defaultMessage, carrierTypes, paymentReference and paymentTypes
 * are not written by save().
 */
package com.evnenix.data.api.responses;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;
import com.activeandroid.query.Delete;
import com.evnenix.data.db.model.Agreement;
import com.evnenix.data.db.model.CancelReason;
import com.evnenix.data.db.model.CardCompany;
import com.evnenix.data.db.model.CarrierType;
import com.evnenix.data.db.model.Gender;
import com.evnenix.data.db.model.MailMagazine;
import com.evnenix.data.db.model.PaymentReference;
import com.evnenix.data.db.model.PaymentTypes;
import com.evnenix.data.db.model.Prefecture;
import com.evnenix.data.db.model.ReturnWay;
import com.evnenix.data.db.model.YamatoReturnStatus;

import java.util.List;

public class Master {
    public List<Prefecture> prefs;
    public List<Gender> genders;
    public List<CardCompany> cardCompanies;
    public List<Agreement> agreements;
    public List<CancelReason> cancelReasons;
    public GmoToken gmoToken;
    public String addressLimit;
    public String defaultMessage;
    public List<ReturnWay> returnWays;
    public List<CarrierType> carrierTypes;
    public List<MailMagazine> mailMagazines;
    public PaymentReference paymentReference;
    public List<PaymentTypes> paymentTypes;
    public List<YamatoReturnStatus> yamatoReturnStatuses;

    /**
     * Deletes every row of the eight tables that save() refills. It has no transaction of its own
     * and relies on the one save() opens.
     */
    private void deleteAll() {
        new Delete().from(Prefecture.class).execute();
        new Delete().from(Gender.class).execute();
        new Delete().from(CardCompany.class).execute();
        new Delete().from(Agreement.class).execute();
        new Delete().from(CancelReason.class).execute();
        new Delete().from(ReturnWay.class).execute();
        new Delete().from(MailMagazine.class).execute();
        new Delete().from(YamatoReturnStatus.class).execute();
    }

    public void save()
    {
        ActiveAndroid.beginTransaction();
        try
        {
            // Clearing runs before any insert, so a null list leaves its table empty rather than
            // keeping rows from an earlier save.
            deleteAll();

            if (prefs != null) {
                save(this.prefs);
            }
            if (genders != null) {
                save(this.genders);
            }
            if (cardCompanies != null) {
                save(this.cardCompanies);
            }
            if (agreements != null) {
                save(this.agreements);
            }
            if (cancelReasons != null) {
                save(this.cancelReasons);
            }
            if (returnWays != null) {
                save(returnWays);
            }
            if (mailMagazines != null) {
                save(mailMagazines);
            }
            if (yamatoReturnStatuses != null) {
                save(yamatoReturnStatuses);
            }
            // Reached only if every delete and model save returned. If any of them throws, this is
            // skipped and endTransaction in the finally block rolls back the deletes as well.
            ActiveAndroid.setTransactionSuccessful();
        }
        finally {
            ActiveAndroid.endTransaction();
        }
    }

    /**
     * Saves each model in list order through ActiveAndroid's Model.save; an empty list writes
     * nothing.
     */
    private static <T extends Model> void save(List<T> models)
    {
        for (T model : models) {
            model.save();
        }
    }
}
