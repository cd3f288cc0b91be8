/*
 * Runnable that inserts one allergen entity through the database's allergen DAO when run; both are
 * fixed at construction, and the caller chooses the thread.
 */
package app.menu;

import com.ixravel.database.AppDatabase;

import entities.AllergenEntity;

public final class AllergenSaveTask implements Runnable {
    @Override
    public final void run() {
        database.allergenDao().insert(kAllergen);
    }
    public final AllergenEntity kAllergen;
    public final AppDatabase database;
    public AllergenSaveTask(AppDatabase appDatabase, AllergenEntity allergenEntity) {
        this.database = appDatabase;
        this.kAllergen = allergenEntity;
    }
}
