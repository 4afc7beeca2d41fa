/*
 * A Runnable that holds the fragment and reaches through fragment.binding when run. It must
 * therefore run while that binding is set, and on the main thread, because it changes a view.
 */
package app.reservation;

import de.beltavan.henkel.gastronomy.ui.reservation.SeatsFragment;

/**
 * Posted by SeatsObserver when the seat maximum opens the manager sheet: enables the plus button
 * again, which was disabled so that repeated taps do not open the sheet twice.
 */
public final class PlusButtonEnabler implements Runnable {
    public final SeatsFragment fragment;

    public PlusButtonEnabler(SeatsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.binding.buttonPlus.setEnabled(true);
    }
}
