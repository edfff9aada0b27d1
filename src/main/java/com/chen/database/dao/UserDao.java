package com.chen.database.dao;

import com.chen.database.entity.User;

import java.util.List;

/**
 * The saved accounts (users table).
 */
public interface UserDao {
    /** The account saved under this login name, or null. */
    User findUserByLoginPassword(String loginName);

    /** Saves the account, replacing the row of the same login name. */
    void insertUser(User user);

    List<User> getAllUsers();

    void deleteUser(User user);
}
