// Stand-in for the support library's AlertDialog, which no reachable registry serves: the framework AlertDialog does the work.
package android.support.v7.app;

import android.content.Context;
import android.view.View;

public class AlertDialog extends android.app.AlertDialog {

    AlertDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final AlertDialog dialog;

        public Builder(Context context) {
            dialog = new AlertDialog(context);
        }

        public Builder setView(View view) {
            dialog.setView(view);
            return this;
        }

        public AlertDialog create() {
            // Returns the same dialog every call; the library builds a new one.
            return dialog;
        }
    }
}
