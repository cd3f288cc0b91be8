package app.order;

import com.ixravel.solosdk.api.models.objects.MenuItem;

import functions.ModifierFunctions;

import tk.d_2;

/**
 * Mode 0 tests a MenuItem through its modifier groups. Any other mode compares a String item with
 * target.
 */
public final class MenuItemFilter implements d_2
{
    public final int mode;
    public final String target;

    public MenuItemFilter(String str,int mode)
    {
        this.mode = mode;
        target = str;
    }

    @Override
    public boolean e(Object item)
    {
        switch (this.mode)
        {
            case 0:
            {
                String itemId = target;
                // In mode 0 item must be a MenuItem, otherwise a ClassCastException is thrown.
                MenuItem menuItem = (MenuItem) item;
                qk.i_2 groups = qk.i_2.e(menuItem.getModifierGroups());
                qk.i_2 filteredGroups = groups.d(ModifierFunctions.GROUPS);
                // Each group is checked by ModifierGroupFilter mode 0 with the same target.
                ModifierGroupFilter groupFilter = new ModifierGroupFilter(itemId, 0);
                return (Boolean) filteredGroups.c(groupFilter).m();
            }
            default:
            {
                String str2 = (String) item;
                // Comparison is case-sensitive. A null item throws NullPointerException.
                return str2.equals(target);
            }
        }
    }
}
