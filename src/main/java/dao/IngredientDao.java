/*
 * Room access for the ingredients table: an insert overwrites any row with the same id, and
 * deleteAll clears the table.
 */
package dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import entities.IngredientEntity;

@Dao
public interface IngredientDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(IngredientEntity ingredient);

    @Query("DELETE FROM ingredients")
    void deleteAll();
}
