/*
 * Declares the Realm getter and setter pairs for a week record's stored week number, percentage
 * and date.
 */
package io.realm;

import java.util.Date;

public interface WeekRealmProxyInterface {
    public int realmGet$week();
    public void realmSet$week(int value);
    public int realmGet$percentage();
    public void realmSet$percentage(int value);
    public Date realmGet$date();
    public void realmSet$date(Date value);
}
