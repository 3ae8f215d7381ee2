/*
 * The three modes a login screen can be in: password login, auth-code login, or registration.
 */
package com.syradex.one.constants.enums;

public enum LOGIN_MODE{
    PWD_LOGIN_MODE,
    AUTH_CODE_LOGIN_MODE,
    REGISTER_MODE,
}
