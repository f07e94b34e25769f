/*
 * Caches the current User in a process-wide singleton.
 */
package com.cyderia.data.session;

import com.cyderia.data.pay.AccountStore;
import com.cyderia.data.module.User;

public class UserSession {

    private static UserSession instance = new UserSession();

    private User user;

    private void setUser(User user) {
        this.user = user;
    }

    private User loadUser() {
        // Loads from AccountStore on first use or after null was saved; save only replaces the
        // cache and never writes to AccountStore.
        if (this.user == null) {
            this.user = AccountStore.getUser();
        }
        return this.user;
    }

    public static void save(User user) {
        instance.setUser(user);
    }

    public static User get() {
        return instance.loadUser();
    }
}
