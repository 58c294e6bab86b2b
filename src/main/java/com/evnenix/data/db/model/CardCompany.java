/*
 * Card company rows in the card_companies table, each a code and a name. Saving an existing code
 * replaces the stored row through the unique column's replace action.
 */
package com.evnenix.data.db.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "card_companies")
public class CardCompany extends Model {

    @Column(name = Columns.CODE, onUniqueConflict = Column.ConflictAction.REPLACE, unique = true)
    public String code;

    @Column(name = Columns.NAME)
    public String name;


    public static class Columns {
        public static final String CODE = "code";
        public static final String NAME = "name";
    }
}
