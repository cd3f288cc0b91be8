/*
 * Room access that only empties the cart table; it has no reads or inserts.
 */
package dao;

import androidx.room.Dao;
import androidx.room.Query;

@Dao
public interface CartDao {
    @Query("DELETE FROM cart")
    void deleteAll();
}
