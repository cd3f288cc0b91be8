/*
 * Holds one typed span of text: the matched text, its kind (URL, hashtag, mention or cashtag) and
 * its start and end offsets. Two entities are equal only when all four values match.
 */
package text.entities;

public final class TextEntities {
    public static final class TextEntity {

        public enum EntityType {
            URL,
            HASHTAG,
            MENTION,
            CASHTAG
        }

        /**
         * start and end can be changed, and equals and hashCode depend on them, so changing them
         * while the entity sits in a hash set or map makes it impossible to find.
         */
        public int start;
        public int end;

        public final String text;
        public final EntityType type;

        @Override
        public String toString() {
            // For example, "#menu(HASHTAG) [0,5]".
            return text + "(" + type + ") [" + start + "," + end + "]";
        }

        public TextEntity(int start, int end, String text, EntityType type) {
            this.start = start;
            this.end = end;
            this.text = text;
            this.type = type;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }

            if (!(obj instanceof TextEntity)) {
                return false;
            }

            TextEntity ent = (TextEntity) obj;

            // Equal only when the type, start, end and text all match.
            return !(!type.equals(ent.type) || start != ent.start || end != ent.end || !text.equals(ent.text));
        }

        @Override
        public int hashCode() {
            // The hash is the sum of the same four values that equals compares, so equal entities
            // always get equal hashes.
            int hash = type.hashCode();
            hash += start;
            hash += end;
            hash += text.hashCode();
            return hash;
        }
    }
}
