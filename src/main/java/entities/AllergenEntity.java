package entities;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A menu allergen: its server id (also as allergenId / remoteId) and its JSON. */
@Entity(tableName = "allergens")
public class AllergenEntity {
    @PrimaryKey
    @NonNull
    public String id = "";
    public String allergenId;
    public String remoteId;
    public String json;
}
