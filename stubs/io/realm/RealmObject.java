/*
 * Stand-in for Realm's RealmObject (Realm's Android library, with its native code, can't be had
 * here): the base of the stored model classes. Serializable, so that the stand-in Realm can write
 * them to its file.
 */
package io.realm;

import java.io.Serializable;

public abstract class RealmObject implements Serializable {
}
