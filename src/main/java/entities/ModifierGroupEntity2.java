package entities;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A modifier (an item of a modifier group): its server id (also as modifierId / remoteId) and its
 * JSON. The modifier-item table's row; ModifierItemEntity and ModifierItemEntity2 are its other
 * names.
 */
@Entity(tableName = "modifier_items")
public class ModifierGroupEntity2 {
    @PrimaryKey
    @NonNull
    public String id = "";
    public String modifierId;
    public String remoteId;
    public String json;
}
