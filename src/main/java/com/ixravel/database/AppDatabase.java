package com.ixravel.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import dao.AllergenDao;
import dao.CartDao;
import dao.IngredientDao;
import dao.MenuCategoryDao;
import dao.MenuItemDao;
import dao.ModifierGroupDao;
import dao.ModifierItemDao;
import entities.AllergenEntity;
import entities.CartEntity;
import entities.IngredientEntity;
import entities.MenuCategoryEntity;
import entities.MenuItemEntity;
import entities.ModifierGroupEntity;
import entities.ModifierGroupEntity2;

/**
 * The local menu database (Room). initialize(Context) opens it at the start (again only for another
 * application); getInstance() then gives it. Callers query it from the main thread too.
 */
@Database(entities = {MenuCategoryEntity.class, MenuItemEntity.class, ModifierGroupEntity.class, ModifierGroupEntity2.class, AllergenEntity.class, IngredientEntity.class, CartEntity.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    private static AppDatabase instance;
    private static Context openedFor;

    public static synchronized void initialize(Context context) {
        if (openedFor != context.getApplicationContext())
            instance = Room.databaseBuilder(openedFor = context.getApplicationContext(), AppDatabase.class, "menu.db")
                    .allowMainThreadQueries()
                    .fallbackToDestructiveMigration()
                    .build();
    }

    public static AppDatabase getInstance() {
        return instance;
    }

    public abstract MenuCategoryDao menuCategoryDao();

    public abstract MenuItemDao menuItemDao();

    public abstract ModifierGroupDao modifierGroupDao();

    public abstract ModifierItemDao modifierItemDao();

    public abstract AllergenDao allergenDao();

    public abstract IngredientDao ingredientDao();

    public abstract CartDao cartDao();

    /** The cart table, under the names the menu loaders wipe it by. */
    public CartDao auxiliaryDao() {
        return cartDao();
    }

    public CartDao menuCategoryItemDao() {
        return cartDao();
    }
}
