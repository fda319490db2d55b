// Stand-in for Realm Java's io.realm.RealmConfiguration (not served on Maven Central). It names the
// realm file (default.realm in the app's files folder, as Realm does); the in-process store of the
// Realm stand-in is keyed by that path. schemaVersion and deleteRealmIfMigrationNeeded are accepted
// and have nothing to do: the store lives only in memory, so there is never an old schema to migrate.
package io.realm;

import java.io.File;

public class RealmConfiguration {
    final String path;

    private RealmConfiguration(String path) {
        this.path = path;
    }

    public static class Builder {
        private final File directory;

        public Builder() {
            if (Realm.applicationContext == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
            }
            directory = Realm.applicationContext.getFilesDir();
        }

        public Builder schemaVersion(long schemaVersion) {
            return this;
        }

        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(new File(directory, "default.realm").getAbsolutePath());
        }
    }
}
