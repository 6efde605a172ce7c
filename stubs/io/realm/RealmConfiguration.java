// Stand-in for Realm Java's configuration (see Realm): a file name and schema version.
package io.realm;

public class RealmConfiguration {
    private final String realmFileName;
    private final long schemaVersion;

    private RealmConfiguration(String realmFileName, long schemaVersion) {
        this.realmFileName = realmFileName;
        this.schemaVersion = schemaVersion;
    }

    public String getRealmFileName() {
        return realmFileName;
    }

    public static class Builder {
        private String name = "default.realm";
        private long schemaVersion;

        /**
         * Unlike Realm, which rejects a null or empty name, this stub accepts any name.
         */
        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            this.schemaVersion = schemaVersion;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(name, schemaVersion);
        }
    }
}
