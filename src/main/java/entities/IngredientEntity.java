package entities;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A menu ingredient: its server id (also as ingredientId / remoteId) and its JSON. */
@Entity(tableName = "ingredients")
public class IngredientEntity {
    @PrimaryKey
    @NonNull
    public String id = "";
    public String ingredientId;
    public String remoteId;
    public String json;
}
