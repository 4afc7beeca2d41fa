/*
 * Sets the bar title from a string resource and then inflates the layout that holds the
 * reservation screens; beyond that, the activity keeps no state and has no logic of its own.
 */
package de.beltavan.henkel.gastronomy.ui.reservation

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.henkel.henkelgastronomy.R

/**
 * The table reservation flow, started from the menu: hosts the reservation graph, which begins at
 * the restaurant list in the RESERVATION context. Its last screens finish it.
 */
class ReservationActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.reservation_activity_title)
        setContentView(R.layout.activity_reservation)
    }
}
