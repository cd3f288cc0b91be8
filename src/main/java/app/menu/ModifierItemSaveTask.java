/*
 * Runnable that, when run, inserts its ModifierGroupEntity through the database's
 * modifierGroupDao; the entity and database are set at construction and the caller picks the
 * thread.
 */
package app.menu;

import com.ixravel.database.AppDatabase;

import entities.ModifierGroupEntity;

public final class ModifierItemSaveTask implements Runnable {
    @Override
    public final void run() {
        database.modifierGroupDao().insert(modifierItemEntity);
    }
    public final ModifierGroupEntity modifierItemEntity;
    public final AppDatabase database;
    public ModifierItemSaveTask(AppDatabase appDatabase, ModifierGroupEntity modifierGroupEntity) {
        this.database = appDatabase;
        this.modifierItemEntity = modifierGroupEntity;
    }


}
