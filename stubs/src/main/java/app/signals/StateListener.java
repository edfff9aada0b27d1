// Stand-in for the saved-account refresh listener the merged callback serves (renamed package).
package app.signals;

import com.chen.database.entity.User;

public interface StateListener {
    void refreshAccounts(User user);
}
