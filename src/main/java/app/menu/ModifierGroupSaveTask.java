/*
 * Runnable that, when run, inserts its ModifierGroupEntity2 through the database's
 * modifierItemDao, not modifierGroupDao; database and entity are fixed at construction and the
 * caller chooses the thread.
 */
package app.menu;

import com.ixravel.database.AppDatabase;

import entities.ModifierGroupEntity2;

public final class ModifierGroupSaveTask implements Runnable {
    @Override
    public final void run() {
        database.modifierItemDao().insert(modifierGroupEntity);
    }
    public final ModifierGroupEntity2 modifierGroupEntity;
    public final AppDatabase database;
    public ModifierGroupSaveTask(AppDatabase appDatabase, ModifierGroupEntity2 modifierGroupEntity2) {
        this.database = appDatabase;
        this.modifierGroupEntity = modifierGroupEntity2;
    }

}
