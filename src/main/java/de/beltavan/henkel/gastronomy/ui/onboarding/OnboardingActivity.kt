/*
 * Only inflates the onboarding layout when created; everything the screen shows or does happens in
 * the fragments that this layout hosts.
 */
package de.beltavan.henkel.gastronomy.ui.onboarding

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.henkel.henkelgastronomy.R

/**
 * The first start: hosts the onboarding graph, the welcome screen and then the restaurant choice,
 * which starts MainActivity once a restaurant is chosen.
 */
class OnboardingActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onboarding)
    }
}
