/*
 * Runnable that writes prepared menu rows into the database: it converts the category list and the
 * item list to typed arrays and passes each to the matching DAO's insertAll, categories first.
 */
package app.menu;

import com.ixravel.database.AppDatabase;

import java.util.ArrayList;

import dao.MenuCategoryDao;
import dao.MenuItemDao;
import entities.MenuCategoryEntity;
import entities.MenuItemEntity;

public final class SaveMenuListsTask implements Runnable {
    @Override
    public final void run() {
        MenuCategoryDao menuCategoryDao2;
        MenuItemDao menuItemDao2;
        menuCategoryDao2 = this.database.menuCategoryDao();
        ArrayList list = this.categoryRows;
        // The array type must be MenuCategoryEntity, as a list holding any other element type
        // fails in toArray with ArrayStoreException.
        menuCategoryDao2.insertAll((MenuCategoryEntity[]) list.toArray(new MenuCategoryEntity[list.size()]));
        menuItemDao2 = this.database.menuItemDao();
        ArrayList list2 = this.itemRows;
        menuItemDao2.insertAll((MenuItemEntity[]) list2.toArray(new MenuItemEntity[list2.size()]));
    }
    public final ArrayList categoryRows;
    public final AppDatabase database;
    public final ArrayList itemRows;
    public SaveMenuListsTask(AppDatabase appDatabase, ArrayList arrayList, ArrayList arrayList2) {
        this.database = appDatabase;
        this.categoryRows = arrayList;
        this.itemRows = arrayList2;
    }
}
