// Stand-in for Realm Java's io.realm.Sort (not served on Maven Central).
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
