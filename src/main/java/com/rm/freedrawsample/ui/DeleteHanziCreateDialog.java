/*
 * Wraps a two-button confirm dialog for removing a template. newInstance builds the dialog without
 * showing it, show displays it, and the chosen button reaches the listener as true for delete or
 * false for cancel. After dismiss the dialog is dropped and cannot be shown again.
 */
package com.rm.freedrawsample.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

public class DeleteHanziCreateDialog {
    private AlertDialog mDialog;

    public interface DeleteDialogListener {
        void deleteMode(boolean deleteMode);
    }

    public static DeleteHanziCreateDialog newInstance(Context context, final DeleteDialogListener listener) {
        DeleteHanziCreateDialog dialog = new DeleteHanziCreateDialog();
        dialog.initDialogLayout(context, listener);
        return dialog;
    }

    private void initDialogLayout(Context context, final DeleteDialogListener listener) {
        AlertDialog.Builder aBuilder = new AlertDialog.Builder(context);
        aBuilder.setTitle("删除此模板？");
        aBuilder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // A null listener is allowed; the button then only closes the dialog.
                if (listener != null) {
                    listener.deleteMode(true);
                }
            }
        });
        aBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    listener.deleteMode(false);
                }
            }
        });
        mDialog = aBuilder.create();
    }

    public void show() {
        if (mDialog != null) {
            mDialog.show();
        }
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
        // Cleared after dismissing, so any later show or dismiss call does nothing.
        mDialog = null;
    }
}
