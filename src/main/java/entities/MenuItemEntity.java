package entities;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A menu item's JSON, by its id, with the id of the category it is listed in. */
@Entity(tableName = "menu_items")
public class MenuItemEntity {
    @PrimaryKey
    @NonNull
    public String id = "";
    public String categoryId;
    public String json;
}
