// Stand-in for Realm Java's io.realm.RealmModel (not served on Maven Central): the mark of a model
// class that the in-process Realm stand-in keeps.
package io.realm;

public interface RealmModel {
}
