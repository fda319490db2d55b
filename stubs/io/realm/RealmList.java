// Stand-in for Realm Java's io.realm.RealmList (not served on Maven Central). The app uses it only
// as an unmanaged list (add, addAll, clear, iterate), which is what this plain list is.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
}
