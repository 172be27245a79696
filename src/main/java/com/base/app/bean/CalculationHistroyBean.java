/*
 * Stores one finished calculation as a database row through SugarRecord: nine input values and the
 * result text, all kept as strings. The ten-argument constructor fills every field, and the save()
 * and listAll() methods inherited from SugarRecord write and read rows. The empty constructor lets
 * the library create instances when it loads rows.
 */
package com.base.app.bean;

import com.orm.SugarRecord;

public class CalculationHistroyBean extends SugarRecord {

    /**
     * Vaule0 to Vaule8 hold the inputs in the order the home tab reads its edit boxes; the history
     * tab labels index 0 as O2 and index 8 as QF.
     */
    String Vaule0;
    String Vaule1;
    String Vaule2;
    String Vaule3;
    String Vaule4;
    String Vaule5;
    String Vaule6;
    String Vaule7;
    String Vaule8;
    /**
     * Holds the result text exactly as shown in the result dialog, without a unit.
     */
    String Result;

    public CalculationHistroyBean() {

    }

    public CalculationHistroyBean(String vaule0, String vaule1, String vaule2, String vaule3, String vaule4, String vaule5, String vaule6, String vaule7, String vaule8, String result) {
        Vaule0 = vaule0;
        Vaule1 = vaule1;
        Vaule2 = vaule2;
        Vaule3 = vaule3;
        Vaule4 = vaule4;
        Vaule5 = vaule5;
        Vaule6 = vaule6;
        Vaule7 = vaule7;
        Vaule8 = vaule8;
        Result = result;
    }

    public String getVaule0() {
        return Vaule0;
    }

    public String getVaule1() {
        return Vaule1;
    }

    public String getVaule2() {
        return Vaule2;
    }

    public String getVaule3() {
        return Vaule3;
    }

    public String getVaule4() {
        return Vaule4;
    }

    public String getVaule5() {
        return Vaule5;
    }

    public String getResult() {
        return Result;
    }

    public String getVaule6() {
        return Vaule6;
    }

    public String getVaule7() {
        return Vaule7;
    }

    public String getVaule8() {
        return Vaule8;
    }
}
