/*
 * Checks that two TextEntity objects with the same span, text and type count once in a HashSet,
 * that a different EntityType keeps them apart, and what toString prints.
 */
package text.entities;

import static org.junit.Assert.assertEquals;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

import text.entities.TextEntities.TextEntity;
import text.entities.TextEntities.TextEntity.EntityType;

public class TextEntitiesTest {

    @Test
    public void equalEntitiesCountOnceAndTypesKeepThemApart() {
        Set<TextEntity> entities = new HashSet<>();
        entities.add(new TextEntity(0, 4, "#tag", EntityType.HASHTAG));
        entities.add(new TextEntity(0, 4, "#tag", EntityType.HASHTAG));
        // Only the type differs from the two entities above, so this adds the set's second
        // element.
        entities.add(new TextEntity(0, 4, "#tag", EntityType.CASHTAG));
        assertEquals(2, entities.size());
        assertEquals("#tag(HASHTAG) [0,4]", new TextEntity(0, 4, "#tag", EntityType.HASHTAG).toString());
    }
}
