package dispatch;

import com.chen.database.entity.User;

/** Receives the saved account found by login name (null when there is none). */
public interface UserCallback {
    void onResult(User user);
}
