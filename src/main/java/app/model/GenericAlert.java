/*
 * Pair of Android string resource ids for an alert's title and message, where flags in the
 * constructor can swap in generic defaults.
 */
package app.model;

import com.henkel.henkelgastronomy.R;

public final class GenericAlert {
    public final int titleRes;

    public final int messageRes;

    // Bit 1 of defaultsMask selects the generic title, bit 2 the generic message
    public GenericAlert(int titleRes, int messageRes, int defaultsMask) {
        if ((defaultsMask & 1) != 0) {
            titleRes = R.string.alert_generic_title;
        }

        if ((defaultsMask & 2) != 0) {
            messageRes = R.string.alert_generic_error_message;
        }

        this.titleRes = titleRes;
        this.messageRes = messageRes;
    }

    /**
     * Mask 3 sets both bits, so both zero arguments are replaced with alert_generic_title and
     * alert_generic_error_message.
     */
    public GenericAlert() {
        this(0, 0, 3);
    }

    public final int getTitleRes() {
        return this.titleRes;
    }

    public final int getMessageRes() {
        return this.messageRes;
    }
}
