/*
 * Gson model of a user answer: a status plus data, the user with its id, phone and pay flag.
 */
package com.raltevan.cocosandroid.common.bean;

/**
 * The backend's answer about one user (app/user/selectAppUserById, app/user/login).
 */
public class UserBean {

    private int status;
    private AppUserBean data;

    public int getStatus() {
        return status;
    }

    public AppUserBean getData() {
        return data;
    }

    public static class AppUserBean {
        private String id;
        private String phone;
        /**
         * When the key is missing, the field keeps Java's default of false.
         */
        private boolean pay;

        public String getId() {
            return id;
        }

        public String getPhone() {
            return phone;
        }

        public boolean isPay() {
            return pay;
        }
    }
}
