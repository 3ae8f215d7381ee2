// Stand-in for kongzue Dialog v2 (not served for the support library): only the members this app
// calls, written from its callers.
package com.kongzue.dialog.v2;

public class DialogSettings {
    /** Look of the dialogs (0 material, 2 iOS); the stand-in dialogs keep the platform look. */
    public static int style = 0;
}
