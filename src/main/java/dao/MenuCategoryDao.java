/*
 * Room access for menu categories: two identical existence checks return true once any row exists,
 * getAll reads every row, insertAll replaces rows by id, and deleteAll clears the table.
 */
package dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import entities.MenuCategoryEntity;

@Dao
public interface MenuCategoryDao {
    /**
     * EXISTS gives false on an empty table.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM menu_categories)")
    boolean hasEntries();

    @Query("SELECT EXISTS(SELECT 1 FROM menu_categories)")
    boolean hasAny();

    @Query("SELECT * FROM menu_categories")
    List<MenuCategoryEntity> getAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(MenuCategoryEntity... categories);

    @Query("DELETE FROM menu_categories")
    void deleteAll();
}
