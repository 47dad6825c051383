/*
 * Declares the Realm accessor pairs for a pregnancy record's stored fields: its date, percentage,
 * day count and a RealmList of Week entries, each read or written through a realm-prefixed getter
 * or setter.
 */
package io.realm;

import com.fentelor.calculadoragravidez.data.Week;

import java.util.Date;

public interface PregnantRealmProxyInterface {
    public Date realmGet$date();
    public void realmSet$date(Date value);
    public int realmGet$percentage();
    public void realmSet$percentage(int value);
    public int realmGet$days();
    public void realmSet$days(int value);
    public RealmList<Week> realmGet$weeks();
    public void realmSet$weeks(RealmList<Week> value);
}
