/*
 * Room access for modifier groups: loadByIds returns the rows whose ids appear in the array and
 * skips ids with no row, insert overwrites by id, and deleteAll clears the table.
 */
package dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import entities.ModifierGroupEntity;

@Dao
public interface ModifierGroupDao {
    @Query("SELECT * FROM modifier_groups WHERE id IN (:ids)")
    List<ModifierGroupEntity> loadByIds(String[] ids);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ModifierGroupEntity group);

    @Query("DELETE FROM modifier_groups")
    void deleteAll();
}
