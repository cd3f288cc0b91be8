package entities;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A modifier group: its server id (also as groupId / remoteId), its ModifierGroupType value and its JSON. */
@Entity(tableName = "modifier_groups")
public class ModifierGroupEntity {
    @PrimaryKey
    @NonNull
    public String id = "";
    public String groupId;
    public String remoteId;
    public int type;
    public String json;
}
