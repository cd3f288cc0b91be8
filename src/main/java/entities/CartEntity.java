package entities;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** The seventh table wiped with the menu (the cart). */
@Entity(tableName = "cart")
public class CartEntity {
    @PrimaryKey
    @NonNull
    public String id = "";
    public String json;
}
