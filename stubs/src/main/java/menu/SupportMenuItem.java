// Stand-in for the support library's SupportMenuItem: the menu item type a menu wrapper wraps.
package menu;

import android.view.MenuItem;

public interface SupportMenuItem extends MenuItem {
}
