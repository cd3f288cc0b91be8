/*
 * Room access for the allergens table: insert replaces any row with the same primary key, and
 * deleteAll empties the table.
 */
package dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import entities.AllergenEntity;

@Dao
public interface AllergenDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(AllergenEntity allergen);

    @Query("DELETE FROM allergens")
    void deleteAll();
}
