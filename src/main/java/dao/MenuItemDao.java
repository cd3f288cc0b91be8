/*
 * Room access for menu items, read by category id or by their own id, with inserts that overwrite
 * rows by id and a deleteAll that empties the table.
 */
package dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import entities.MenuItemEntity;

@Dao
public interface MenuItemDao {
    @Query("SELECT * FROM menu_items WHERE categoryId = :categoryId")
    List<MenuItemEntity> getByCategory(String categoryId);

    @Query("SELECT id FROM menu_items WHERE categoryId = :categoryId")
    List<String> getIdsByCategory(String categoryId);

    /**
     * Room returns null when no row has this id.
     */
    @Query("SELECT * FROM menu_items WHERE id = :id")
    MenuItemEntity getById(String id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(MenuItemEntity... items);

    @Query("DELETE FROM menu_items")
    void deleteAll();
}
