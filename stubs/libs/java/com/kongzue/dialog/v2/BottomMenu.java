// Stand-in for kongzue Dialog v2 (not served for the support library): only the members this app
// calls, written from its callers.
package com.kongzue.dialog.v2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;

import com.kongzue.dialog.listener.OnMenuItemClickListener;

import java.util.List;

/**
 * A list of menu items at the bottom of the screen, as an AlertDialog; a tap on an item reports
 * its text and index and closes the menu.
 */
public class BottomMenu {

    public static void show(Context context, final List<String> list, final OnMenuItemClickListener listener,
                            boolean isShowCancelButton, String cancelButtonCaption) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setItems(list.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onClick(list.get(which), which);
                    }
                });
        if (isShowCancelButton) {
            builder.setNegativeButton(cancelButtonCaption, null);
        }
        AlertDialog dialog = builder.create();
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
    }
}
