/*
 * Runnable holding a database and one ingredient entity, inserting that entity through the
 * ingredient DAO when run; the insert happens on whichever thread runs it.
 */
package app.menu;

import com.ixravel.database.AppDatabase;

import entities.IngredientEntity;

public final class IngredientSaveTask implements Runnable {
    @Override
    public final void run() {
        database.ingredientDao().insert(mIngredientEntity);
    }
    public final IngredientEntity mIngredientEntity;
    public final AppDatabase database;
    public IngredientSaveTask(AppDatabase appDatabase, IngredientEntity ingredientEntity) {
        this.database = appDatabase;
        this.mIngredientEntity = ingredientEntity;
    }

}
