/*
 * Stand-in for Realm's RealmList: a list field of a stored model class, kept with its owner.
 */
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
}
