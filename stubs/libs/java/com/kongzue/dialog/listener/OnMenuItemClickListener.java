// Stand-in for kongzue Dialog v2 (not served for the support library): only the members this app
// calls, written from its callers.
package com.kongzue.dialog.listener;

public interface OnMenuItemClickListener {
    void onClick(String text, int index);
}
