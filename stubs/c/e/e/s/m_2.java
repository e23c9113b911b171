// Stand-in for Firebase Firestore's settings (FirebaseFirestoreSettings), under the name MyApp calls it by.
package c.e.e.s;

public class m_2 {
    /** Whether server reads are kept in the local cache. */
    public final boolean persistence;

    m_2(boolean persistence) {
        this.persistence = persistence;
    }

    /** The settings builder. */
    public static class b {
        private boolean persistence = true;

        /** Sets whether server reads are kept in the local cache (setPersistenceEnabled). */
        public b b(boolean enabled) {
            persistence = enabled;
            return this;
        }

        /** Builds the settings (build). */
        public m_2 a() {
            return new m_2(persistence);
        }
    }
}
