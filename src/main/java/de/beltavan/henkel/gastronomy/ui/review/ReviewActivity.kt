/*
 * Hosts the review screen. It inflates its layout, checks that the app bar, navigation host and
 * toolbar exist, and installs the toolbar as the action bar. It then parses the "dish" intent
 * extra and hands it to the ReviewFragment shown in the navigation host. A cancel entry in the
 * options menu closes the activity.
 */
package de.beltavan.henkel.gastronomy.ui.review

import com.fasterxml.jackson.databind.ObjectMapper
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.AppBarLayout
import com.henkel.henkelgastronomy.R
import com.henkel.henkelgastronomy.databinding.ActivityReviewBinding
import app.model.DishList

class ReviewActivity: AppCompatActivity() {

    private lateinit var binding: ActivityReviewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated without a parent, so the layout root comes back directly and can be cast to
        // ConstraintLayout for the binding.
        val view = layoutInflater.inflate(R.layout.activity_review, null, false)
        // id of the first required view that could not be found
        var missingId = R.id.appBarLayout
        val appBarLayout = ViewBindings.findChildViewById<AppBarLayout>(view, R.id.appBarLayout)
        if (appBarLayout != null) {
            val navHostFragmentReview =
                ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.nav_host_fragment_review)
            if (navHostFragmentReview != null) {
                missingId = R.id.toolbar
                val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
                if (toolbar != null) {
                    binding = ActivityReviewBinding(view as ConstraintLayout, appBarLayout, navHostFragmentReview, toolbar)
                    setContentView(binding.root)
                    setSupportActionBar(binding.toolbar)

                    // The intent must carry a "dish" string extra; the !! throws a
                    // NullPointerException when it is absent.
                    val dish = ObjectMapper(null, null, null).readValue(intent.getStringExtra("dish")!!, DishList())
                    val navHost = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_review) as NavHostFragment
                    // Takes the first child of the navigation host. If that child is some other
                    // type, as? yields null and the dish stays unset; an empty child list throws
                    // instead.
                    val fragment = navHost.childFragmentManager.fragments[0] as? ReviewFragment
                    fragment?.dish = dish
                    return
                }
            } else {
                missingId = R.id.nav_host_fragment_review
            }
        }
        // Reached only when a lookup failed; the message names the resource of the first view that
        // was missing.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_bottomsheet_cancel, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Cancel ends the activity straight away; every other item goes to the default
            // handling.
            R.id.action_cancel -> {
                finish()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }
}
