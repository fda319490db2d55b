// Stand-in for Realm Java's io.realm.RealmObject (not served on Maven Central): the base class of
// the app's models. It holds no state, so Gson and Java serialization see only the model's fields.
package io.realm;

public abstract class RealmObject implements RealmModel {
}
