/*
 * Room access for the modifier_items table, whose rows are ModifierGroupEntity2: loadByIds fetches
 * the rows with the given ids, insert overwrites by id, and deleteAll clears them.
 */
package dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import entities.ModifierGroupEntity2;

@Dao
public interface ModifierItemDao {
    @Query("SELECT * FROM modifier_items WHERE id IN (:ids)")
    List<ModifierGroupEntity2> loadByIds(String[] ids);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ModifierGroupEntity2 modifier);

    @Query("DELETE FROM modifier_items")
    void deleteAll();
}
