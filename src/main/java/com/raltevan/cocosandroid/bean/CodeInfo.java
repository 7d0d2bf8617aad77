/*
 * Gson model for answers where only the status is read. Gson ignores the other keys.
 */
package com.raltevan.cocosandroid.bean;

/**
 * The backend's plain answer: only its status.
 */
public class CodeInfo {

    private int status;

    public int getStatus() {
        return status;
    }
}
