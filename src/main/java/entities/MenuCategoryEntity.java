package entities;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A menu category's JSON, by its id. */
@Entity(tableName = "menu_categories")
public class MenuCategoryEntity {
    @PrimaryKey
    @NonNull
    public String id = "";
    public String json;
}
