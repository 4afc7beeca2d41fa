/*
 * Creates a dialog builder with a title and message from string resources, leaving buttons and
 * showing to the caller.
 */
package app.gastronomy.adapter;

import android.app.AlertDialog;
import android.content.Context;

public final class AlertDialogFactory {
    public static AlertDialog.Builder buildMessageDialog(Context context, int titleRes, int messageRes) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(titleRes);
        builder.setMessage(messageRes);
        return builder;
    }
}
